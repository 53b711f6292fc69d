/*
 * Shows a full-screen notes screen over the activity: a toolbar with back and add buttons and a
 * title, above a scroll view that lists every row of the Notes table as a colored label.
 * _initialize builds the views once and leaves the panel hidden; each _show reloads the notes
 * through _loadnotes and fades the panel in, and _hide fades it out, with the panel made invisible
 * only when the fade-out ends. Labels and _noteslist share one index: the label tag is the
 * position of its note in the list, which the click handlers and _selectnotesrowlabel both rely
 * on. A click opens the note in the edit module, and a long click records the note ID and opens a
 * popup menu behind a dim panel for editing or deleting it.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class notesmodul extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map from sub name to method, filled by the first instance only and shared by every
     * later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA object is created only on the first call, so repeated initialization keeps the same
     * one, but class_globals runs on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.notesmodul");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", notesmodul.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public de.selrelia.termplan.dimpanel _dpanel = null;
public de.selrelia.termplan.popupmenu _notesmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnotes = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnotestop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonnotesback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonnotesadd = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelnotestitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewnotes = null;
public anywheresoftware.b4a.objects.collections.List _noteslist = null;
public de.selrelia.termplan.noteseditmodul _notesedit = null;
/**
 * ID of the note last clicked or long-clicked, which the popup menu handler reads; an empty string
 * means no usable note.
 */
public String _activenotesid = "";
public anywheresoftware.b4a.objects.LabelWrapper _clicknoteslabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _clicknoteaddbutton = null;
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * The panel stays visible for the 200 ms fade, so _isvisible stays true until this handler runs.
 */
public String  _aoutanimation_animationend() throws Exception{
_panelnotes.setVisible(__c.False);
return "";
}
/**
 * Passes an empty ID, the same value the label handlers treat as no existing note.
 */
public String  _buttonnotesadd_click() throws Exception{
_notesedit._show("");
return "";
}
public String  _buttonnotesback_click() throws Exception{
_hide();
return "";
}
/**
 * Replaces every view and helper field with a fresh, uninitialized wrapper; _initialize must run
 * afterwards to set them up and add them to the layout.
 */
public String  _class_globals() throws Exception{
_dpanel = new de.selrelia.termplan.dimpanel();
_notesmenu = new de.selrelia.termplan.popupmenu();
_panelnotes = new anywheresoftware.b4a.objects.PanelWrapper();
_panelnotestop = new anywheresoftware.b4a.objects.PanelWrapper();
_buttonnotesback = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonnotesadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_labelnotestitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewnotes = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_noteslist = new anywheresoftware.b4a.objects.collections.List();
_notesedit = new de.selrelia.termplan.noteseditmodul();
_activenotesid = "";
_clicknoteslabel = new anywheresoftware.b4a.objects.LabelWrapper();
_clicknoteaddbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
public String  _clicknoteaddbutton_click() throws Exception{
_notesedit._show("");
return "";
}
/**
 * The sender's tag is the row index set in _loadnotes, so the third label, with tag 2, selects and
 * opens _noteslist.Get(2).
 */
public String  _clicknoteslabel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
de.selrelia.termplan.notesmodul._notelistdata _data = null;
_sender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sender.setObject((android.view.View)(__c.Sender(ba)));
_selectnotesrowlabel((int)(BA.ObjectToNumber(_sender.getTag())));
_data = new de.selrelia.termplan.notesmodul._notelistdata();
_data = (de.selrelia.termplan.notesmodul._notelistdata)(_noteslist.Get((int)(BA.ObjectToNumber(_sender.getTag()))));
_activenotesid = _data.ID;
// IDs are trimmed Note_ID strings, so a row whose ID is blank is highlighted but does not open the
// editor.
if (_activenotesid.equals("")==__c.False) { 
_notesedit._show(_activenotesid);
 };
return "";
}
/**
 * Same lookup as the click handler, but this one opens the popup menu and leaves _activenotesid
 * for _notesmenu_click to use.
 */
