/*
 * Builds a pop-up list panel that fades in on an activity and reports the chosen item back to a
 * caller module. _initialize must run first. It resets the fields through class_globals, creates a
 * panel with a title label above a list view, adds the panel to the activity hidden, and prepares
 * fade-in and fade-out animations. _additem and _clear fill the list, and _show sizes and places
 * the panel and fades it in. A tap on an item or a release on the panel calls _hide. The panel
 * only turns invisible in _out_animationend, and an item tap then calls the caller's
 * <eventname>_Click sub with the item's value.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class popupmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflected sub table shared by all instances; it is loaded from the class once, when the
     * first instance creates its BA, and reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.popupmenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs class_globals on every call, not only the first, so each _initialize starts from
        // fresh view and animation wrappers.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", popupmenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Record pairing an item's text with its value; Initialize fills the defaults of an empty string
 * and a plain new Object.
 */
public static class _actionitem2{
public boolean IsInitialized;
public String Text;
public Object Value;
public void Initialize() {
IsInitialized = true;
Text = "";
Value = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.objects.PanelWrapper _mpopuppanel = null;
public Object _mmodule = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
public anywheresoftware.b4a.objects.ListViewWrapper _mlistview = null;
public anywheresoftware.b4a.objects.AnimationWrapper _minanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _moutanimation = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;

/**
 * The leading space indents the text inside the row; the value is stored with the row and comes
 * back as _value in _mlistview_itemclick.
 */
public String  _additem(String _text,Object _value) throws Exception{
de.selrelia.termplan.popupmenu._actionitem2 _ai = null;
_ai = new de.selrelia.termplan.popupmenu._actionitem2();
_ai.Initialize();
_ai.Text /*String*/  = _text;
_ai.Value /*Object*/  = _value;
_mlistview.AddSingleLine2(BA.ObjectToCharSequence(" "+_text),(Object)(_value));
return "";
}
public String  _class_globals() throws Exception{
_mpopuppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_meventname = "";
_labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_mlistview = new anywheresoftware.b4a.objects.ListViewWrapper();
_minanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_moutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
public String  _clear() throws Exception{
_mlistview.Clear();
return "";
}
public int  _count() throws Exception{
return _mlistview.getSize();
}
/**
 * Only starts the fade-out; the panel stays visible, and _isvisible stays true, until
 * _out_animationend runs.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
_moutanimation.Start((android.view.View)(_mpopuppanel.getObject()));
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width) throws Exception{
// Must come before the field assignments, because it runs class_globals, which would reset
// _mmodule and _meventname to empty values.
innerInitialize(_ba);
_mmodule = _module;
_meventname = _eventname;
_mpopuppanel.Initialize(ba,"mPopupPanel");
_mpopuppanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(250),(int)(250),(int)(250)));
_labeltitle.Initialize(ba,"LabelTitle");
_labeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(240),(int)(235),(int)(135)));
_labeltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltitle.setTextSize((float) (_globalcodes._toobartextsize+2));
_labeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labeltitle.setText(BA.ObjectToCharSequence(" Kontakt Menü"));
_labeltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(52),(int)(86),(int)(121)));
_mlistview.Initialize(ba,"mListView");
_mlistview.getSingleLineLayout().setItemHeight(_globalcodes._toobarheight);
_mlistview.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_mlistview.getSingleLineLayout().Label.setHeight(_mlistview.getSingleLineLayout().getItemHeight());
_mlistview.getSingleLineLayout().Label.setTop((int) (0));
_mlistview.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(52),(int)(86),(int)(121)));
_mlistview.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(250),(int)(250),(int)(250)));
_mlistview.getSingleLineLayout().Label.setTextSize((float) (_globalcodes._toobartextsize));
// The fade-in has an empty event prefix, so its end raises no handled event; the fade-out uses the
// prefix Out, which routes its end to _out_animationend.
_minanimation.InitializeAlpha(ba,"",(float) (0),(float) (1));
_minanimation.setDuration((long) (200));
_moutanimation.InitializeAlpha(ba,"Out",(float) (1),(float) (0));
_moutanimation.setDuration((long) (200));
 // the panel is centered horizontally and placed below the toolbar
_activity.AddView((android.view.View)(_mpopuppanel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-_width/(double)2),_globalcodes._toobarheight,_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight);
// The panel width and height read here are the ones just given by AddView, so the panel has to be
// added to the activity before its children. The title is 2 dip taller than the toolbar height.
_mpopuppanel.AddView((android.view.View)(_labeltitle.getObject()),(int) (0),(int) (0),_mpopuppanel.getWidth(),_globalcodes._toobarheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// The list starts 1 dip below the title and fills the rest of the panel height.
_mpopuppanel.AddView((android.view.View)(_mlistview.getObject()),(int) (0),_globalcodes._toobarheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_mpopuppanel.getWidth(),(_mpopuppanel.getHeight()-_globalcodes._toobarheight)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
// Hidden until _show is called.
_mpopuppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public boolean  _isvisible() throws Exception{
return _mpopuppanel.getVisible();
}
public String  _labeltitle_click() throws Exception{
return "";
}
/**
 * Hides first, then forwards the row's value to the caller's <eventname>_Click sub if that sub
 * exists; without it the tap only closes the menu.
 */
public String  _mlistview_itemclick(int _position,Object _value) throws Exception{
_hide();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mmodule,_meventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mmodule,_meventname+"_Click",_value);
 };
return "";
}
public String  _mpopuppanel_click() throws Exception{
return "";
}
public String  _mpopuppanel_touch(int _action,float _x,float _y) throws Exception{
 // action 1 is ACTION_UP
if (_action==1) { 
_hide();
 };
return "";
}
public String  _out_animationend() throws Exception{
_mpopuppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Does nothing while the panel is visible, including during the fade-out. The height is rows times
 * row height, plus the title height, plus 2 dip. With 5 rows of 48 px and a 50 px title at 1x
 * density that is 5*48+50+2 = 292.
 */
public String  _show(String _title,int _y,int _x,boolean _center) throws Exception{
int _height = 0;
_height = 0;
if (_isvisible()==anywheresoftware.b4a.keywords.Common.False) { 
_height = (int) (_mlistview.getSize()*_mlistview.getSingleLineLayout().getItemHeight()+_labeltitle.getHeight());
_height = (int) (_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 // never taller than the screen below the toolbar
if (_height>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight) { 
_height = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight);
 };
_labeltitle.setText(BA.ObjectToCharSequence(" "+_title));
// Keeps the panel above views added to the activity after it.
_mpopuppanel.BringToFront();
if (_center) { 
// Centring uses the height just computed. On a 1920 px tall screen with a 292 px panel the top is
// 960-146 = 814. Otherwise _x and _y are used as the top-left corner as given.
_mpopuppanel.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-_mpopuppanel.getWidth()/(double)2));
_mpopuppanel.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba)-_height/(double)2));
 }else {
_mpopuppanel.setLeft(_x);
_mpopuppanel.setTop(_y);
 };
_mpopuppanel.setHeight(_height);
_mpopuppanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_minanimation.Start((android.view.View)(_mpopuppanel.getObject()));
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
