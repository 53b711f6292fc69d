/*
 * Shows a modal form for creating or editing one row of the Meetings table, laid over a dim panel
 * on the main activity. _initialize must run first: it builds the fixed frame (title, scroll area,
 * Cancel/Save bar and two 200 ms fade animations) and leaves it hidden. _show rebuilds the form
 * rows, then either fills defaults (empty id) or loads the row with the given id, and fades the
 * panel in. Save runs an INSERT or UPDATE through globalcodes' shared database handle, hides the
 * panel and passes the id to main's MeetingsUpdate. _editmeetid is the shared state: empty means a
 * new record.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class contactmeetingedit extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded from this class only on the first instance's
     * innerInitialize and reused by every later instance.
     */
    static private HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only while ba is still null, so calling _initialize again keeps
     * the same BA. Every call then runs _class_globals, which replaces all view wrappers with
     * fresh, uninitialized ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.contactmeetingedit");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", contactmeetingedit.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public de.selrelia.termplan.dimpanel _dpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmeetingedit = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmeetingeditbottom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonmeetingeditsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonmeetingeditcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmeetingedittitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewmeetingedit = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _lcanvas = null;
/**
 * Owner module given to _initialize; _adimpanel_touch looks up and calls its click sub.
 */
public Object _amodule = null;
/**
 * Prefix of the owner's callback: with "MeetEdit" the sub called is MeetEdit_Click.
 */
public String _aeventname = "";
public anywheresoftware.b4a.objects.IME _ime1 = null;
/**
 * Id of the Meetings row being edited. Empty means a new record. _show sets it, save fills it from
 * _createnewid for a new record, and a failed insert empties it again.
 */
public String _editmeetid = "";
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
/**
 * Fade-out whose end event runs _aoutanimation_animationend. Only that handler sets the panel
 * invisible.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldatecaption = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltimecaption = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltyp = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnertyp = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelway = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerway = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeluser = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edituser = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelnote = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editnote = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * Handles touches on the dim area. On release it calls the owner's <eventname>_Click, but only if
 * that sub exists in _amodule, and then closes the form either way.
 */
public String  _adimpanel_touch(int _action,float _x,float _y) throws Exception{
// action 1: touch released
if (_action==1) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_amodule,_aeventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_amodule,_aeventname+"_Click");
 };
_hide();
 };
return "";
}
/**
 * Runs when the 200 ms fade-out ends. It drops the form rows from the scroll panel and only now
 * hides the panel. Until then _isvisible stays true, so _show is ignored during the fade and a
 * second _hide restarts the fade.
 */