public String  _clicknoteslabel_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
de.selrelia.termplan.notesmodul._notelistdata _data = null;
_sender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sender.setObject((android.view.View)(__c.Sender(ba)));
_selectnotesrowlabel((int)(BA.ObjectToNumber(_sender.getTag())));
_data = new de.selrelia.termplan.notesmodul._notelistdata();
_data = (de.selrelia.termplan.notesmodul._notelistdata)(_noteslist.Get((int)(BA.ObjectToNumber(_sender.getTag()))));
_activenotesid = _data.ID;
if (_activenotesid.equals("")==__c.False) { 
_notesmenushow();
 };
return "";
}
/**
 * A tap on the dim panel closes the popup menu if it is showing.
 */
public String  _dimpanel_click() throws Exception{
if (_notesmenu._isvisible()) { 
_notesmenuhide();
 };
return "";
}
/**
 * Does nothing when already hidden, and resets globalcodes._laststartsite to 0; visibility itself
 * is cleared later by _aoutanimation_animationend.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
_aoutanimation.Start((android.view.View)(_panelnotes.getObject()));
_globalcodes._laststartsite = 0;
 };
return "";
}
/**
 * Must run once before _show or _loadnotes, since it initializes the list, the scroll view and the
 * database-driven layout parent.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _previousformmodule,String _eventname,int _top,int _width) throws Exception{
innerInitialize(_ba);
int _w = 0;
_dpanel._initialize(ba,_activity,this,"DimPanel",__c.DipToCurrent(0),__c.PerXToCurrent(100f,ba));
_panelnotes.Initialize(ba,"PanelNotes");
_noteslist.Initialize();
_notesedit._initialize(ba,_activity,this,"NotesEdit",__c.DipToCurrent(0),__c.PerXToCurrent(100f,ba));
_panelnotestop.Initialize(ba,"PanelNotesTop");
// The inner panel height set here is a starting value; _loadnotes resets it for each load.
_scrollviewnotes.Initialize(ba,(int)(__c.PerYToCurrent(100f,ba)-_globalcodes._toobarheight));
_buttonnotesback.Initialize(ba,"ButtonNotesBack");
_buttonnotesadd.Initialize(ba,"ButtonNotesAdd");
_labelnotestitle.Initialize(ba,"LabelNotesTitle");
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float)(0),(float)(1));
_ainanimation.setDuration((long)(200));
_ainanimation.setRepeatCount((int)(0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float)(1),(float)(0));
_aoutanimation.setDuration((long)(200));
_aoutanimation.setRepeatCount((int)(0));
_activity.AddView((android.view.View)(_panelnotes.getObject()),(int)(0),(int)(0),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
_panelnotes.setColor(__c.Colors.RGB(250,250,250));
_panelnotes.AddView((android.view.View)(_panelnotestop.getObject()),(int)(0),(int)(0),__c.PerXToCurrent(100f,ba),_globalcodes._toobarheight);
_panelnotestop.setColor(__c.Colors.RGB(61,107,156));
_panelnotes.AddView((android.view.View)(_scrollviewnotes.getObject()),(int)(0),_globalcodes._toobarheight,__c.PerXToCurrent(100f,ba),(int)(__c.PerYToCurrent(100f,ba)-_globalcodes._toobarheight));
_scrollviewnotes.setColor(__c.Colors.RGB(250,250,250));
_globalcodes._setbuttonimages(ba,_buttonnotesback,"back.png","back_press.png");
_panelnotestop.AddView((android.view.View)(_buttonnotesback.getObject()),(int)(0),(int)(0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttonnotesback.setTextColor(__c.Colors.RGB(250,250,250));
_buttonnotesback.setTypeface(__c.Typeface.SANS_SERIF);
_buttonnotesback.setTextSize((float)(14));
_buttonnotesback.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttonnotesback.setText(BA.ObjectToCharSequence(""));
// The title starts 1% of the width after the back button and leaves room for the add button; with
// width 1000 and toolbar 100 it spans 110 to 890, and the add button starts at 900.
_panelnotestop.AddView((android.view.View)(_labelnotestitle.getObject()),(int)(_globalcodes._toobarheight+__c.PerXToCurrent(1f,ba)),(int)(0),(int)(__c.PerXToCurrent(98f,ba)-_globalcodes._toobarheight*2),_globalcodes._toobarheight);
_labelnotestitle.setTextColor(__c.Colors.RGB(250,250,250));
_labelnotestitle.setTypeface(__c.Typeface.SANS_SERIF);
_labelnotestitle.setTextSize(_globalcodes._toobartextsize);
_labelnotestitle.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelnotestitle.setText(BA.ObjectToCharSequence("Notizen"));
_globalcodes._setbuttonimages(ba,_buttonnotesadd,"add.png","add_press.png");
_panelnotestop.AddView((android.view.View)(_buttonnotesadd.getObject()),(int)(__c.PerXToCurrent(100f,ba)-_globalcodes._toobarheight),(int)(0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttonnotesadd.setTextColor(__c.Colors.RGB(250,250,250));
_buttonnotesadd.setTypeface(__c.Typeface.SANS_SERIF);
_buttonnotesadd.setTextSize((float)(14));
_buttonnotesadd.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttonnotesadd.setText(BA.ObjectToCharSequence(""));
// popup menu width: 200dip, at most 80% of the screen width
_w = __c.DipToCurrent(200);
// With a screen 240 dip wide, 80% is 192 dip, so the menu is 192 dip instead of 200.
if (_w>__c.PerXToCurrent(80f,ba)) { 
_w = __c.PerXToCurrent(80f,ba);};
_notesmenu._initialize(ba,_activity,this,"NotesMenu",_globalcodes._toobarheight,_w);
// These tags, 1 and 2, are the values _notesmenu_click switches on.
_notesmenu._additem("Bearbeiten",(int)(1));
_notesmenu._additem("Entfernen",(int)(2));
// Starting hidden makes _isvisible false, so the first _show call runs.
_panelnotes.setVisible(__c.False);
return "";
}
public boolean  _isvisible() throws Exception{
return _panelnotes.getVisible();
}
/**
 * Rebuilds the whole list from the database: the list and inner panel views are cleared first, so
 * list positions and label tags both restart at 0 and stay equal. Notes appear in the order the
 * query returns them, since it has no ORDER BY.
 */
