/*
 * Runs a modal appointment editor that fades in over a dimmed screen and saves to the Termine
 * table. `_initialize` builds the outer frame once: a title bar, a scroll view, and a bottom bar
 * with Cancel and Save. Each `_show` reloads the shared contacts list and rebuilds the form rows
 * in the scroll view, then either fills defaults for a new appointment or loads an existing one by
 * id. The Save handler validates the input and runs a parameterised INSERT or UPDATE. `_hide`
 * clears the shared contacts list and fades the panel out. The panel's visibility is the one flag
 * that `_show`, `_hide` and the animation end handler all check.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

public class termineditmodul extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class. It is filled once, by the first
     * instance whose BA is created, and handed to each later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA on the first call only, then runs class_globals to replace every
     * view field with a fresh, not yet initialised wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.termineditmodul");
            // Only the first instance ever scans the class for subs; later instances reuse the
            // static table.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked directly by reflection; otherwise it is raised as
        // an event through BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", de.selrelia.termplan.termineditmodul.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Dimming overlay behind the dialog; `_initialize` passes it this instance with the event prefix
 * "DimPanel", so a click on it arrives in `_dimpanel_click`.
 */
public de.selrelia.termplan.dimpanel _dpanel = null;
/**
 * Outer dialog panel. Its visibility is the open or closed state that `_isvisible` reports.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelterminedit = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltermineditbottom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontermineditsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontermineditcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelterminedittitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewterminedit = null;
/**
 * Canvas bound to the title label, used once in `_initialize` to draw the underline.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _lcanvas = null;
/**
 * Callback target set by `_initialize`; `_adimpanel_touch` calls `<_aeventname>_Click` on it when
 * that sub exists.
 */
public Object _amodule = null;
public String _aeventname = "";
/**
 * Keyboard helper, used only to close the soft keyboard when the dialog hides.
 */
public anywheresoftware.b4a.objects.IME _ime1 = null;
/**
 * Id of the appointment being edited; an empty string means a new appointment. `_show` sets it,
 * and Save sets it to the fresh id when it inserts.
 */
public String _editterminid = "";
/**
 * Fade animations of 200 ms each: in runs 0 to 1 when shown, out runs 1 to 0 when hidden.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcolorcaption = null;
/**
 * Colour swatch: background and text colour always hold the same value, and the text colour is
 * what Save and the colour picker read.
 */
public anywheresoftware.b4a.objects.LabelWrapper _labelcolor = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldatecaption = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltimebegincaption = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltimebegin = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltimeendcaption = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltimeend = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcontact = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnercontact = null;
public anywheresoftware.b4a.objects.LabelWrapper _labellocation = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editlocation = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldescription = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editdescription = null;
/**
 * Offered only when editing an existing appointment; when checked, Save inserts a copy under a new
 * id instead of updating.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxasnew = null;
public dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * Adds _minuten to an "HH:mm" string via dateutils and returns the result in the same format.
 * Example: 60 and "14:37" give "15:37". Input that fails to parse is recorded as the last
 * exception and yields "00:00". It sets the shared time format to HH:mm as a side effect.
 */
public String  _addtimeminutes(int _minuten,String _teingabe) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
 try {
long _tick1 = 0L;
dateutils._period _p = null;
_tick1 = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_teingabe);
_p = new dateutils._period();
_p.Minutes = _minuten;
_tick1 = _dateutils._addperiod(ba,_tick1,_p);
return anywheresoftware.b4a.keywords.Common.DateTime.Time(_tick1);
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
return "00:00";
 }
}
/**
 * Touch handler with the prefix "aDimPanel": on release it forwards a click to the caller's
 * `<_aeventname>_Click` sub, if that sub exists, and then closes the dialog in every case.
 */
public String  _adimpanel_touch(int _action,float _x,float _y) throws Exception{
 // 1 = touch released
if ((_action==1)) { 
// SubExists guards the call, so a caller without that sub is simply skipped.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_amodule,_aeventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_amodule,_aeventname+"_Click");
 };
_hide();
 };
return "";
}
/**
 * Runs when the fade-out ends. Only here does the panel turn invisible, so until the 200 ms fade
 * finishes `_isvisible` stays true and `_show` calls are ignored.
 */