public String  _aoutanimation_animationend() throws Exception{
_scrollviewmeetingedit.getPanel().RemoveAllViews();
_panelmeetingedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _buttonmeetingeditcancel_click() throws Exception{
_hide();
return "";
}
/**
 * Collects the form values, picks INSERT or UPDATE by whether _editmeetid is empty, and runs it.
 * On success it closes the form and notifies main. On failure it keeps the form open with its
 * values.
 */
public String  _buttonmeetingeditsave_click() throws Exception{
boolean _new = false;
int _typ = 0;
int _way = 0;
String _sdate = "";
String _stime = "";
String _sqlstr = "";
Object[] _sqlargs = null;
_new = _editmeetid.equals("");
_typ = _spinnertyp.getSelectedIndex();
// A spinner with no selection gives -1, which is stored as 0, the "-" entry.
if (_typ<0) { 
_typ = (int) (0);};
// Same clamp for the direction spinner: -1 becomes 0, "Eingang".
_way = _spinnerway.getSelectedIndex();
if (_way<0) { 
_way = (int) (0);};
// The labels show dates and times in display form (dd.MM.yyyy / HH:mm, padded). globalcodes
// converts them to the form stored in the database.
_sdate = _globalcodes._stringtosqldate(ba,_labeldate.getText());
_stime = _globalcodes._stringtosqltime(ba,_labeltime.getText());
if (_new) { 
// A new id is generated only on save, not when the form opens, so cancelling a new record never
// reserves an id. A failed insert clears it again, so the next save inserts.
_editmeetid = _globalcodes._createnewid(ba,"MT","Meetings","Meet_ID");
// An empty id from _createnewid is treated as failure: a message is shown and nothing is written.
if ((_editmeetid).equals("") == true) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fehler beim Erstellen einer neuen ID"),BA.ObjectToCharSequence("Dokumentation"),ba);
return "";
 };
// The new row is tied to globalcodes._activecontactid, so it belongs to whichever contact is
// active at save time.
_sqlstr = "INSERT INTO Meetings (Meet_ID,Contact_ID,Date,Time,Typ,Way,User,Note) VALUES (?,?,?,?,?,?,?,?)";
// Typ and Way are stored as the spinner index, as text. For example "telefonisch" is index 4 and
// is stored as "4", which _loadmeetingeditdata maps back to index 4.
_sqlargs = new Object[]{_editmeetid,_globalcodes._activecontactid,_sdate,_stime,BA.NumberToString(_typ),BA.NumberToString(_way),_edituser.getText(),_editnote.getText()};
 }else {
// The update leaves Meet_ID and Contact_ID unchanged. The id is the last argument because it fills
// the WHERE placeholder.
_sqlstr = "UPDATE Meetings SET Date=?,Time=?,Typ=?,Way=?,User=?,Note=? WHERE Meet_ID=?";
_sqlargs = new Object[]{_sdate,_stime,BA.NumberToString(_typ),BA.NumberToString(_way),_edituser.getText(),_editnote.getText(),_editmeetid};
 };
try { 
_globalcodes._tpsql.ExecNonQuery2(_sqlstr,anywheresoftware.b4a.keywords.Common.ArrayToList(_sqlargs));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Dokumentation wurden gespeichert"),anywheresoftware.b4a.keywords.Common.False);
// Hiding comes before the notification, so main's MeetingsUpdate runs while the fade-out is
// already under way.
_hide();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(_main.getObject()),"MeetingsUpdate",(Object)(_editmeetid));
 } 
       catch (Exception e) {
			// On failure the panel stays open, so the user can retry the save.
			ba.setLastException(e);
// Only a new record's id is cleared, so a retried save inserts again with a fresh id. An edited
// record keeps its id for the retry UPDATE.
if (_new) { 
_editmeetid = "";};
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Dokumentation wurde nicht gespeichert!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
return "";
}
/**
 * Gives every view field a new, uninitialized wrapper and resets _editmeetid and the callback
 * fields. No Android view exists until _initialize and _initializemeetingeditcomponents run.
 */