public String  _loadnotes() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
anywheresoftware.b4a.objects.LabelWrapper _ln = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _rb = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _fontsize = 0;
int _margin = 0;
int _pheight = 0;
int _colcount = 0;
int _col = 0;
int _row = 0;
int _pwidth = 0;
int _l1top = 0;
int _l2top = 0;
int _l3top = 0;
int _l4top = 0;
int _i = 0;
int _ii = 0;
String _hex = "";
int _color = 0;
de.selrelia.termplan.notesmodul._notelistdata _data = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
int _left = 0;
int _top = 0;
anywheresoftware.b4a.objects.ButtonWrapper _add = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cb = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _cr = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ln = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
_su = new anywheresoftware.b4a.objects.StringUtils();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _scrollviewnotes.getPanel();
_noteslist.Clear();
_p.RemoveAllViews();
_fontsize = _globalcodes._getsettingstextsize(ba);
_scrollviewnotes.setScrollPosition((int)(0));
_margin = 0;
_pheight = 0;
_colcount = 0;
_col = 0;
_pwidth = 0;
_l1top = 0;
_l2top = 0;
_l3top = 0;
_l4top = 0;
// landscape shows four columns of notes, portrait two
if (__c.PerXToCurrent(100f,ba)>__c.PerYToCurrent(100f,ba)) { 
// Margin and panel height use the shorter and longer screen side respectively; in landscape, 2% of
// the height and 20% of the width.
_margin = __c.PerYToCurrent(2f,ba);
_pheight = __c.PerXToCurrent(20f,ba);
_colcount = (int) (4);
 }else {
_margin = __c.PerXToCurrent(2f,ba);
_pheight = __c.PerYToCurrent(20f,ba);
_colcount = (int) (2);
 };