public String  _aoutanimation_animationend() throws Exception{
// Dropping the form rows here is harmless because `_show` rebuilds them through
// `_initializetermineditcomponents` every time.
_scrollviewterminedit.getPanel().RemoveAllViews();
_panelterminedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _buttontermineditcancel_click() throws Exception{
_hide();
return "";
}
/**
 * Validates the form and writes it to Termine. Checks run in order: a non-blank title, a non-blank
 * date, and then start and end times accepted by checkstartendtime; the first failure shows a hint
 * and leaves the dialog open. On a successful write it shows a toast, hides the dialog and calls
 * TermineUpdate in main.
 */
public String  _buttontermineditsave_click() throws Exception{
String _sqldate = "";
String _query = "";
anywheresoftware.b4a.objects.collections.List _queryargs = null;
String _starttime = "";
String _endtime = "";
boolean _new = false;
String _sqltime = "";
int _period = 0;
String _hexcolor = "";
int _k = 0;
String _contactid = "";
de.selrelia.termplan.globalcodes._contactslistdata _ccontact = null;
if (_edittitle.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Bitte einen Titel angeben!"),BA.ObjectToCharSequence("Hinweis"),ba);
 }else 
{ if (_labeldate.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Bitte ein Datum angeben!"),BA.ObjectToCharSequence("Hinweis"),ba);
 }else {
// The value labels carry a leading two-space pad, so every read trims it away first.
_starttime = _labeltimebegin.getText().trim();
_endtime = _labeltimeend.getText().trim();
if ((_globalcodes._checkstartendtime(ba,_starttime,_endtime))) { 
_new = false;
// An empty id always inserts; an existing id inserts only when the "save as new" box is checked,
// and otherwise updates.
if ((_editterminid).equals("")) { 
_new = anywheresoftware.b4a.keywords.Common.True;
 }else {
_new = _checkboxasnew.getChecked();
 };
_sqldate = _globalcodes._stringtosqldate(ba,_labeldate.getText());
_sqltime = _globalcodes._stringtosqltime(ba,_starttime);
_period = _globalcodes._getterminperiod(ba,_sqltime,_endtime);
// Index 1 of the default hex colours is the fallback when the swatch colour matches no palette
// entry.
_hexcolor = _globalcodes._defaulthexcolors[1];
{
final int step104 = 1;
final int limit104 = (int) (_globalcodes._defaultcolors.length-1);
// Compares the swatch text colour with each palette entry and takes the hex string at the same
// index. A later match overwrites an earlier one. Example: a colour equal to `_defaultcolors[3]`
// stores `_defaulthexcolors[3]`. The two arrays are read as parallel lists.
for (_k = (int) (0) ; (step104 > 0 && _k <= limit104) || (step104 < 0 && _k >= limit104); _k = ((int)(0 + _k + step104)) ) {
if (_labelcolor.getTextColor()==_globalcodes._defaultcolors[_k]) { 
_hexcolor = _globalcodes._defaulthexcolors[_k];
 };
 }
};
_contactid = "";
// A selected index of -1 means no selection and leaves the contact id empty. Any other index is
// usable directly in `_contactslist` because the spinner was filled from that list in the same
// order.
if (_spinnercontact.getSelectedIndex()>-1) { 
_ccontact = new de.selrelia.termplan.globalcodes._contactslistdata();
_ccontact = (de.selrelia.termplan.globalcodes._contactslistdata)(_globalcodes._contactslist.Get(_spinnercontact.getSelectedIndex()));
_contactid = _ccontact.ID;
 };
 // Values are bound as parameters so quotes in user text cannot break the statement
if (_new==anywheresoftware.b4a.keywords.Common.True) { 
// New ids are drawn with the "TM" prefix against the Termin_ID column. An empty result aborts the
// save with the dialog still open, and `_editterminid` is then empty.
_editterminid = _globalcodes._createnewid(ba,"TM","Termine","Termin_ID");
if ((_editterminid).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fehler beim Erstellen einer neuen ID"),BA.ObjectToCharSequence("Termin"),ba);
return "";
 };
// Only nine values are bound; Contact, Stamp, Remind, RemDate and RemTime get fixed literals in
// the statement itself.
_query = ("INSERT INTO Termine (Termin_ID,Contact_ID,Date,Time,Period,Contact,Title,Location,Description,Stamp,Remind,RemDate,RemTime,Color) VALUES (?,?,?,?,?,'',?,?,?,'0','0','','',?)");
_queryargs = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_editterminid,_contactid,_sqldate,_sqltime,BA.NumberToString(_period),_edittitle.getText(),_editlocation.getText(),_editdescription.getText(),_hexcolor});
 }else {
// The update sets only the form's columns, so Stamp, Remind, RemDate and RemTime keep their stored
// values.
_query = ("UPDATE Termine SET Contact_ID=?,Date=?,Time=?,Period=?,Title=?,Location=?,Description=?,Color=? WHERE Termin_ID=?");
_queryargs = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_contactid,_sqldate,_sqltime,BA.NumberToString(_period),_edittitle.getText(),_editlocation.getText(),_editdescription.getText(),_hexcolor,_editterminid});
 };
// `_hide` runs only after the write succeeds. If the write throws, the message box appears and the
// user's input stays in place for another try.
try { _globalcodes._tpsql.ExecNonQuery2(_query,_queryargs);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Termin wurden gespeichert"),anywheresoftware.b4a.keywords.Common.False);
_hide();
// Lets main refresh its appointment display after the dialog has started closing.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_main.getObject(),"TermineUpdate");
 } 
       catch (Exception e119) {
			ba.setLastException(e119);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Termin wurde nicht gespeichert!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fehlerhafte Zeitangaben!"),BA.ObjectToCharSequence("Hinweis"),ba);
 };
 };
 };