public String  _class_globals() throws Exception{
_dpanel = new de.selrelia.termplan.dimpanel();
_panelmeetingedit = new anywheresoftware.b4a.objects.PanelWrapper();
_panelmeetingeditbottom = new anywheresoftware.b4a.objects.PanelWrapper();
_buttonmeetingeditsave = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonmeetingeditcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_labelmeetingedittitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewmeetingedit = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_lcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_amodule = new Object();
_aeventname = "";
_ime1 = new anywheresoftware.b4a.objects.IME();
_editmeetid = "";
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_labeldatecaption = new anywheresoftware.b4a.objects.LabelWrapper();
_labeldate = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltimecaption = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltime = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltyp = new anywheresoftware.b4a.objects.LabelWrapper();
_spinnertyp = new anywheresoftware.b4a.objects.SpinnerWrapper();
_labelway = new anywheresoftware.b4a.objects.LabelWrapper();
_spinnerway = new anywheresoftware.b4a.objects.SpinnerWrapper();
_labeluser = new anywheresoftware.b4a.objects.LabelWrapper();
_edituser = new anywheresoftware.b4a.objects.EditTextWrapper();
_labelnote = new anywheresoftware.b4a.objects.LabelWrapper();
_editnote = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Fills the form for a new record: today's date, the current time, the first entry of both
 * spinners, "Benutzer" as the user, and an empty note.
 */
public String  _clearmeetingeditdata() throws Exception{
// The date and time formats are global settings; they are set here to the same patterns
// _labeldate_click and _labeltime_click parse with.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// Two leading spaces pad the text inside the label; the click handlers trim them before parsing.
_labeldate.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_labeltime.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_spinnertyp.setSelectedIndex((int) (0));
_spinnerway.setSelectedIndex((int) (0));
_edituser.setText(BA.ObjectToCharSequence("Benutzer"));
_editnote.setText(BA.ObjectToCharSequence(""));
return "";
}
public String  _dimpanel_click() throws Exception{
_hide();
return "";
}
/**
 * Only acts while the panel is visible. It closes the soft keyboard, starts the fade-out and hides
 * the dim panel. The edit panel itself is hidden later, in _aoutanimation_animationend.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
_ime1.HideKeyboard(ba);
_aoutanimation.Start((android.view.View)(_panelmeetingedit.getObject()));
_dpanel._hide();
 };
return "";
}
/**
 * Must run before _show. innerInitialize comes first because ba is used by every following call.
 * It ends with the form rows built once and the panel hidden.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _mainact,Object _module,String _eventname,int _top,int _width) throws Exception{
int _lh = 0;
int _bottomlh = 0;
innerInitialize(_ba);
_amodule = _module;
_aeventname = _eventname;
// The dim panel gets this object as its event target under the name DimPanel, which
// _dimpanel_click answers, and spans 100%x.
_dpanel._initialize(ba,_mainact,this,"DimPanel",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panelmeetingedit.Initialize(ba,"PanelMeetingEdit");
// Fade-in from alpha 0 to 1, played once over 200 ms.
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
// landscape: narrower and taller panel
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
// Landscape: left = 50%x - 30%x = 20%x with width 60%x, top = 50%y - 45%y = 5%y with height 90%y,
// so the panel is centered.
_mainact.AddView((android.view.View)(_panelmeetingedit.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba));
 }else {
// Portrait: left 5%x with width 90%x, top 15%y with height 70%y, again centered.
_mainact.AddView((android.view.View)(_panelmeetingedit.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
 };
_panelmeetingedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelmeetingedittitle.Initialize(ba,"LabelMeetingEditTitle");
// The title row height is measured for 1.2 times the toolbar text size, plus 4dip. For example, a
// measured 40 px gives _lh = 44 at density 1.
_lh = _globalcodes._getlabelheightfromtextsize(ba,_mainact,(int) (_globalcodes._toobartextsize*1.2),"123");
_lh = (int) (_lh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The title spans the panel width minus 2%x, starting at 1%x, so it has 1%x margin on each side.
_panelmeetingedit.AddView((android.view.View)(_labelmeetingedittitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(int) (0),_panelmeetingedit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_lh);
_labelmeetingedittitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_labelmeetingedittitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelmeetingedittitle.setTextSize((float) (_globalcodes._toobartextsize*1.2));
_labelmeetingedittitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labelmeetingedittitle.setText(BA.ObjectToCharSequence("Dokumentation"));
// underline below the title
_lcanvas.Initialize((android.view.View)(_labelmeetingedittitle.getObject()));
_lcanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Draws a 2dip line centred 2dip above the title's bottom edge, in the same blue as the title
// text.
_lcanvas.DrawLine((float) (0),(float) (_lh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(float) (_labelmeetingedittitle.getWidth()),(float) (_lh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_panelmeetingeditbottom.Initialize(ba,"PanelMeetingEditBottom");
// The scroll view is created with an inner height of 100%y minus the toolbar height.
// _initializemeetingeditcomponents later sets the real inner height.
_scrollviewmeetingedit.Initialize(ba,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight));
_buttonmeetingeditsave.Initialize(ba,"ButtonMeetingEditSave");
_buttonmeetingeditcancel.Initialize(ba,"ButtonMeetingEditCancel");
// The bottom bar height is measured with the toolbar text size, using the edit panel as layout
// parent, plus 4dip.
_bottomlh = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_panelmeetingedit.getObject()))),_globalcodes._toobartextsize,"123");
_bottomlh = (int) (_bottomlh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The scroll area starts 4dip below the title and is H - _lh - _bottomlh - 10dip tall. With H =
// 630, _lh = 44, _bottomlh = 36 at density 1, that is 540 px.
_panelmeetingedit.AddView((android.view.View)(_scrollviewmeetingedit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_lh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_panelmeetingedit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),_panelmeetingedit.getHeight()-_lh-_bottomlh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_scrollviewmeetingedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// The bottom bar sits at H - _bottomlh - 12dip and is _bottomlh + 12dip tall, so it ends at the
// panel's bottom edge.
_panelmeetingedit.AddView((android.view.View)(_panelmeetingeditbottom.getObject()),(int) (0),_panelmeetingedit.getHeight()-_bottomlh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),_panelmeetingedit.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))+_bottomlh);
_panelmeetingeditbottom.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_globalcodes._setbuttoncolors(ba,_buttonmeetingeditcancel,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
// Cancel takes the left half: x = 2%x, width = bar/2 - 3%x. For a 900 px bar with 1%x = 10 px, it
// spans 20..440, and Save spans 460..880.
_panelmeetingeditbottom.AddView((android.view.View)(_buttonmeetingeditcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_panelmeetingeditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_bottomlh);
_buttonmeetingeditcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonmeetingeditcancel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonmeetingeditcancel.setTextSize((float) (_globalcodes._toobartextsize));
_buttonmeetingeditcancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_buttonmeetingeditcancel.setText(BA.ObjectToCharSequence("Abbrechen"));
_globalcodes._setbuttoncolors(ba,_buttonmeetingeditsave,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_panelmeetingeditbottom.AddView((android.view.View)(_buttonmeetingeditsave.getObject()),(int) (_panelmeetingeditbottom.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_panelmeetingeditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_bottomlh);
_buttonmeetingeditsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonmeetingeditsave.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonmeetingeditsave.setTextSize((float) (_globalcodes._toobartextsize));
_buttonmeetingeditsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttonmeetingeditsave.setText(BA.ObjectToCharSequence("Speichern"));
// This IME object is used only by _hide to close the keyboard.
_ime1.Initialize("IME1");
_editmeetid = "";
_initializemeetingeditcomponents();
// The frame stays invisible until _show; _isvisible relies on this flag.
_panelmeetingedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Rebuilds every form row from scratch, and _show calls it on each opening. Row n sits at n * _lh
 * and each view is _lh - 2 tall. The note takes rows 5 and 6, and the inner panel becomes 7 * _lh
 * + 4 tall.
 */
public String  _initializemeetingeditcomponents() throws Exception{
int _tsize = 0;
int _lh = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _ma = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_tsize = _globalcodes._getsettingstextsize(ba);
_panel = _scrollviewmeetingedit.getPanel();
// The row height comes from the settings text size plus 8dip, so rows follow the user's text-size
// setting.
_lh = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_panel.getObject()))),_tsize,"123");
_lh = (int) (_lh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
// caption column width, sized to the longest caption
_ma = _globalcodes._gettextwidth(ba,"Richtung: ",_tsize,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)));
// 6dip is added to the measured width of "Richtung: " to get the caption column width _ma. Every
// value view starts at x = _ma.
_ma = (int) (_ma+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
// Removing the old views first keeps repeated calls from stacking duplicate rows. The height and
// scroll position are reset before the rows are added.
_panel.RemoveAllViews();
_panel.setHeight(_lh);
_scrollviewmeetingedit.setScrollPosition((int) (0));
// Caption labels get an empty event name, so no event subs are bound to them.
_labeldatecaption.Initialize(ba,"");
_labeldatecaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeldatecaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeldatecaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeldatecaption.setTextSize((float) (_tsize));
_labeldatecaption.setText(BA.ObjectToCharSequence("Datum: "));
_labeldatecaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// labels have no single-line property in the wrapper, so set it through reflection
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_labeldatecaption.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_panel.AddView((android.view.View)(_labeldatecaption.getObject()),(int) (0),(int) (_lh*0),_ma-2,_lh-2);
// The LabelDate event name routes taps to _labeldate_click, which opens the date picker.
_labeldate.Initialize(ba,"LabelDate");
_labeldate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeldate.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_labeldate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeldate.setTextSize((float) (_tsize));
_labeldate.setText(BA.ObjectToCharSequence(""));
_labeldate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_labeldate.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_panel.AddView((android.view.View)(_labeldate.getObject()),_ma,(int) (_lh*0),_scrollviewmeetingedit.getWidth()-_ma,_lh-2);
_labeltimecaption.Initialize(ba,"");
_labeltimecaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltimecaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltimecaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltimecaption.setTextSize((float) (_tsize));
_labeltimecaption.setText(BA.ObjectToCharSequence("Uhrzeit: "));
_labeltimecaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_labeltimecaption.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_panel.AddView((android.view.View)(_labeltimecaption.getObject()),(int) (0),(int) (_lh*1),_ma-2,_lh-2);
_labeltime.Initialize(ba,"LabelTime");
_labeltime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltime.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_labeltime.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltime.setTextSize((float) (_tsize));
_labeltime.setText(BA.ObjectToCharSequence(""));
_labeltime.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_labeltime.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_panel.AddView((android.view.View)(_labeltime.getObject()),_ma,(int) (_lh*1),_scrollviewmeetingedit.getWidth()-_ma,_lh-2);
_labeltyp.Initialize(ba,"LabelTyp");
_labeltyp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltyp.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltyp.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltyp.setTextSize((float) (_tsize));
_labeltyp.setText(BA.ObjectToCharSequence("Typ: "));
_labeltyp.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_labeltyp.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_panel.AddView((android.view.View)(_labeltyp.getObject()),(int) (0),(int) (_lh*2),_ma-2,_lh-2);
_spinnertyp.Initialize(ba,"SpinnerTyp");
_spinnertyp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnertyp.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnertyp.setTextSize((float) (_tsize));
_spinnertyp.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnertyp.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// The entry order is the stored Typ code: "-" is 0 and "per SMS" is 7. Reordering would change
// what saved values mean.
_spinnertyp.Clear();
_spinnertyp.Add("-");
_spinnertyp.Add("mündlich");
_spinnertyp.Add("schriftlich");
_spinnertyp.Add("persönlich");
_spinnertyp.Add("telefonisch");
_spinnertyp.Add("per E-Mail");
_spinnertyp.Add("per Fax");
_spinnertyp.Add("per SMS");
_spinnertyp.setSelectedIndex((int) (0));
_panel.AddView((android.view.View)(_spinnertyp.getObject()),_ma,(int) (_lh*2),_scrollviewmeetingedit.getWidth()-_ma,_lh-2);
_labelway.Initialize(ba,"LabelWay");
_labelway.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelway.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelway.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelway.setTextSize((float) (_tsize));
_labelway.setText(BA.ObjectToCharSequence("Richtung: "));
_labelway.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_labelway.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_panel.AddView((android.view.View)(_labelway.getObject()),(int) (0),(int) (_lh*3),_ma-2,_lh-2);
_spinnerway.Initialize(ba,"SpinnerWay");
_spinnerway.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnerway.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnerway.setTextSize((float) (_tsize));
_spinnerway.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnerway.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_spinnerway.Clear();
// The index is the stored Way code: Eingang 0, Ausgang 1, Unbekannt 2.
_spinnerway.Add("Eingang");
_spinnerway.Add("Ausgang");
_spinnerway.Add("Unbekannt");
_spinnerway.setSelectedIndex((int) (0));
_panel.AddView((android.view.View)(_spinnerway.getObject()),_ma,(int) (_lh*3),_scrollviewmeetingedit.getWidth()-_ma,_lh-2);
_labeluser.Initialize(ba,"LabelUser");
_labeluser.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeluser.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeluser.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeluser.setTextSize((float) (_tsize));
_labeluser.setText(BA.ObjectToCharSequence("Benutzer: "));
_labeluser.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_labeluser.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_panel.AddView((android.view.View)(_labeluser.getObject()),(int) (0),(int) (_lh*4),_ma-2,_lh-2);
_edituser.Initialize(ba,"EditUser");
_edituser.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edituser.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edituser.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edituser.setTextSize((float) (_tsize));
_edituser.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edituser.setText(BA.ObjectToCharSequence(""));
_edituser.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_panel.AddView((android.view.View)(_edituser.getObject()),_ma,(int) (_lh*4),_scrollviewmeetingedit.getWidth()-_ma,_lh-2);
_labelnote.Initialize(ba,"LabelNote");
_labelnote.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelnote.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelnote.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelnote.setTextSize((float) (_tsize));
_labelnote.setText(BA.ObjectToCharSequence("Vermerk: "));
_labelnote.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_labelnote.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_panel.AddView((android.view.View)(_labelnote.getObject()),(int) (0),(int) (_lh*5),_ma-2,_lh-2);
_editnote.Initialize(ba,"EditNote");
_editnote.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editnote.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editnote.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editnote.setTextSize((float) (_tsize));
// The note is the only multi-line field, top-aligned and two rows tall: with _lh = 48 it spans y
// 240..334.
_editnote.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_editnote.setText(BA.ObjectToCharSequence(""));
_editnote.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_panel.AddView((android.view.View)(_editnote.getObject()),_ma,(int) (_lh*5),_scrollviewmeetingedit.getWidth()-_ma,2*_lh-2);
// Final scroll height. With _lh = 48 this is 340 px, which covers the note's bottom at 334.
_panel.setHeight((int) (7*_lh+4));
return "";
}
/**
 * Reads the panel's visibility flag, which stays true through the fade-out until the animation-end
 * handler clears it.
 */
