/*
 * Builds a navigation panel that slides in from the left edge of an activity, lists items with an
 * optional icon, and reports the chosen item to a caller module. _initialize must run first. It
 * resets the fields through class_globals, adds the hidden panel below the given top with a list
 * view filling it, and prepares translate animations for sliding in and out. _addslideimage, if
 * used, puts an asset image above the list, and _additem fills the list. _show and _hide move and
 * animate the panel, which turns invisible only in _out_animationend, and an item tap calls the
 * caller's <eventname>_Click sub with the item's value.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class slidemenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflected sub table shared by all instances; it is loaded from the class once, when the
     * first instance creates its BA, and reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.slidemenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs class_globals on every call, so each _initialize starts from fresh view and
        // animation wrappers.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", slidemenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Record for one menu entry; Initialize sets an empty text, an empty bitmap wrapper and a plain
 * new Object as value.
 */
public static class _actionitem{
public boolean IsInitialized;
public String Text;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Image;
public Object Value;
public void Initialize() {
IsInitialized = true;
Text = "";
Image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
Value = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.objects.PanelWrapper _mslidepanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _mslideimage = null;
public Object _mmodule = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.ListViewWrapper _mlistview = null;
public anywheresoftware.b4a.objects.AnimationWrapper _minanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _moutanimation = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;

/**
 * Uses the two-line-with-bitmap row with an empty second line, which _initialize hides, so each
 * row shows the text beside an optional icon; the value comes back as _value in
 * _mlistview_itemclick.
 */
public String  _additem(String _text,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image,Object _value) throws Exception{
de.selrelia.termplan.slidemenu._actionitem _ai = null;
_ai = new de.selrelia.termplan.slidemenu._actionitem();
_ai.Initialize();
_ai.Text /*String*/  = _text;
_ai.Image /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/  = _image;
_ai.Value /*Object*/  = _value;
 // items without an image get no bitmap
if (anywheresoftware.b4a.keywords.Common.Not(_image.IsInitialized())) { 
_mlistview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),(Object)(_value));
 }else {
_mlistview.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_image.getObject()),(Object)(_value));
 };
return "";
}
/**
 * Reads the panel width and height, so it is meaningful only after _initialize has added the
 * panel. The image is half as tall as the panel is wide: a 300 px wide, 1000 px tall panel gets a
 * 150 px image, and the list moves to top 150 with height 850.
 */
public String  _addslideimage(String _image) throws Exception{
int _height = 0;
_height = 0;
_height = (int) (_mslidepanel.getWidth()/(double)2);
_mslidepanel.AddView((android.view.View)(_mslideimage.getObject()),(int) (0),(int) (0),_mslidepanel.getWidth(),_height);
// The name is a file in the assets folder; FILL stretches the bitmap over the whole image view.
_mslideimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_image).getObject()));
_mslideimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 // the list moves down below the image
_mlistview.setTop(_height);
_mlistview.setHeight((int) (_mslidepanel.getHeight()-_height));
return "";
}
public String  _class_globals() throws Exception{
_mslidepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mslideimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mmodule = new Object();
_meventname = "";
_mlistview = new anywheresoftware.b4a.objects.ListViewWrapper();
_minanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_moutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * The panel is first placed one width to the left, off screen. The out animation starts at +width,
 * so the panel is drawn at x = 0 and slides left until it rests off screen. With width 300 the
 * left is -300, and the panel is drawn moving from 0 to -300. Visibility is cleared later in
 * _out_animationend.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
_mslidepanel.setLeft((int) (-_mslidepanel.getWidth()));
_moutanimation.Start((android.view.View)(_mslidepanel.getObject()));
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width) throws Exception{
// Must come before the field assignments, because the class_globals run inside it would reset
// them.
innerInitialize(_ba);
_mmodule = _module;
_meventname = _eventname;
_mslidepanel.Initialize(ba,"mSlidePanel");
_mslidepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(61),(int)(107),(int)(156)));
_mslideimage.Initialize(ba,"mSlideImage");
_mlistview.Initialize(ba,"mListView");
_mlistview.getTwoLinesAndBitmap().SecondLabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mlistview.getTwoLinesAndBitmap().setItemHeight(_globalcodes._toobarheight);
_mlistview.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_mlistview.getTwoLinesAndBitmap().Label.setHeight(_mlistview.getTwoLinesAndBitmap().getItemHeight());
_mlistview.getTwoLinesAndBitmap().Label.setTop((int) (0));
// The icon sits 5 dip from the row's top-left, in a square of toolbar height minus 5 dip.
_mlistview.getTwoLinesAndBitmap().ImageView.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_globalcodes._toobarheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_globalcodes._toobarheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_mlistview.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(61),(int)(107),(int)(156)));
_mlistview.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(250),(int)(250),(int)(250)));
_mlistview.getTwoLinesAndBitmap().Label.setTextSize((float) (_globalcodes._toobartextsize));
_mlistview.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(250),(int)(250),(int)(250)));
_mlistview.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (_globalcodes._toobartextsize-2));
 // slide in from the left, slide out by the panel width
_minanimation.InitializeTranslate(ba,"",(float) (-1*_width),(float) (0),(float) (0),(float) (0));
_minanimation.setDuration((long) (200));
_moutanimation.InitializeTranslate(ba,"Out",(float) (_width),(float) (0),(float) (0),(float) (0));
_moutanimation.setDuration((long) (200));
// The panel spans from _top to the bottom of the screen; top 56 on a 1920 px screen gives a height
// of 1864.
_activity.AddView((android.view.View)(_mslidepanel.getObject()),(int) (0),_top,_width,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_top));
// The list covers the whole panel until _addslideimage moves it down.
_mslidepanel.AddView((android.view.View)(_mlistview.getObject()),(int) (0),(int) (0),_mslidepanel.getWidth(),_mslidepanel.getHeight());
_mslidepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public boolean  _isvisible() throws Exception{
return _mslidepanel.getVisible();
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
public String  _mslideimage_click() throws Exception{
return "";
}
public String  _mslidepanel_touch(int _action,float _x,float _y) throws Exception{
 // action 1 is ACTION_UP
if (_action==1) { 
_hide();
 };
return "";
}
public String  _out_animationend() throws Exception{
_mslidepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Ignored while the panel is visible, including during the slide-out. Resets left to 0, undoing
 * the off-screen position set by _hide, then plays the translate from -width to 0 so the panel
 * slides in from the left edge.
 */
public String  _show() throws Exception{
if (_isvisible()==anywheresoftware.b4a.keywords.Common.False) { 
_mslidepanel.BringToFront();
_mslidepanel.setLeft((int) (0));
_mslidepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_minanimation.Start((android.view.View)(_mslidepanel.getObject()));
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