return "";
}
/**
 * Resets every field to a fresh wrapper; views must still be initialised in `_initialize` or
 * `_initializetermineditcomponents` before use.
 */
public String  _class_globals() throws Exception{
_dpanel = new de.selrelia.termplan.dimpanel();
_panelterminedit = new anywheresoftware.b4a.objects.PanelWrapper();
_paneltermineditbottom = new anywheresoftware.b4a.objects.PanelWrapper();
_buttontermineditsave = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttontermineditcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_labelterminedittitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewterminedit = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_lcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_amodule = new Object();
_aeventname = "";
_ime1 = new anywheresoftware.b4a.objects.IME();
_editterminid = "";
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_edittitle = new anywheresoftware.b4a.objects.EditTextWrapper();
_labelcolorcaption = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcolor = new anywheresoftware.b4a.objects.LabelWrapper();
_labeldatecaption = new anywheresoftware.b4a.objects.LabelWrapper();
_labeldate = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltimebegincaption = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltimebegin = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltimeendcaption = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltimeend = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcontact = new anywheresoftware.b4a.objects.LabelWrapper();
_spinnercontact = new anywheresoftware.b4a.objects.SpinnerWrapper();
_labellocation = new anywheresoftware.b4a.objects.LabelWrapper();
_editlocation = new anywheresoftware.b4a.objects.EditTextWrapper();
_labeldescription = new anywheresoftware.b4a.objects.LabelWrapper();
_editdescription = new anywheresoftware.b4a.objects.EditTextWrapper();
_checkboxasnew = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * Fills the form with defaults for a new appointment: empty texts, the default colour, the date of
 * _startticks, a one-hour slot, and the active contact preselected. It must run after
 * `_initializetermineditcomponents` because it writes into the views that method creates.
 */
public String  _cleartermineditdata(long _startticks) throws Exception{
de.selrelia.termplan.globalcodes._contactslistdata _ccontact = null;
String _starttime = "";
String _endtime = "";
int _k = 0;
_ccontact = new de.selrelia.termplan.globalcodes._contactslistdata();
_edittitle.setText(BA.ObjectToCharSequence(""));
_labelcolor.setColor((int) (_globalcodes._getcolorfromhex(ba,_globalcodes._defaulthexcolors[(int) (1)])));
_labelcolor.setTextColor((int) (_globalcodes._getcolorfromhex(ba,_globalcodes._defaulthexcolors[(int) (1)])));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// The date uses dd.MM.yyyy, the same format `_labeldate_click` parses back, plus the two-space
// pad.
_labeldate.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_startticks)));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
 // Default slot: the next full hour, one hour long