public boolean  _isvisible() throws Exception{
return _panelmeetingedit.getVisible();
}
/**
 * Opens a date picker prefilled from the tapped label. Text that is empty or fails to parse falls
 * back to now. OK writes the picked date back with the two-space padding; Cancel leaves the label
 * unchanged.
 */
public String  _labeldate_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dialog = null;
String _s = "";
int _res = 0;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
// Sender(ba) gives the label that raised the click, so the handler writes back into whichever
// label was tapped.
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// DateParse and Date both use the global date format, so it is set before parsing.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// Trimming removes the display padding added by _clearmeetingeditdata, _loadmeetingeditdata and
// this handler.
_s = _sender.getText().trim();
if ((_s).equals("")) { 
_dialog.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 }else {
try { 
_dialog.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_s));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_dialog.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
 };
_dialog.setShowCalendar(anywheresoftware.b4a.keywords.Common.False);
// Only a POSITIVE response writes a new date back to the label.
_res = _dialog.Show("","Datum","OK","","Abbrechen",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sender.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_dialog.getDateTicks())));
 };
return "";
}
/**
 * Time counterpart of _labeldate_click: HH:mm parsing, a fallback to now, a 24-hour picker, and
 * write-back with two-space padding only on OK.
 */
public String  _labeltime_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _dialog = null;
String _s = "";
int _res = 0;
_sender = new anywheresoftware.b4a.objects.LabelWrapper();
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
_sender.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_s = _sender.getText().trim();
if ((_s).equals("")) { 
_dialog.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 }else {
try { 
_dialog.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_s));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_dialog.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
 };