// Column width leaves a margin before every column and after the last; width 1000, margin 20, two
// columns gives (980 / 2) - 20 = 470, and 20 + 470 + 20 + 470 + 20 = 1000.
_pwidth = (int) (((_scrollviewnotes.getWidth()-_margin)/(double)_colcount)-_margin);
_cursor.setObject(_globalcodes._tpsql.ExecQuery("SELECT * FROM Notes"));
// An empty table takes the else branch, which shows one large add button instead of labels.
if (_cursor.getRowCount()!=0) { 
_col = (int) (1);
_row = (int) (1);
_l1top = _margin;
_l2top = _margin;
_l3top = _margin;
_l4top = _margin;
_left = _margin;
_top = _margin;
// from here on pheight tracks the lowest label bottom, starting at the label width
_pheight = _pwidth;
{
final int step = 1;
final int limit = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cursor.setPosition(_i);
// Color is stored as a hex string; an empty value or one that fails to parse falls back to entry 2
// of globalcodes._noteshexcolors, and the parse error is kept through ba.setLastException.
_hex = _cursor.GetString("Color").trim();
_color = 0;
if (_hex.equals("")==__c.False) { 
try {
_color = (int) (_globalcodes._getcolorfromhex(ba,_hex));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_color = (int) (_globalcodes._getcolorfromhex(ba,_globalcodes._noteshexcolors[(int) (2)]));
 };
 }else {
_color = (int) (_globalcodes._getcolorfromhex(ba,_globalcodes._noteshexcolors[(int) (2)]));
 };
_data = new de.selrelia.termplan.notesmodul._notelistdata();
_data.Initialize();
_data.ID = _cursor.GetString("Note_ID").trim();
_data.Title = _cursor.GetString("Title").trim();
_data.Note = _cursor.GetString("Note").trim();
_data.Color = _color;
// Added before the label is built, so the note's list position equals _i, the tag set below.
_noteslist.Add((Object)(_data));
_rb.Initialize();
if (_data.Title.equals("")==__c.False) { 
_rs.Initialize(BA.ObjectToCharSequence("{R}{B}{Color}"+_data.Title+"{Color}{B}{R}\n"));
_rs.Color2(__c.Colors.Black,"{Color}");
_rs.Style2(0,"{B}");
_rs.RelativeSize2(1.2f,"{R}");
_rb.Append(BA.ObjectToCharSequence(_rs.getObject()));
 };
_rs.Initialize(BA.ObjectToCharSequence("{R}{B}{Color}"+_data.Note+"{Color}{B}{R}"));
_rs.Color2(__c.Colors.Black,"{Color}");
_rs.Style2(0,"{B}");
_rs.RelativeSize2(1f,"{R}");
_rb.Append(BA.ObjectToCharSequence(_rs.getObject()));
// Every label shares the ClickNotesLabel event prefix, so all of them route to the two label
// handlers above.
_ln.Initialize(ba,"ClickNotesLabel");
_ln.setColor(_color);
_ln.setTextColor(__c.Colors.Black);
_ln.setTypeface(__c.Typeface.SANS_SERIF);
_ln.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.TOP));
_ln.setTextSize((float)(_fontsize));
_ln.setText(BA.ObjectToCharSequence(_rb.getObject()));
_ln.setTag((Object)(_i));
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = (Object)(_ln.getObject());
// Padding and font padding are set through reflection with primitive int and boolean signatures.
_reflector.RunMethod4("setPadding",new Object[]{(Object)(5),(Object)(5),(Object)(5),(Object)(5)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_reflector.RunMethod4("setIncludeFontPadding",new Object[]{(Object)(__c.False)},new String[]{"java.lang.boolean"});
// Initial label height is half the column width; it is replaced right after adding by the measured
// text height plus 12.
_ii = (int) (_pwidth/(double)2);
// each column stacks its labels below the previous one
switch (_col) {
case 1: {
_top = _l1top;
 break; }
case 2: {
_top = _l2top;
 break; }
case 3: {
_top = _l3top;
 break; }
case 4: {
_top = _l4top;
 break; }
}
;
// The label is placed at its column's next free top, then resized to fit its text at the column
// width.
_p.AddView((android.view.View)(_ln.getObject()),_left,_top,_pwidth,_ii);
_ln.setHeight((int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_ln.getObject()),BA.ObjectToCharSequence(_ln.getText()))+12));
// Each column keeps its own next top. Column 3 and 4 values only change in landscape, where
// colcount is 4.
switch (_col) {
case 1: {
// The next top in a column is this label's bottom plus margin; top 20 and height 300 with margin
// 20 gives 340.
_l1top = (int) (_ln.getTop()+_ln.getHeight()+_margin);
 break; }
case 2: {
_l2top = (int) (_ln.getTop()+_ln.getHeight()+_margin);
 break; }
case 3: {
_l3top = (int) (_ln.getTop()+_ln.getHeight()+_margin);
 break; }
case 4: {
_l4top = (int) (_ln.getTop()+_ln.getHeight()+_margin);
 break; }
}
;
_cb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The rectangle is inset by one pixel so the 2 dip unfilled border drawn after the color fill
// stays inside the label; _selectnotesrowlabel redraws it the same way.
_cr.Initialize((int) (0),(int) (0),(int) (_ln.getWidth()-1),(int) (_ln.getHeight()-1));
_cb.Initialize((android.view.View)(_ln.getObject()));
_cb.DrawColor(_color);
_cb.DrawRect((android.graphics.Rect)(_cr.getObject()),__c.Colors.RGB(158,158,158),__c.False,__c.DipToCurrent((int) (2)));
// After the last column the next label goes back to column 1 at the left margin; otherwise it
// moves one column width plus margin to the right.
if (_col==_colcount) { 
_col = (int) (1);
_row = (int) (_row+1);
_left = _margin;
 }else {
_left = (int) (_left+_pwidth+_margin);
_col = (int) (_col+1);
 };