_starttime = _addtimeminutes((int) (60),anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// Example at 14:37: start becomes "15:37" and end "16:37", and the next two lines cut both to
// whole hours, giving 15:00 and 16:00.
_endtime = _addtimeminutes((int) (60),_starttime);
// Taking the first two characters relies on the HH:mm format, which always has a two-digit hour.
_starttime = _starttime.substring((int) (0),(int) (2))+":00";
_endtime = _endtime.substring((int) (0),(int) (2))+":00";
_labeltimebegin.setText(BA.ObjectToCharSequence("  "+_starttime));
_labeltimeend.setText(BA.ObjectToCharSequence("  "+_endtime));
// Index 0 is the default and stays selected when no contact matches `_activecontactid`.
_spinnercontact.setSelectedIndex((int) (0));
{
final int step12 = 1;
final int limit12 = (int) (_globalcodes._contactslist.getSize()-1);
for (_k = (int) (0) ; (step12 > 0 && _k <= limit12) || (step12 < 0 && _k >= limit12); _k = ((int)(0 + _k + step12)) ) {
_ccontact = (de.selrelia.termplan.globalcodes._contactslistdata)(_globalcodes._contactslist.Get(_k));
if (_globalcodes._activecontactid.equals(_ccontact.ID)) { 
_spinnercontact.setSelectedIndex(_k);
break;
 };
 }
};
_editlocation.setText(BA.ObjectToCharSequence(""));
_editdescription.setText(BA.ObjectToCharSequence(""));
// The checkbox only exists on the form when an id is set, so it is reset only in that case.
if ((_editterminid).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_checkboxasnew.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Click on the dimmed background behaves like Cancel.
 */
public String  _dimpanel_click() throws Exception{
_hide();
return "";
}
/**
 * Closes the dialog: hides the keyboard, empties the shared contacts list, starts the fade-out and
 * hides the dim panel. The panel itself turns invisible in `_aoutanimation_animationend`. Calls
 * made while the dialog is already hidden do nothing.
 */
public String  _hide() throws Exception{
if (_isvisible()==anywheresoftware.b4a.keywords.Common.True) { 
_ime1.HideKeyboard(ba);
// The contacts list is refilled by `_show`, so spinner indexes stay valid only while the dialog is
// open.
_globalcodes._contactslist.Clear();
_aoutanimation.Start((android.view.View)(_panelterminedit.getObject()));
_dpanel._hide();
 };
return "";
}
/**
 * Must be called once before `_show`. It stores the callback target and event name, builds the dim
 * panel, the animations and the outer frame with its title, scroll view and button bar, and then
 * leaves the dialog hidden.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activitythis,Object _module,String _eventname,int _top,int _width) throws Exception{
innerInitialize(_ba);
int _titleheight = 0;
int _barsize = 0;
_amodule = _module;
_aeventname = _eventname;
// The dim panel gets this instance as its callback target with the "DimPanel" prefix, which routes
// its click to `_dimpanel_click`.
_dpanel._initialize(ba,_activitythis,this,"DimPanel",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panelterminedit.Initialize(ba,"PanelTerminEdit");
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
 // Landscape gets a narrower, taller dialog than portrait
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
_activitythis.AddView((android.view.View)(_panelterminedit.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba));
 }else {
_activitythis.AddView((android.view.View)(_panelterminedit.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
 };
_panelterminedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelterminedittitle.Initialize(ba,"LabelTerminEditTitle");
// Title height is the measured height of "123" at 1.2 times the toolbar text size, plus 4 dip; the
// title label, its underline and the scroll view offset all use it.
_titleheight = (int) (_globalcodes._getlabelheightfromtextsize(ba,_activitythis,(int) (_globalcodes._toobartextsize*1.2),"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_panelterminedit.AddView((android.view.View)(_labelterminedittitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(int) (0),_panelterminedit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_titleheight);
_labelterminedittitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_labelterminedittitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelterminedittitle.setTextSize((float) (_globalcodes._toobartextsize*1.2));
_labelterminedittitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labelterminedittitle.setText(BA.ObjectToCharSequence("Termin"));
// Drawing on the title label's canvas puts a 2 dip line in the title colour 2 dip above the
// label's bottom edge, across its full width.
_lcanvas.Initialize((android.view.View)(_labelterminedittitle.getObject()));
_lcanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 // Underline below the title
_lcanvas.DrawLine((float) (0),(float) (_titleheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(float) (_labelterminedittitle.getWidth()),(float) (_titleheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_paneltermineditbottom.Initialize(ba,"PanelTerminEditBottom");
// The inner height passed here is only a start value; `_initializetermineditcomponents` sets the
// real content height.
_scrollviewterminedit.Initialize(ba,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight));
_buttontermineditsave.Initialize(ba,"ButtonTerminEditSave");
_buttontermineditcancel.Initialize(ba,"ButtonTerminEditCancel");
// Bar size is the height of "123" at toolbar size plus 4 dip. The panel is wrapped as an activity
// only so the measuring helper can use it.
_barsize = (int) (_globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_panelterminedit.getObject())),_globalcodes._toobartextsize,"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The scroll view fills the gap between the title and the bar: top = title + 4 dip, height = panel
// height - title - bar - 10 dip, with a 2%x margin on each side.
_panelterminedit.AddView((android.view.View)(_scrollviewterminedit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_titleheight),_panelterminedit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),(int) (_panelterminedit.getHeight()-_titleheight-_barsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_scrollviewterminedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// The button bar sits flush with the bottom edge and is bar size + 12 dip tall.
_panelterminedit.AddView((android.view.View)(_paneltermineditbottom.getObject()),(int) (0),(int) (_panelterminedit.getHeight()-_barsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),_panelterminedit.getWidth(),(int) (_barsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_paneltermineditbottom.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_globalcodes._setbuttoncolors(ba,_buttontermineditcancel,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
// Cancel takes the left half starting at 2%x, and Save the right half starting at half + 1%x. Each
// is half the bar width minus 3%x wide, which leaves a 4%x gap between them.
_paneltermineditbottom.AddView((android.view.View)(_buttontermineditcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_paneltermineditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),(int) (_barsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_buttontermineditcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttontermineditcancel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttontermineditcancel.setTextSize(_globalcodes._toobartextsize);
_buttontermineditcancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_buttontermineditcancel.setText(BA.ObjectToCharSequence("Abbrechen"));
_globalcodes._setbuttoncolors(ba,_buttontermineditsave,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_paneltermineditbottom.AddView((android.view.View)(_buttontermineditsave.getObject()),(int) (_paneltermineditbottom.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_paneltermineditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),(int) (_barsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_buttontermineditsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttontermineditsave.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttontermineditsave.setTextSize(_globalcodes._toobartextsize);
_buttontermineditsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttontermineditsave.setText(BA.ObjectToCharSequence("Speichern"));
_ime1.Initialize("IME1");
_editterminid = "";
// At this point the id is empty, so this first build has no checkbox row; `_show` rebuilds the
// rows with the real id.
_initializetermineditcomponents();
_panelterminedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Rebuilds the form inside the scroll view as a grid of rows with height _rh. Row k starts at k
 * times _rh, captions sit right-aligned in column 0 and inputs fill the rest. Rows are: title,
 * colour, date, begin, end, contact, location, a two-row description, and, when an id is set, the
 * "save as new" checkbox. It must run after `_globalcodes._contactslist` is filled, because the
 * spinner copies it.
 */
public String  _initializetermineditcomponents() throws Exception{
de.selrelia.termplan.globalcodes._contactslistdata _ccontact = null;
anywheresoftware.b4a.objects.PanelWrapper _rpanel = null;
int _fs = 0;
int _rh = 0;
int _lw = 0;
int _k2 = 0;
int _rows = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _lblreflect = null;
_rpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rpanel = _scrollviewterminedit.getPanel();
_fs = _globalcodes._getsettingstextsize(ba);
 // Row height and caption column width
_rh = (int) (_globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_rpanel.getObject())),_fs,"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
// The caption column is as wide as "Beschreibung: ", the widest caption, plus 6 dip, so every
// caption fits on one line.
_lw = (int) (_globalcodes._gettextwidth(ba,"Beschreibung: ",_fs,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
// Views from an earlier build are dropped and the scroll position is reset, so each `_show` starts
// at the top of a clean form.
_rpanel.RemoveAllViews();
_rpanel.setHeight(_rh);
_scrollviewterminedit.setScrollPosition((int) (0));
_ccontact = new de.selrelia.termplan.globalcodes._contactslistdata();
_labeltitle.Initialize(ba,"LabelTitle");
_labeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltitle.setTextSize((float) (_fs));
_labeltitle.setText(BA.ObjectToCharSequence("Titel: "));
_labeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblreflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lblreflect.Target = (Object)(_labeltitle.getObject());
// Forces the caption onto one line through reflection so it cannot wrap into the next row. Each
// caption and value label below repeats this.
_lblreflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
// Each cell is 2 px narrower and shorter than its slot, which leaves a thin gap between cells.
_rpanel.AddView((android.view.View)(_labeltitle.getObject()),(int) (0),(int) (0*_rh),(int) (_lw-2),(int) (_rh-2));
_edittitle.Initialize(ba,"EditTitle");
_edittitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittitle.setTextSize((float) (_fs));
_edittitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittitle.setText(BA.ObjectToCharSequence(""));
_edittitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_rpanel.AddView((android.view.View)(_edittitle.getObject()),_lw,(int) (0*_rh),(int) (_scrollviewterminedit.getWidth()-_lw),(int) (_rh-2));
// An empty event name means this caption raises no events.
_labelcolorcaption.Initialize(ba,"");
_labelcolorcaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelcolorcaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelcolorcaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcolorcaption.setTextSize((float) (_fs));
_labelcolorcaption.setText(BA.ObjectToCharSequence("Farbe: "));
_labelcolorcaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblreflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lblreflect.Target = (Object)(_labelcolorcaption.getObject());
_lblreflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_rpanel.AddView((android.view.View)(_labelcolorcaption.getObject()),(int) (0),(int) (1*_rh),(int) (_lw-2),(int) (_rh-2));
_labelcolor.Initialize(ba,"LabelColor");
// The initial swatch colour; `_cleartermineditdata` or `_loadtermineditdata` replace it right
// after each build.
_labelcolor.setColor((int) (_globalcodes._getcolorfromhex(ba,"#005499")));
_labelcolor.setTextColor((int) (_globalcodes._getcolorfromhex(ba,"#005499")));
_labelcolor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcolor.setText(BA.ObjectToCharSequence(""));
_labelcolor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_rpanel.AddView((android.view.View)(_labelcolor.getObject()),_lw,(int) (1*_rh),(int) (_scrollviewterminedit.getWidth()-_lw),(int) (_rh-2));
_labeldatecaption.Initialize(ba,"");
_labeldatecaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeldatecaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeldatecaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeldatecaption.setTextSize((float) (_fs));
_labeldatecaption.setText(BA.ObjectToCharSequence("Datum: "));
_labeldatecaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblreflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lblreflect.Target = (Object)(_labeldatecaption.getObject());
_lblreflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_rpanel.AddView((android.view.View)(_labeldatecaption.getObject()),(int) (0),(int) (2*_rh),(int) (_lw-2),(int) (_rh-2));
_labeldate.Initialize(ba,"LabelDate");
_labeldate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeldate.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_labeldate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeldate.setTextSize((float) (_fs));
_labeldate.setText(BA.ObjectToCharSequence(""));
_labeldate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblreflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lblreflect.Target = (Object)(_labeldate.getObject());
_lblreflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_rpanel.AddView((android.view.View)(_labeldate.getObject()),_lw,(int) (2*_rh),(int) (_scrollviewterminedit.getWidth()-_lw),(int) (_rh-2));
_labeltimebegincaption.Initialize(ba,"");
_labeltimebegincaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltimebegincaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltimebegincaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltimebegincaption.setTextSize((float) (_fs));
_labeltimebegincaption.setText(BA.ObjectToCharSequence("Beginn: "));
_labeltimebegincaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblreflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lblreflect.Target = (Object)(_labeltimebegincaption.getObject());
_lblreflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_rpanel.AddView((android.view.View)(_labeltimebegincaption.getObject()),(int) (0),(int) (3*_rh),(int) (_lw-2),(int) (_rh-2));
// Begin and end both use the "LabelTime" prefix, so one handler serves both and tells them apart
// by Sender.
_labeltimebegin.Initialize(ba,"LabelTime");
_labeltimebegin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltimebegin.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_labeltimebegin.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltimebegin.setTextSize((float) (_fs));
_labeltimebegin.setText(BA.ObjectToCharSequence(""));
_labeltimebegin.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblreflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lblreflect.Target = (Object)(_labeltimebegin.getObject());
_lblreflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_rpanel.AddView((android.view.View)(_labeltimebegin.getObject()),_lw,(int) (3*_rh),(int) (_scrollviewterminedit.getWidth()-_lw),(int) (_rh-2));
_labeltimeendcaption.Initialize(ba,"");
_labeltimeendcaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltimeendcaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltimeendcaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltimeendcaption.setTextSize((float) (_fs));
_labeltimeendcaption.setText(BA.ObjectToCharSequence("Ende: "));
_labeltimeendcaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblreflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lblreflect.Target = (Object)(_labeltimeendcaption.getObject());
_lblreflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_rpanel.AddView((android.view.View)(_labeltimeendcaption.getObject()),(int) (0),(int) (4*_rh),(int) (_lw-2),(int) (_rh-2));
_labeltimeend.Initialize(ba,"LabelTime");
_labeltimeend.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltimeend.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_labeltimeend.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltimeend.setTextSize((float) (_fs));
_labeltimeend.setText(BA.ObjectToCharSequence(""));
_labeltimeend.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblreflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lblreflect.Target = (Object)(_labeltimeend.getObject());
_lblreflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_rpanel.AddView((android.view.View)(_labeltimeend.getObject()),_lw,(int) (4*_rh),(int) (_scrollviewterminedit.getWidth()-_lw),(int) (_rh-2));
_labelcontact.Initialize(ba,"LabelContact");
_labelcontact.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelcontact.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelcontact.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcontact.setTextSize((float) (_fs));
_labelcontact.setText(BA.ObjectToCharSequence("Kontakt: "));
_labelcontact.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblreflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lblreflect.Target = (Object)(_labelcontact.getObject());
_lblreflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_rpanel.AddView((android.view.View)(_labelcontact.getObject()),(int) (0),(int) (5*_rh),(int) (_lw-2),(int) (_rh-2));
_spinnercontact.Initialize(ba,"SpinnerContact");
_spinnercontact.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnercontact.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnercontact.setTextSize((float) (_fs));
_spinnercontact.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnercontact.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// The spinner mirrors `_contactslist` index for index, which Save and the preselection loops
// depend on.
_spinnercontact.Clear();
 // The first entry is shown without a place
{
final int step70 = 1;
final int limit70 = (int) (_globalcodes._contactslist.getSize()-1);
for (_k2 = (int) (0) ; (step70 > 0 && _k2 <= limit70) || (step70 < 0 && _k2 >= limit70); _k2 = ((int)(0 + _k2 + step70)) ) {
_ccontact = (de.selrelia.termplan.globalcodes._contactslistdata)(_globalcodes._contactslist.Get(_k2));
if (_k2==0) { 
_spinnercontact.Add(_ccontact.Name);
 }else {
_spinnercontact.Add(_ccontact.Name+" ("+_ccontact.Place+")");
 };
 }
};
// Preselects the first contact whose ID equals `_activecontactid`, and otherwise index 0.
_spinnercontact.setSelectedIndex((int) (0));
{
final int step77 = 1;
final int limit77 = (int) (_globalcodes._contactslist.getSize()-1);
for (_k2 = (int) (0) ; (step77 > 0 && _k2 <= limit77) || (step77 < 0 && _k2 >= limit77); _k2 = ((int)(0 + _k2 + step77)) ) {
_ccontact = (de.selrelia.termplan.globalcodes._contactslistdata)(_globalcodes._contactslist.Get(_k2));
if (_globalcodes._activecontactid.equals(_ccontact.ID)) { 
_spinnercontact.setSelectedIndex(_k2);
break;
 };
 }
};
_rpanel.AddView((android.view.View)(_spinnercontact.getObject()),_lw,(int) (5*_rh),(int) (_scrollviewterminedit.getWidth()-_lw),(int) (_rh-2));
_labellocation.Initialize(ba,"LabelLocation");
_labellocation.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labellocation.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labellocation.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labellocation.setTextSize((float) (_fs));
_labellocation.setText(BA.ObjectToCharSequence("Ort: "));
_labellocation.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblreflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lblreflect.Target = (Object)(_labellocation.getObject());
_lblreflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_rpanel.AddView((android.view.View)(_labellocation.getObject()),(int) (0),(int) (6*_rh),(int) (_lw-2),(int) (_rh-2));
_editlocation.Initialize(ba,"EditLocation");
_editlocation.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editlocation.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editlocation.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editlocation.setTextSize((float) (_fs));
_editlocation.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editlocation.setText(BA.ObjectToCharSequence(""));
_editlocation.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_rpanel.AddView((android.view.View)(_editlocation.getObject()),_lw,(int) (6*_rh),(int) (_scrollviewterminedit.getWidth()-_lw),(int) (_rh-2));
_labeldescription.Initialize(ba,"LabelDescription");
_labeldescription.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeldescription.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeldescription.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeldescription.setTextSize((float) (_fs));
_labeldescription.setText(BA.ObjectToCharSequence("Beschreibung: "));
_labeldescription.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblreflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lblreflect.Target = (Object)(_labeldescription.getObject());
_lblreflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_rpanel.AddView((android.view.View)(_labeldescription.getObject()),(int) (0),(int) (7*_rh),(int) (_lw-2),(int) (_rh-2));
_editdescription.Initialize(ba,"EditDescription");
_editdescription.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editdescription.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editdescription.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editdescription.setTextSize((float) (_fs));
_editdescription.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_editdescription.setText(BA.ObjectToCharSequence(""));
_editdescription.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
 // The description spans two rows
_rpanel.AddView((android.view.View)(_editdescription.getObject()),_lw,(int) (7*_rh),(int) (_scrollviewterminedit.getWidth()-_lw),(int) (2*_rh-2));
// Nine rows: seven single rows plus the two-row description; the checkbox adds a tenth.
_rows = 9;
if ((_editterminid).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_checkboxasnew.Initialize(ba,"CheckBoxAsNew");
_checkboxasnew.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_checkboxasnew.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_checkboxasnew.setTextSize((float) (_fs));
_checkboxasnew.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_checkboxasnew.setText(BA.ObjectToCharSequence("Als neuen Termin speichern"));
_checkboxasnew.setChecked(anywheresoftware.b4a.keywords.Common.False);
_rpanel.AddView((android.view.View)(_checkboxasnew.getObject()),(int) (0),(int) (9*_rh),_scrollviewterminedit.getWidth(),(int) (_rh-2));
_rows = 10;
 };
// Example with _rh = 50: nine rows give 454 px, ten give 504 px, which the scroll view then
// scrolls through.
_rpanel.setHeight((int) (_rows*_rh+4));
return "";
}
/**
 * The panel's visibility is the only open or closed state, and it stays true through the fade-out.
 */
public boolean  _isvisible() throws Exception{
return _panelterminedit.getVisible();
}
/**
 * Opens a colour picker limited to the default palette, starting at the swatch's current colour.
 * On OK, both background and text colour take the chosen value; the label comes from Sender, so
 * any label routed here is updated.
 */
public String  _labelcolor_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tlbl = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cdiag = null;
int _dres = 0;
_tlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_tlbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_cdiag = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_dres = 0;
_cdiag.setPalette(_globalcodes._defaultcolors);
_cdiag.setRGB(_tlbl.getTextColor());
// Show blocks until the dialog closes and returns which button was pressed; only POSITIVE applies
// the colour.
_dres = _cdiag.Show("Farbe","OK","","Abbrechen",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_dres==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_tlbl.setColor(_cdiag.getRGB());
_tlbl.setTextColor(_cdiag.getRGB());
 };
return "";
}
/**
 * Lets the user pick a date for the clicked label. The dialog starts at the label's date, or at
 * now when the label is empty or fails to parse as dd.MM.yyyy. On OK the label gets the padded new
 * date.
 */
public String  _labeldate_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tlbl = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd2 = null;
int _dres = 0;
String _datetext = "";
_tlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_tlbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_dd2 = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
// The format is set before parsing so that DateParse and the later Date output both use
// dd.MM.yyyy.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_datetext = _tlbl.getText().trim();
if ((_datetext).equals("")) { 
_dd2.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 }else {
try { _dd2.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datetext));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_dd2.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
 };
_dd2.setShowCalendar(anywheresoftware.b4a.keywords.Common.False);
_dres = _dd2.Show("","Datum","OK","","Abbrechen",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_dres==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_tlbl.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_dd2.getDateTicks())));
 };