_dialog.setIs24Hours(anywheresoftware.b4a.keywords.Common.True);
_res = _dialog.Show("","Uhrzeit","OK","","Abbrechen",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sender.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_dialog.getTimeTicks())));
 };
return "";
}
/**
 * Fills the form from the Meetings row whose Meet_ID equals _editmeetid, and does nothing for an
 * empty id. If no row matches, the freshly built empty fields stay, including an empty user. The
 * cursor is closed whether or not a row was found.
 */
public String  _loadmeetingeditdata() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
if ((_editmeetid).equals("") == false) { 
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The id is bound as a query parameter; only the first matching row is read.
_cursor.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Meetings Where Meet_ID=?",new String[]{_editmeetid})));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
// A NULL Date column shows an empty label; otherwise the stored value is converted to display form
// and padded.
if (_cursor.GetString("Date")== null) { 
_labeldate.setText(BA.ObjectToCharSequence(""));
 }else {
_labeldate.setText(BA.ObjectToCharSequence("  "+_globalcodes._sqldatetostring(ba,_cursor.GetString("Date"))));
 };
// Same handling for Time: NULL gives an empty label, otherwise the value is converted and padded.
if (_cursor.GetString("Time")== null) { 
_labeltime.setText(BA.ObjectToCharSequence(""));
 }else {
_labeltime.setText(BA.ObjectToCharSequence("  "+_globalcodes._sqltimetostring(ba,_cursor.GetString("Time"))));
 };
// stored values 1..7 select the matching entry, anything else falls back to "-"
switch (BA.switchObjectToInt(_cursor.GetInt("Typ"),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
_spinnertyp.setSelectedIndex((int) (1));
 break; }
case 1: {
_spinnertyp.setSelectedIndex((int) (2));
 break; }
case 2: {
_spinnertyp.setSelectedIndex((int) (3));
 break; }
case 3: {
_spinnertyp.setSelectedIndex((int) (4));
 break; }
case 4: {
_spinnertyp.setSelectedIndex((int) (5));
 break; }
case 5: {
_spinnertyp.setSelectedIndex((int) (6));
 break; }
case 6: {
_spinnertyp.setSelectedIndex((int) (7));
 break; }
default: {
_spinnertyp.setSelectedIndex((int) (0));
 break; }
}
;
// Stored Way 1 or 2 selects the same index. 0 or any other value selects index 0, "Eingang".
switch (BA.switchObjectToInt(_cursor.GetInt("Way"),(int) (1),(int) (2))) {
case 0: {
_spinnerway.setSelectedIndex((int) (1));
 break; }
case 1: {
_spinnerway.setSelectedIndex((int) (2));
 break; }
default: {
_spinnerway.setSelectedIndex((int) (0));
 break; }
}
;
// User and Note are copied as stored, without padding or conversion.
_edituser.setText(BA.ObjectToCharSequence(_cursor.GetString("User")));
_editnote.setText(BA.ObjectToCharSequence(_cursor.GetString("Note")));
 };
_cursor.Close();
 };
return "";
}
public String  _panelmeetingeditbottom_click() throws Exception{
return "";
}
/**
 * Opens the form for the given id, or for a new record if the id is empty after trimming. Calls
 * while the panel is still visible, including during its fade-out, are ignored.
 */
public String  _show(String _editid) throws Exception{
if (_isvisible()==anywheresoftware.b4a.keywords.Common.False) { 
// The dim panel is shown first, then the edit panel is brought to the front so it sits above the
// dim layer.
_dpanel._show();
_panelmeetingedit.BringToFront();
_editmeetid = _editid.trim();
// The rows are rebuilt before filling because both fill methods write into the views this call
// creates.
_initializemeetingeditcomponents();
if ((_editmeetid).equals("")) { 
_labelmeetingedittitle.setText(BA.ObjectToCharSequence(" Neue Dokumentation"));
_clearmeetingeditdata();
 }else {
_labelmeetingedittitle.setText(BA.ObjectToCharSequence(" Dokumentation bearbeiten"));
_loadmeetingeditdata();
 };
// The panel is made visible before the fade-in starts, so the animation runs on a shown view.
_panelmeetingedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ainanimation.Start((android.view.View)(_panelmeetingedit.getObject()));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