// Tracks the lowest label bottom across all columns; since it started at _pwidth, the panel is
// never shorter than one column width.
if (_pheight<_ln.getTop()+_ln.getHeight()) { 
_pheight = (int) (_ln.getTop()+_ln.getHeight());};
 }
};
// The inner panel ends one margin below the lowest label so the scroll view can reach every note.
_p.setHeight(_pheight+_margin);
 }else {
_add = new anywheresoftware.b4a.objects.ButtonWrapper();
_add.Initialize(ba,"ClickNoteAddButton");
_globalcodes._setbuttonimages(ba,_add,"note_add.png","note_add_press.png");
_add.setTextColor(__c.Colors.RGB(250,250,250));
_add.setTypeface(__c.Typeface.SANS_SERIF);
_add.setTextSize((float)(14));
_add.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_add.setText(BA.ObjectToCharSequence(""));
// The add button is a square whose side is 20% of the longer screen side, placed one margin from
// the top left.
_p.AddView((android.view.View)(_add.getObject()),_margin,_margin,_pheight,_pheight);
_p.setHeight((int) (_margin+_margin+_pheight));
 };
_cursor.Close();
return "";
}
/**
 * The menu is hidden before acting; item 1 reopens the editor for _activenotesid, and item 2 asks
 * for confirmation, deletes the row with a parameterized query, shows a toast and reloads the
 * list, which also scrolls it back to the top.
 */
