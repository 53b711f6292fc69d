/*
 * Runs a modal dialog for creating or editing one row of the Groups table, made of a name field
 * and a color swatch. _initialize builds a dim backdrop, a centered panel with an underlined
 * title, a scroll view for the fields and a bottom bar with cancel and save buttons, and then
 * leaves the panel hidden. _show rebuilds the field views, fills them from the database or with
 * defaults, and fades the panel in. _hide fades the panel out, and only when that animation ends
 * are the field views removed and the panel hidden. Saving writes an INSERT or UPDATE through the
 * shared globalcodes connection and then calls GroupsUpdate on main with the group id, while
 * _editgroupid carries the group being edited between these steps.
 */
package de.selrelia.termplan;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class groupeditmodul
extends B4AClass.ImplB4AClass
implements BA.SubDelegator{
	/**
	 * Static, so the name-to-method table loaded by the first instance is reused by every later
	 * instance.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public dimpanel _dpanel = null;
	public PanelWrapper _panelgroupedit = null;
	public PanelWrapper _panelgroupeditbottom = null;
	public ButtonWrapper _buttongroupeditsave = null;
	public ButtonWrapper _buttongroupeditcancel = null;
	public LabelWrapper _labelgroupedittitle = null;
	public ScrollViewWrapper _scrollviewgroupedit = null;
	public CanvasWrapper _lcanvas = null;
	/**
	 * Caller module stored by _initialize; _adimpanel_touch raises the caller's _aeventname +
	 * "_Click" sub on it.
	 */
	public Object _amodule = null;
	public String _aeventname = "";
	public IME _ime1 = null;
	/**
	 * Id of the group being edited; an empty string means a new group, which makes save issue an
	 * INSERT and generate the id.
	 */
	public String _editgroupid = "";
	public LabelWrapper _clicklabeldate = null;
	public AnimationWrapper _ainanimation = null;
	public AnimationWrapper _aoutanimation = null;
	public LabelWrapper _labeltitle = null;
	public EditTextWrapper _edittitle = null;
	public LabelWrapper _labelcolorcaption = null;
	/**
	 * Its background and text color are always set together, and since its text is empty the text
	 * color serves as the stored selection that save reads back.
	 */
	public LabelWrapper _labelcolor = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public globalcodes _globalcodes = null;
	public holidays _holidays = null;
	public starter _starter = null;

	private void innerInitialize(BA _ba) throws Exception {
		// The BA object is created once per instance, so repeated _initialize calls reuse it.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.groupeditmodul");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		// Runs _class_globals either by reflection in shell mode or as a raised event, so the
		// wrapper fields exist before _initialize uses them.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", groupeditmodul.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);

	}
/**
 * Only action 1 (release) does anything; other touch actions return without notifying the caller
 * or closing the dialog.
 */
public String _adimpanel_touch(int _action,float _x,float _y) throws Exception{
 // action 1 (touch released): notify the caller and close the dialog
if (_action == 1) { 
// The caller's sub is optional; without the existence check a missing sub would not be skipped
// silently.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_amodule,_aeventname + "_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_amodule,_aeventname + "_Click");
 };
_hide();
 };
return "";
}
public String  _aoutanimation_animationend() throws Exception{
// Runs only after the fade-out, so the fields stay on screen while they fade; _show rebuilds them
// on the next opening.
_scrollviewgroupedit.getPanel().RemoveAllViews();
// Clearing visibility here, not in _hide, keeps _isvisible true for the whole 200 ms fade, so
// _show is ignored until the fade has finished.
_panelgroupedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _buttongroupeditcancel_click() throws Exception{
_hide();
return "";
}
public String  _buttongroupeditsave_click() throws Exception{
String _sql = "";
Object[] _args = null;
String _title = "";
// Leading and trailing spaces are dropped, so a name of only spaces counts as empty and is
// rejected.
_title = _edittitle.getText().trim();
if (!_title.equals("")) { 
String _hexcolor = "";
// Fallback when the swatch color matches no palette entry: the same default (index 1) that new
// groups start with.
_hexcolor = globalcodes._defaulthexcolors[1];
 // map the chosen label color back to its hex string
{
// Walks the parallel palette arrays with the same index; if the text color equals
// _defaultcolors[3], for example, the stored string becomes _defaulthexcolors[3]; if several
// entries match, the last one wins.
final int limit = globalcodes._defaultcolors.length - 1;
for (int _i = 0; _i <= limit; _i++) {
if (_labelcolor.getTextColor() == globalcodes._defaultcolors[_i]) { 
_hexcolor = globalcodes._defaulthexcolors[_i];
 };
 }
};
// New group: an id is generated with prefix GR, checked against Group_ID in Groups, before the
// insert.
if (_editgroupid.equals("")) { 
_editgroupid = globalcodes._createnewid(ba,"GR","Groups","Group_ID");
// An empty id from the generator means it failed, so nothing is written and the dialog stays open.
if (_editgroupid.equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fehler beim Erstellen einer neuen ID"),BA.ObjectToCharSequence("Gruppen"),ba);
return "";
 };
_sql = "INSERT INTO Groups (Group_ID,Title,Color) VALUES (?,?,?)";
_args = new Object[] {_editgroupid,_title,_hexcolor};
 }else {
// Parameter order follows the placeholders: title and color first, then the id in the WHERE
// clause.
_sql = "UPDATE Groups SET Title=?,Color=? WHERE Group_ID=?";
_args = new Object[] {_title,_hexcolor,_editgroupid};
 };
try {
// The argument array is converted to a list because the parameterized statement takes its values
// as a list.
globalcodes._tpsql.ExecNonQuery2(_sql,anywheresoftware.b4a.keywords.Common.ArrayToList(_args));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Gruppe wurde gespeichert"),false);
_hide();
// Main is notified only after a successful write, with the new or edited id.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,main.getObject(),"GroupsUpdate",_editgroupid);
 } 
       catch (Exception e) {
			// Any database error lands here, so the dialog stays open with its entered values
			// after the error message.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Gruppe wurde nicht gespeichert!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 }else {
// Reached when the trimmed name is empty; nothing is saved and the dialog stays open.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Bitte einen Namen angeben!"),BA.ObjectToCharSequence("Hinweis"),ba);
 };
return "";
}
public String  _class_globals() throws Exception{
// These are empty wrappers; they get their views and events only in _initialize and
// _initializegroupeditcomponents.
_dpanel = new dimpanel();
_panelgroupedit = new PanelWrapper();
_panelgroupeditbottom = new PanelWrapper();
_buttongroupeditsave = new ButtonWrapper();
_buttongroupeditcancel = new ButtonWrapper();
_labelgroupedittitle = new LabelWrapper();
_scrollviewgroupedit = new ScrollViewWrapper();
_lcanvas = new CanvasWrapper();
 // callback target and event name
_amodule = new Object();
_aeventname = "";
_ime1 = new IME();
_editgroupid = "";
_clicklabeldate = new LabelWrapper();
_ainanimation = new AnimationWrapper();
_aoutanimation = new AnimationWrapper();
_labeltitle = new LabelWrapper();
_edittitle = new EditTextWrapper();
_labelcolorcaption = new LabelWrapper();
_labelcolor = new LabelWrapper();
return "";
}
public String  _cleargroupeditdata() throws Exception{
// Used for a new group: blank name and default color index 1, overriding the fixed swatch color
// set while rebuilding the fields.
_edittitle.setText(BA.ObjectToCharSequence(""));
_labelcolor.setColor((int) globalcodes._getcolorfromhex(ba,globalcodes._defaulthexcolors[1]));
_labelcolor.setTextColor((int) globalcodes._getcolorfromhex(ba,globalcodes._defaulthexcolors[1]));
return "";
}
/**
 * The dim panel was initialized with this module and the event name DimPanel, so a tap on the
 * backdrop closes the dialog without saving.
 */
public String  _dimpanel_click() throws Exception{
_hide();
return "";
}
public String  _hide() throws Exception{
// Does nothing if the panel is already hidden; the actual hiding is left to
// _aoutanimation_animationend.
if (_isvisible()) { 
_ime1.HideKeyboard(ba);
_aoutanimation.Start((android.view.View)(_panelgroupedit.getObject()));
_dpanel._hide();
 };
return "";
}
public String  _initialize(BA _ba,ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width) throws Exception{
// Must run first, because every following call needs the BA object created there.
innerInitialize(_ba);
_amodule = _module;
_aeventname = _eventname;
// The backdrop gets this module as its event target, which routes its clicks to _dimpanel_click.
_dpanel._initialize(ba,_activity,this,"DimPanel",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panelgroupedit.Initialize(ba,"PanelGroupEdit");
// Fade-in and fade-out are 200 ms alpha animations that play once; only the out animation's end
// event is handled here.
_ainanimation.InitializeAlpha(ba,"aInAnimation",0.0F,1.0F);
_ainanimation.setDuration(200L);
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",1.0F,0.0F);
_aoutanimation.setDuration(200L);
_aoutanimation.setRepeatCount((int) (0));
 // landscape gets a narrower dialog
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba) > anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
// Landscape: the panel is 60% of the width and 70% of the height, centered; on a 1000 px wide
// screen it starts at 500 - 300 = 200 px and is 600 px wide, and its top is at 50% - 35% = 15% of
// the height.
_activity.AddView((android.view.View)(_panelgroupedit.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
 }else {
// Portrait: same centering but 70% wide, so on a 1000 px wide screen it starts at 500 - 350 = 150
// px.
_activity.AddView((android.view.View)(_panelgroupedit.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
 };
_panelgroupedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelgroupedittitle.Initialize(ba,"LabelGroupEditTitle");
// Title height is measured for a text size 1.2 times the toolbar text size, plus 4 dip of room
// that the underline below uses.
int _titleheight = globalcodes._getlabelheightfromtextsize(ba,_activity,(int) (globalcodes._toobartextsize * 1.2),"123");
_titleheight = _titleheight + anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
// Added before drawing so the canvas below has the label's final width and height to draw on.
_panelgroupedit.AddView((android.view.View)(_labelgroupedittitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),0,_panelgroupedit.getWidth() - anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_titleheight);
_labelgroupedittitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_labelgroupedittitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelgroupedittitle.setTextSize((float) (globalcodes._toobartextsize * 1.2));
_labelgroupedittitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labelgroupedittitle.setText(BA.ObjectToCharSequence("Gruppe"));
 // underline the title
_lcanvas.Initialize((android.view.View)(_labelgroupedittitle.getObject()));
_lcanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The 2 dip line sits 2 dip above the label's bottom edge, which requires the label to have been
// added with height _titleheight first.
_lcanvas.DrawLine(0.0F,_titleheight - anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_labelgroupedittitle.getWidth(),_titleheight - anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_panelgroupeditbottom.Initialize(ba,"PanelGroupEditBottom");
// The scroll view's inner height starts at the screen height minus the toolbar height;
// _initializegroupeditcomponents later sets it to fit its rows.
_scrollviewgroupedit.Initialize(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba) - globalcodes._toobarheight);
_buttongroupeditsave.Initialize(ba,"ButtonGroupEditSave");
_buttongroupeditcancel.Initialize(ba,"ButtonGroupEditCancel");
// The bottom bar height is measured for the plain toolbar text size against the dialog panel.
int _bottomheight = globalcodes._getlabelheightfromtextsize(ba,(ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_panelgroupedit.getObject()))),globalcodes._toobartextsize,"123");
_bottomheight = _bottomheight + anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
// The scroll view sits 4 dip below the title and takes the height left after the title, the bottom
// bar and 10 dip of margin.
_panelgroupedit.AddView((android.view.View)(_scrollviewgroupedit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)) + _titleheight,_panelgroupedit.getWidth() - anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),_panelgroupedit.getHeight() - _titleheight - _bottomheight - anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_scrollviewgroupedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// The bottom bar is anchored to the panel's bottom edge and is 12 dip taller than the measured
// text height.
_panelgroupedit.AddView((android.view.View)(_panelgroupeditbottom.getObject()),0,_panelgroupedit.getHeight() - _bottomheight - anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),_panelgroupedit.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)) + _bottomheight);
_panelgroupeditbottom.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
globalcodes._setbuttoncolors(ba,_buttongroupeditcancel,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
// Cancel fills the left half less 3% of the screen width, starting 2% in; save starts 1% past the
// middle, so a gap of about 3% separates the two buttons.
_panelgroupeditbottom.AddView((android.view.View)(_buttongroupeditcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_panelgroupeditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)) + _bottomheight);
_buttongroupeditcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttongroupeditcancel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttongroupeditcancel.setTextSize(globalcodes._toobartextsize);
_buttongroupeditcancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_buttongroupeditcancel.setText(BA.ObjectToCharSequence("Abbrechen"));
globalcodes._setbuttoncolors(ba,_buttongroupeditsave,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_panelgroupeditbottom.AddView((android.view.View)(_buttongroupeditsave.getObject()),(int) (_panelgroupeditbottom.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_panelgroupeditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)) + _bottomheight);
_buttongroupeditsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttongroupeditsave.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttongroupeditsave.setTextSize(globalcodes._toobartextsize);
_buttongroupeditsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttongroupeditsave.setText(BA.ObjectToCharSequence("Speichern"));
_ime1.Initialize("IME1");
// Starts with no group selected, so the state is defined even before the first _show.
_editgroupid = "";
_initializegroupeditcomponents();
// Hidden at the end so _isvisible is false and the first _show call is accepted.
_panelgroupedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _initializegroupeditcomponents() throws Exception{
PanelWrapper _panel = new PanelWrapper();
int _textsize = 0;
int _labelheight = 0;
int _maxcaptionwidth = 0;
// All field views go on the scroll view's inner panel, whose height is set to fit the rows below.
_panel = _scrollviewgroupedit.getPanel();
_textsize = globalcodes._getsettingstextsize(ba);
_labelheight = globalcodes._getlabelheightfromtextsize(ba,(ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_panel.getObject()))),_textsize,"123");
// Row height is the measured text height for the settings text size plus 8 dip.
_labelheight = _labelheight + anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
// Both captions share one column, wide enough for "Farbe: " plus 6 dip, and the inputs start at
// that x.
_maxcaptionwidth = globalcodes._gettextwidth(ba,"Farbe: ",_textsize,(TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.SANS_SERIF)))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));
// Clears the previous views first, since the same wrapper fields are re-initialized with fresh
// views on every call.
_panel.RemoveAllViews();
_panel.setHeight(_labelheight);
// Resets the scroll so a reopened dialog starts at the top.
_scrollviewgroupedit.setScrollPosition((int) (0));
 //name