return "";
}
/**
 * Same flow as the date picker, but for HH:mm times in a 24-hour dialog; it serves both the begin
 * and the end label.
 */
public String  _labeltime_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tlbl = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _td = null;
int _dres = 0;
String _timetext = "";
_tlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_tlbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_td = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_timetext = _tlbl.getText().trim();
if ((_timetext).equals("")) { 
_td.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 }else {
try { _td.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_timetext));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_td.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
 };
_td.setIs24Hours(anywheresoftware.b4a.keywords.Common.True);
_dres = _td.Show("","Uhrzeit","OK","","Abbrechen",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_dres==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_tlbl.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_td.getTimeTicks())));
 };
return "";
}
/**
 * Fills the form from the Termine row whose Termin_ID equals `_editterminid`. It does nothing for
 * an empty id or when no row matches, and it closes the cursor in both of those id-set cases. Only
 * the first row is read.
 */
public String  _loadtermineditdata() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _period = 0;
String _starttime = "";
de.selrelia.termplan.globalcodes._contactslistdata _ccontact = null;
String _cid = "";
int _k = 0;
int _colorcode = 0;
if ((_editterminid).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject(_globalcodes._tpsql.ExecQuery(("SELECT * FROM Termine Where Termin_ID='"+_editterminid+"'")));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_edittitle.setText(BA.ObjectToCharSequence(_cursor1.GetString("Title")));
_colorcode = 0;
// A blank stored colour falls back to default hex index 1, the same default as a new appointment.
if (_cursor1.GetString("Color").trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_colorcode = (int) (_globalcodes._getcolorfromhex(ba,_cursor1.GetString("Color")));
 }else {
_colorcode = (int) (_globalcodes._getcolorfromhex(ba,_globalcodes._defaulthexcolors[(int) (1)]));
 };
_labelcolor.setColor(_colorcode);
_labelcolor.setTextColor(_colorcode);
// A null Date or Time leaves the matching labels empty, and Save then rejects the form until the
// user fills them in.
if (_cursor1.GetString("Date")== null) { 
_labeldate.setText(BA.ObjectToCharSequence(""));
 }else {
_labeldate.setText(BA.ObjectToCharSequence("  "+_globalcodes._sqldatetostring(ba,_cursor1.GetString("Date"))));
 };
if (_cursor1.GetString("Time")== null) { 
_labeltimebegin.setText(BA.ObjectToCharSequence(""));
_labeltimeend.setText(BA.ObjectToCharSequence(""));
 }else {
_period = 0;
_starttime = _globalcodes._sqltimetostring(ba,_cursor1.GetString("Time"));
_labeltimebegin.setText(BA.ObjectToCharSequence("  "+_starttime));
 // Period is at least 5 minutes
try { _period = _cursor1.GetInt("Period");
if (_period<5) { 
_period = (int) (5);};
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
_period = (int) (5);
 };
_labeltimeend.setText(BA.ObjectToCharSequence("  "+_globalcodes._addtimeminutes(ba,anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_starttime),_period)));
 };