public String  _notesmenu_click(Object _itemtag) throws Exception{
int _itemid = 0;
_itemid = (int)(BA.ObjectToNumber(_itemtag));
_notesmenuhide();
switch (_itemid) {
case 1: {
_notesedit._show(_activenotesid);
 break; }
case 2: {
if (__c.Msgbox2(BA.ObjectToCharSequence("Notiz l\u00f6schen?"),BA.ObjectToCharSequence("Entfernen"),"Ja","Nein","",(android.graphics.Bitmap)(__c.Null),ba)==__c.DialogResponse.POSITIVE) { 
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Notes WHERE Note_ID=?",__c.ArrayToList(new Object[]{_activenotesid}));
__c.ToastMessageShow(BA.ObjectToCharSequence("Die Notiz wurde gel\u00f6scht."),__c.False);
_loadnotes();
 };
 break; }
}
;
return "";
}
/**
 * Reverse order of _notesmenushow: menu first, then the dim panel.
 */
public String  _notesmenuhide() throws Exception{
_notesmenu._hide();
_dpanel._hide();
return "";
}
/**
 * The dim panel is shown before the menu.
 */
public String  _notesmenushow() throws Exception{
_dpanel._show();
_notesmenu._show("Notiz",(int) (0),(int) (0),__c.True);
return "";
}
public String  _panelnotestop_click() throws Exception{
return "";
}
/**
 * Redraws every label on the inner panel: the one whose tag equals _id gets a dark border and
 * every other one the normal gray border, each over its note's fill color.
 */
public String  _selectnotesrowlabel(int _id) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
de.selrelia.termplan.notesmodul._notelistdata _data = null;
int _color = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cb = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _cr = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_i = 0;
_data = new de.selrelia.termplan.notesmodul._notelistdata();
_color = 0;
_p = _scrollviewnotes.getPanel();
{
final int step = 1;
final int limit = (int) (_p.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// Only TextView children are treated as note labels; their tag indexes _noteslist.
if (_p.GetView(_i).getObjectOrNull() instanceof android.widget.TextView) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_p.GetView(_i).getObject()));
_data = (de.selrelia.termplan.notesmodul._notelistdata)(_noteslist.Get((int)(BA.ObjectToNumber(_l.getTag()))));
// the selected label gets a darker border
if (_l.getTag().equals((Object)(_id))) { 
_color = __c.Colors.RGB(66,66,66);}
else {
_color = __c.Colors.RGB(158,158,158);};
_l.setColor(_data.Color);
_cb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cr.Initialize((int) (0),(int) (0),(int) (_l.getWidth()-1),(int) (_l.getHeight()-1));
_cb.Initialize((android.view.View)(_l.getObject()));
_cb.DrawColor(_data.Color);
_cb.DrawRect((android.graphics.Rect)(_cr.getObject()),_color,__c.False,__c.DipToCurrent((int) (2)));
 };
 }
};
return "";
}
/**
 * Runs only while hidden: the panel is brought to the front and reloaded before it becomes
 * visible, so the list reflects the database each time, then it fades in over 200 ms.
 */
public String  _show() throws Exception{
if (_isvisible()==__c.False) { 
_panelnotes.BringToFront();
_loadnotes();
_panelnotes.setVisible(__c.True);
_ainanimation.Start((android.view.View)(_panelnotes.getObject()));
 };
return "";
}
/**
 * Stores the sender in BA.senderHolder and reports every sub name as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * One note row as loaded by _loadnotes; Color holds the resolved color int rather than the stored
 * hex text, and Initialize sets the strings to empty and Color to 0.
 */
public static class _notelistdata{
public boolean IsInitialized;
public String ID;
public String Title;
public String Note;
public int Color;
public void Initialize() {
IsInitialized = true;
ID = "";
Title = "";
Note = "";
Color = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