_labeltitle.Initialize(ba,"LabelTitle");
_labeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltitle.setTextSize(_textsize);
_labeltitle.setText(BA.ObjectToCharSequence("Name: "));
_labeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
Reflection _r = new Reflection();
_r.Target = (Object)(_labeltitle.getObject());
// The single-line setter is called by reflection, passing the boolean as a string with its type
// name.
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
// Row 0; each view is 2 px shorter than the row, leaving a gap between rows, and captions are 2 px
// narrower than their column.
_panel.AddView((android.view.View)(_labeltitle.getObject()),0,_labelheight * 0,_maxcaptionwidth - 2,_labelheight - 2);
_edittitle.Initialize(ba,"EditTitle");
_edittitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittitle.setTextSize(_textsize);
_edittitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittitle.setText(BA.ObjectToCharSequence(""));
_edittitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The input fills the width of the scroll view to the right of the caption column.
_panel.AddView((android.view.View)(_edittitle.getObject()),_maxcaptionwidth,_labelheight * 0,_scrollviewgroupedit.getWidth() - _maxcaptionwidth,_labelheight - 2);
 //color
_labelcolorcaption.Initialize(ba,"LabelColorCaption");
_labelcolorcaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelcolorcaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelcolorcaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcolorcaption.setTextSize(_textsize);
_labelcolorcaption.setText(BA.ObjectToCharSequence("Farbe: "));
_labelcolorcaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r = new Reflection();
_r.Target = (Object)(_labelcolorcaption.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
// Row 1 starts one row height below row 0.
_panel.AddView((android.view.View)(_labelcolorcaption.getObject()),0,_labelheight * 1,_maxcaptionwidth - 2,_labelheight - 2);
_labelcolor.Initialize(ba,"LabelColor");
// Placeholder color; _show always replaces it through _cleargroupeditdata or _loadgroupeditdata
// unless no matching row is found.
_labelcolor.setColor((int) globalcodes._getcolorfromhex(ba,"#005499"));
_labelcolor.setTextColor((int) globalcodes._getcolorfromhex(ba,"#005499"));
_labelcolor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcolor.setText(BA.ObjectToCharSequence(""));
_labelcolor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_panel.AddView((android.view.View)(_labelcolor.getObject()),_maxcaptionwidth,_labelheight * 1,_scrollviewgroupedit.getWidth() - _maxcaptionwidth,_labelheight - 2);
// Two rows plus 4 px, so the inner panel fits both rows.
_panel.setHeight((_labelheight * 2) + 4);
return "";
}
public boolean  _isvisible() throws Exception{
// Stays true during the fade-out until the animation end hides the panel.
return _panelgroupedit.getVisible();
}
public String  _labelcolor_click() throws Exception{
LabelWrapper _cl = new LabelWrapper();
InputDialog.ColorPickerDialog _dlg = new InputDialog.ColorPickerDialog();
// The clicked label is taken from the event sender and both colors are written to it, so this code
// works for whichever label raised the click.
_cl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_dlg.setPalette(globalcodes._defaultcolors);
// Preselects the current color, which is kept in the text color.
_dlg.setRGB(_cl.getTextColor());
int _res = _dlg.Show("Farbe","OK","","Abbrechen",ba,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Only OK applies the pick; cancel or dismiss leaves the swatch unchanged.
if (_res == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_cl.setColor(_dlg.getRGB());
_cl.setTextColor(_dlg.getRGB());
 };
return "";
}
public String  _loadgroupeditdata() throws Exception{
// Empty id means a new group, so nothing is loaded.
if (!_editgroupid.equals("")) { 
SQL.CursorWrapper _cur = new SQL.CursorWrapper();
_cur.setObject(globalcodes._tpsql.ExecQuery2("SELECT * FROM Groups Where Group_ID=?",new String[] {_editgroupid}));
// If no row has this id the fields keep the values set by _initializegroupeditcomponents.
if (_cur.getRowCount() > 0) { 
_cur.setPosition(0);
_edittitle.setText(BA.ObjectToCharSequence(_cur.GetString("Title")));
int _color = 0;
 // fall back to the default color when none is stored
if (!_cur.GetString("Color").trim().equals("")) { 
// A stored value is used even if it matches no palette entry; save then maps it back to default
// index 1.
_color = (int) globalcodes._getcolorfromhex(ba,_cur.GetString("Color"));
 }else {
_color = (int) globalcodes._getcolorfromhex(ba,globalcodes._defaulthexcolors[1]);
 };
_labelcolor.setColor(_color);
_labelcolor.setTextColor(_color);
 };
// Closed whenever the query ran, whether or not a row was found.
_cur.Close();
 };
return "";
}
/**
 * Clicks on the bottom bar itself, outside the buttons, do nothing.
 */
public String  _panelgroupeditbottom_click() throws Exception{
return "";
}
public String  _show(String _groupid) throws Exception{
// Ignored while the dialog is visible or still fading out, so a second call cannot reload over an
// edit in progress.
if (!_isvisible()) { 
_dpanel._show();
_panelgroupedit.BringToFront();
// The id is trimmed, so an id of only spaces opens the dialog for a new group.
_editgroupid = _groupid.trim();
// Fields are rebuilt before filling, because filling writes into the views this call creates.
_initializegroupeditcomponents();
if (_editgroupid.equals("")) { 
_labelgroupedittitle.setText(BA.ObjectToCharSequence(" Neue Gruppe"));
_cleargroupeditdata();
 }else {
_labelgroupedittitle.setText(BA.ObjectToCharSequence(" Gruppe bearbeiten"));
_loadgroupeditdata();
 };
// Made visible before the fade-in starts so the animation has a visible view to run on.
_panelgroupedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ainanimation.Start((android.view.View)(_panelgroupedit.getObject()));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every name, so no sub is dispatched directly
// here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