_ccontact = new de.selrelia.termplan.globalcodes._contactslistdata();
_cid = _cursor1.GetString("Contact_ID");
{
final int step35 = 1;
final int limit35 = (int) (_globalcodes._contactslist.getSize()-1);
for (_k = (int) (0) ; (step35 > 0 && _k <= limit35) || (step35 < 0 && _k >= limit35); _k = ((int)(0 + _k + step35)) ) {
_ccontact = (de.selrelia.termplan.globalcodes._contactslistdata)(_globalcodes._contactslist.Get(_k));
// Preselects the stored contact. When no ID matches, the spinner keeps the selection made while
// the rows were built.
if (_cid.equals(_ccontact.ID)) { 
_spinnercontact.setSelectedIndex(_k);
break;
 };
 }
};
_editlocation.setText(BA.ObjectToCharSequence(_cursor1.GetString("Location")));
_editdescription.setText(BA.ObjectToCharSequence(_cursor1.GetString("Description")));
 };
_cursor1.Close();
 };
return "";
}
/**
 * Handler for clicks on the button bar; it does nothing.
 */
public String  _paneltermineditbottom_click() throws Exception{
return "";
}
/**
 * Opens the dialog for _terminid, where an empty id means a new appointment. _startticks is used
 * only for the date of a new appointment. Calls made while the dialog is already visible are
 * ignored.
 */
public String  _show(String _terminid,long _startticks) throws Exception{
// The visibility guard makes repeated calls harmless while the dialog is open or still fading out.
// The order matters: the contacts list must be filled before the rows are built, since the spinner
// copies it, and the rows must exist before the clear or load step writes into them. The panel is
// brought in front of the dim panel so it sits above the overlay.
if (_isvisible()==anywheresoftware.b4a.keywords.Common.False) { 
_dpanel._show();
_panelterminedit.BringToFront();
_editterminid = _terminid.trim();
_globalcodes._fillcontactslist(ba);
_initializetermineditcomponents();
 // An empty id means a new appointment
if ((_editterminid).equals("")) { 
_labelterminedittitle.setText(BA.ObjectToCharSequence(" Neuer Termin"));
_cleartermineditdata(_startticks);
 }else {
_labelterminedittitle.setText(BA.ObjectToCharSequence(" Termin bearbeiten"));
_loadtermineditdata();
 };
_panelterminedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ainanimation.Start((android.view.View)(_panelterminedit.getObject()));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
