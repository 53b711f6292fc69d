/*
 * Builds and runs a modal task editor that fades in over a dimmed activity, with fields for
 * description, sector, priority, due date, completion, close date and contact, and writes the
 * result to the Tasks table. _initialize must be called first: it creates the BA context and the
 * field objects, lays out the fixed frame, and builds the form once before hiding it. _show
 * rebuilds the form rows, then either clears them for a new task or fills them from the row
 * matching the given Task_ID. Save inserts or updates through the shared SQL connection in
 * globalcodes and then notifies main through its TasksUpdate sub. Cancel, a tap on the dim panel,
 * or a finished save all go through _hide; the fade-out end handler clears the rows and makes the
 * panel invisible.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class taskeditmodul extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it from
     * this class and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public de.selrelia.termplan.dimpanel _dpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltaskedit = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltaskeditbottom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontaskeditsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontaskeditcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltaskedittitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewtaskedit = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _lcanvas = null;
/**
 * Calling module and event prefix from _initialize; _adimpanel_touch raises "<prefix>_Click" on
 * that module.
 */
public Object _amodule = null;
public String _aeventname = "";
public anywheresoftware.b4a.objects.IME _ime1 = null;
/**
 * Task_ID being edited; an empty string means a new task, and _buttontaskeditsave_click uses
 * exactly this test to choose INSERT over UPDATE.
 */
public String _edittaskid = "";
public anywheresoftware.b4a.objects.LabelWrapper _clicklabeldate = null;
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldescription = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editdescription = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsector = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnersector = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelpriority = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerpriority = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltaskdatecaption = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltaskdate = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcomplete = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnercomplete = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelclosedatecaption = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelclosedate = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcontact = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnercontact = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * Creates the BA context only once per instance, fills the shared sub table if it is still null,
 * then runs _class_globals so every wrapper field exists before _initialize touches it. In shell
 * mode that sub is called through reflection; otherwise it is raised as the "class_globals" event.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.taskeditmodul");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(ba)) {
        this.getClass().getMethod("_class_globals", de.selrelia.termplan.taskeditmodul.class).invoke(this, new Object[] {null});
    } else {
        ba.raiseEvent2(null, true, "class_globals", false);
    }
}
/**
 * Handles a touch on the dim panel. Only action value 1 (Android's MotionEvent ACTION_UP) reacts:
 * if the calling module has a "<prefix>_Click" sub, it is called first, and the editor is then
 * hidden. Every other action returns without effect.
 */
public String  _adimpanel_touch(int _action,float _x,float _y) throws Exception{
if (_action==1) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_amodule,_aeventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_amodule,_aeventname+"_Click");
 };
_hide();
 };
return "";
}
/**
 * Lays out the editor frame inside the parent activity and builds the form once; the _top and
 * _width parameters are not read here. Sequence: remember caller and prefix, create the dim panel
 * with this instance as its event target, size and place the main panel, add the underlined title,
 * the scroll view and the two-button bottom bar, then build the rows and hide the panel until
 * _show.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parentform,Object _callingmodule,String _handler,int _top,int _width) throws Exception{
innerInitialize(_ba);
int _lheight = 0;
int _bheight = 0;
_amodule = _callingmodule;
_aeventname = _handler;
// The dim panel gets this instance and the "DimPanel" event prefix, which matches the
// _dimpanel_click handler below.
_dpanel._initialize(ba,_parentform,this,"DimPanel",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_paneltaskedit.Initialize(ba,"PanelTaskEdit");
// Fade-in runs alpha 0 to 1 and fade-out 1 to 0, each over 200 ms with no repeat; the fade-out's
// "aOutAnimation" prefix ties its end event to _aoutanimation_animationend.
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
// landscape: narrower and taller panel, portrait: wider panel
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
// The panel is centered: left is 50%x minus half its width and top is 50%y minus half its height.
// On a 1000x600 landscape screen this gives left 200, width 600, top 30, height 540.
_parentform.AddView((android.view.View)(_paneltaskedit.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba));
 }else {
// Portrait case: width 90%x at left 5%x, height 70%y at top 15%y; on 600x1000 that is left 30,
// width 540, top 150, height 700.
_parentform.AddView((android.view.View)(_paneltaskedit.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
 };
_paneltaskedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltaskedittitle.Initialize(ba,"LabelTaskEditTitle");
// Title height is the measured height of sample text at 1.2 times the toolbar text size plus 4
// dip; it also sets the scroll view's top and the underline's vertical position.
_lheight = _globalcodes._getlabelheightfromtextsize(ba,_parentform,(int) (_globalcodes._toobartextsize*1.2),"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
// The title is inset by 1%x of the screen on each side, so its width is the panel width minus 2%x.
_paneltaskedit.AddView((android.view.View)(_labeltaskedittitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(int) (0),_paneltaskedit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_lheight);
_labeltaskedittitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_labeltaskedittitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltaskedittitle.setTextSize((float) (_globalcodes._toobartextsize*1.2));
_labeltaskedittitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labeltaskedittitle.setText(BA.ObjectToCharSequence("Aufgabe"));
// underline below the title
_lcanvas.Initialize((android.view.View)(_labeltaskedittitle.getObject()));
_lcanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The line sits 2 dip above the title's bottom edge and is drawn 2 dip thick across the full label
// width, so it stays inside the label.
_lcanvas.DrawLine((float) (0),(float) (_lheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(float) (_labeltaskedittitle.getWidth()),(float) (_lheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_paneltaskeditbottom.Initialize(ba,"PanelTaskEditBottom");
// The initial inner height is the screen height minus the toolbar height;
// _initializetaskeditcomponents later resets it to fit the rows.
_scrollviewtaskedit.Initialize(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight);
_buttontaskeditsave.Initialize(ba,"ButtonTaskEditSave");
_buttontaskeditcancel.Initialize(ba,"ButtonTaskEditCancel");
// Button height is the height of sample text at the toolbar text size plus 4 dip, measured with
// the main panel wrapped as an activity layout.
_bheight = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_paneltaskedit.getObject()))),_globalcodes._toobartextsize,"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
// The scroll view starts 4 dip below the title and leaves room for the bottom bar: height = panel
// height − title height − button height − 10 dip. Left and width use 2%x and 4%x of the screen,
// not of the panel.
_paneltaskedit.AddView((android.view.View)(_scrollviewtaskedit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_lheight,_paneltaskedit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),_paneltaskedit.getHeight()-_lheight-_bheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_scrollviewtaskedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// The bottom bar is button height plus 12 dip tall and is pinned to the panel's bottom edge, so it
// overlaps the lowest 2 dip of the scroll view's reserved space.
_paneltaskedit.AddView((android.view.View)(_paneltaskeditbottom.getObject()),(int) (0),_paneltaskedit.getHeight()-_bheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),_paneltaskedit.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))+_bheight);
_paneltaskeditbottom.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_globalcodes._setbuttoncolors(ba,_buttontaskeditcancel,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_paneltaskeditbottom.AddView((android.view.View)(_buttontaskeditcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_paneltaskeditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_bheight);
_buttontaskeditcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttontaskeditcancel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttontaskeditcancel.setTextSize((float) (_globalcodes._toobartextsize));
_buttontaskeditcancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_buttontaskeditcancel.setText(BA.ObjectToCharSequence("Abbrechen"));
_globalcodes._setbuttoncolors(ba,_buttontaskeditsave,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_paneltaskeditbottom.AddView((android.view.View)(_buttontaskeditsave.getObject()),(int) (_paneltaskeditbottom.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_paneltaskeditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_bheight);
_buttontaskeditsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttontaskeditsave.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttontaskeditsave.setTextSize((float) (_globalcodes._toobartextsize));
_buttontaskeditsave.setGravity(__c.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttontaskeditsave.setText(BA.ObjectToCharSequence("Speichern"));
// The IME object is used only by _hide to close the soft keyboard before fading out.
_ime1.Initialize("IME1");
_edittaskid = "";
// The form is built once here so every row view is an initialized view even before the first
// _show; _show rebuilds it each time.
_initializetaskeditcomponents();
_paneltaskedit.setVisible(__c.False);
return "";
}
/**
 * Visibility of the main panel is the editor's only open/closed state. During the fade-out it is
 * still true, so a _show call in that window does nothing.
 */
public boolean  _isvisible() throws Exception{
return _paneltaskedit.getVisible();
}
/**
 * Does nothing if already hidden. Otherwise it hides the keyboard, starts the fade-out and hides
 * the dim panel; the panel itself stays visible until the animation end event fires.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
_ime1.HideKeyboard(ba);
_aoutanimation.Start((android.view.View)(_paneltaskedit.getObject()));
_dpanel._hide();
 };
return "";
}
/**
 * Runs when the fade-out finishes: it drops all row views from the scroll panel and only then
 * marks the editor hidden, which lets _show open it again.
 */
public String  _aoutanimation_animationend() throws Exception{
_scrollviewtaskedit.getPanel().RemoveAllViews();
_paneltaskedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Bottom-bar click handler for the "PanelTaskEditBottom" prefix; it performs no action.
 */
public String  _paneltaskeditbottom_click() throws Exception{
return "";
}
/**
 * Creates a fresh wrapper for each view field; wrappers are empty until their Initialize calls in
 * _initialize or _initializetaskeditcomponents. The module references (_globalcodes, _main and
 * others) are not set here.
 */
public String  _class_globals() throws Exception{
_dpanel = new de.selrelia.termplan.dimpanel();
_paneltaskedit = new anywheresoftware.b4a.objects.PanelWrapper();
_paneltaskeditbottom = new anywheresoftware.b4a.objects.PanelWrapper();
_buttontaskeditsave = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttontaskeditcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_labeltaskedittitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewtaskedit = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_lcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_amodule = new Object();
_aeventname = "";
_ime1 = new anywheresoftware.b4a.objects.IME();
_edittaskid = "";
_clicklabeldate = new anywheresoftware.b4a.objects.LabelWrapper();
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_labeldescription = new anywheresoftware.b4a.objects.LabelWrapper();
_editdescription = new anywheresoftware.b4a.objects.EditTextWrapper();
_labelsector = new anywheresoftware.b4a.objects.LabelWrapper();
_spinnersector = new anywheresoftware.b4a.objects.SpinnerWrapper();
_labelpriority = new anywheresoftware.b4a.objects.LabelWrapper();
_spinnerpriority = new anywheresoftware.b4a.objects.SpinnerWrapper();
_labeltaskdatecaption = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltaskdate = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcomplete = new anywheresoftware.b4a.objects.LabelWrapper();
_spinnercomplete = new anywheresoftware.b4a.objects.SpinnerWrapper();
_labelclosedatecaption = new anywheresoftware.b4a.objects.LabelWrapper();
_labelclosedate = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcontact = new anywheresoftware.b4a.objects.LabelWrapper();
_spinnercontact = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
/**
 * Resets the editable values for a new task. Sector is not touched here because _show sets it
 * separately to the active sector.
 */
public String  _cleartaskeditdata() throws Exception{
_editdescription.setText(BA.ObjectToCharSequence(""));
_spinnerpriority.setSelectedIndex((int) (0));
_spinnercomplete.setSelectedIndex((int) (0));
_labeltaskdate.setText(BA.ObjectToCharSequence(""));
_labelclosedate.setText(BA.ObjectToCharSequence(""));
_spinnercontact.setSelectedIndex((int) (0));
return "";
}
/**
 * Shared click handler for both date labels, which are created with the same "ClickLabelDate"
 * prefix; Sender identifies which label was tapped, and only that label is updated.
 */
public String  _clicklabeldate_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _clabel = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _clickdialog = null;
int _result = 0;
String _cdate = "";
_clabel = new anywheresoftware.b4a.objects.LabelWrapper();
_clabel.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_clickdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
// DateTime's date format is shared state, so this dd.MM.yyyy setting also applies to every later
// DateTime.Date or DateParse call in the process.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// Trimming removes the two leading spaces that every date label carries, so a date such as "
// 05.03.2024" parses.
_cdate = _clabel.getText().trim();
if ((_cdate).equals("")) { 
_clickdialog.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 }else {
// An empty label or text that fails to parse both start the dialog at the current date; the parse
// exception is stored in BA and not shown.
try {
_clickdialog.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cdate));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_clickdialog.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
 };
_clickdialog.setShowCalendar(anywheresoftware.b4a.keywords.Common.False);
// Only the OK button writes a date back; cancelling leaves the label as it was, including empty.
_result = _clickdialog.Show("","Datum","OK","","Abbrechen",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The two-space prefix matches the format _loadtaskeditdata writes, so the labels look the same
// whichever way they were filled.
_clabel.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_clickdialog.getDateTicks())));
 };
return "";
}
/**
 * Dim-panel click event: closes the editor without saving, the same as Cancel.
 */
public String  _dimpanel_click() throws Exception{
_hide();
return "";
}
/**
 * Fills the rebuilt form from the Tasks row whose Task_ID equals _edittaskid; with an empty ID or
 * no matching row, the controls keep their default values from _initializetaskeditcomponents. Only
 * the first returned row is read.
 */
public String  _loadtaskeditdata() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _ccontactid = "";
int _i = 0;
if ((_edittaskid).equals("") == false) { 
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Tasks Where Task_ID=?",new String[]{_edittaskid}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_editdescription.setText(BA.ObjectToCharSequence(_c.GetString("Description")));
// Spinner positions follow sector-list order because the sector spinner is filled from that list,
// so the list index returned by globalcodes can be used directly as the selection.
_spinnersector.setSelectedIndex(_globalcodes._getsectorlistindexfromid(ba,_c.GetString("Sector_ID")));
// Priority is stored as the spinner index: 1 selects "Dringend", and any other stored value falls
// back to index 0 "Normal".
if (_c.GetInt("Priority")==1) { 
_spinnerpriority.setSelectedIndex((int) (1));
 }else {
_spinnerpriority.setSelectedIndex((int) (0));
 };
// switchObjectToInt returns the position of the match among 25, 50, 75, 100, so 50 gives case 1
// and selects "50%". Any other value, 0 included, selects "0%"; this is the inverse of the mapping
// used when saving.
switch (BA.switchObjectToInt(_c.GetInt("Complete"),(int) (25),(int) (50),(int) (75),(int) (100))) {
case 0: {
_spinnercomplete.setSelectedIndex((int) (1));
 break; }
case 1: {
_spinnercomplete.setSelectedIndex((int) (2));
 break; }
case 2: {
_spinnercomplete.setSelectedIndex((int) (3));
 break; }
case 3: {
_spinnercomplete.setSelectedIndex((int) (4));
 break; }
default: {
_spinnercomplete.setSelectedIndex((int) (0));
 break; }
}
;
// A NULL date column leaves the label empty; otherwise the SQL date is converted by globalcodes
// and given the two-space prefix.
if (_c.GetString("TaskDate")== null) { 
_labeltaskdate.setText(BA.ObjectToCharSequence(""));
 }else {
_labeltaskdate.setText(BA.ObjectToCharSequence("  "+_globalcodes._sqldatetostring(ba,_c.GetString("TaskDate"))));
 };
if (_c.GetString("CloseDate")== null) { 
_labelclosedate.setText(BA.ObjectToCharSequence(""));
 }else {
_labelclosedate.setText(BA.ObjectToCharSequence("  "+_globalcodes._sqldatetostring(ba,_c.GetString("CloseDate"))));
 };
// Linear search of the contacts list by ID; the contact spinner was filled from the same list in
// the same order, so the matching list index is also the spinner index. With no match, the spinner
// stays at index 0.
_ccontactid = _c.GetString("Contact_ID");
{
final int step18 = 1;
final int limit18 = (int) (_globalcodes._contactslist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
if ((_ccontactid).equals(((de.selrelia.termplan.globalcodes._contactslistdata)(_globalcodes._contactslist.Get(_i))).ID)) { 
_spinnercontact.setSelectedIndex(_i);
break;
 };
 }
};
 };
_c.Close();
 };
return "";
}
/**
 * Opens the editor for a trimmed task ID, where an empty string means a new task; it does nothing
 * while the panel is visible or still fading out. The contacts list is refilled before the rows
 * are rebuilt because the contact spinner is populated from it.
 */
public String  _show(String _ctaskid) throws Exception{
if (_isvisible()==__c.False) { 
_dpanel._show();
_paneltaskedit.BringToFront();
_edittaskid = _ctaskid.trim();
_globalcodes._fillcontactslist(ba);
_initializetaskeditcomponents();
if ((_edittaskid).equals("")) { 
_labeltaskedittitle.setText(BA.ObjectToCharSequence(" Neue Aufgabe"));
_cleartaskeditdata();
// For a new task the sector defaults to the globally active sector rather than the first entry.
_spinnersector.setSelectedIndex(_globalcodes._getsectorlistindexfromid(ba,_globalcodes._activesectorid));
 }else {
_labeltaskedittitle.setText(BA.ObjectToCharSequence(" Aufgabe bearbeiten"));
_loadtaskeditdata();
 };
_paneltaskedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The panel is made visible before the fade-in starts, so the alpha animation runs on a shown
// view.
_ainanimation.Start((android.view.View)(_paneltaskedit.getObject()));
 };
return "";
}
/**
 * Rebuilds the form rows on the scroll panel. Every row is one row height (caption text height
 * plus 8 dip) and each view is 2 pixels shorter than its slot, which leaves a gap. Rows:
 * description spans 0–1, sector 2, priority 3, due date 4, completion 5, close date 6, contact 7.
 * With a 40-pixel row height, sector sits at y=80, contact at y=280, and the panel ends up 324
 * pixels tall.
 */
public String  _initializetaskeditcomponents() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _rheight = 0;
int _rtextsize = 0;
int _colwidth = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
de.selrelia.termplan.globalcodes._contactslistdata _ccontact = null;
int _i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _scrollviewtaskedit.getPanel();
_rheight = 0;
_rtextsize = 0;
_colwidth = 0;
_rheight = (int) (0);
// One text size from the settings is used for every caption and input, so the row height scales
// with it.
_rtextsize = _globalcodes._getsettingstextsize(ba);
_rheight = _rheight+_globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_p.getObject()))),_rtextsize,"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
// caption column width is sized to the widest caption
_colwidth = _globalcodes._gettextwidth(ba,"Priorität: ",_rtextsize,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));
// Removing all views and shrinking the panel to one row before re-adding makes repeated calls
// start from an empty panel.
_p.RemoveAllViews();
_p.setHeight(_rheight);
// Scroll position is reset to the top so a reopened editor always starts at the description row.
_scrollviewtaskedit.setScrollPosition((int) (0));
// Placeholder only; the loop below replaces it with each list entry before reading it.
_ccontact = new de.selrelia.termplan.globalcodes._contactslistdata();
_labeldescription.Initialize(ba,"LabelDescription");
_labeldescription.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeldescription.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeldescription.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeldescription.setTextSize((float) (_rtextsize));
_labeldescription.setText(BA.ObjectToCharSequence("Aufgabe: "));
_labeldescription.setGravity(__c.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_labeldescription.getObject());
// Calls TextView.setSingleLine(true) through reflection so the caption does not wrap; the same
// call is repeated for each caption and date label below.
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_p.AddView((android.view.View)(_labeldescription.getObject()),(int) (0),(int) (_rheight*0),_colwidth-2,_rheight-2);
_editdescription.Initialize(ba,"EditDescription");
_editdescription.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editdescription.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editdescription.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editdescription.setTextSize((float) (_rtextsize));
// The description is multi-line and its box is two rows tall (2×row height − 2), which is why the
// sector row starts at row 2.
_editdescription.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_editdescription.setText(BA.ObjectToCharSequence(""));
_editdescription.setGravity(__c.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_p.AddView((android.view.View)(_editdescription.getObject()),_colwidth,(int) (_rheight*0),_scrollviewtaskedit.getWidth()-_colwidth,_rheight*2-2);
_labelsector.Initialize(ba,"LabelSector");
_labelsector.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelsector.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelsector.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelsector.setTextSize((float) (_rtextsize));
_labelsector.setText(BA.ObjectToCharSequence("Bereich: "));
_labelsector.setGravity(__c.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r.Target = (Object)(_labelsector.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_p.AddView((android.view.View)(_labelsector.getObject()),(int) (0),(int) (_rheight*2),_colwidth-2,_rheight-2);
_spinnersector.Initialize(ba,"SpinnerSector");
_spinnersector.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnersector.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnersector.setTextSize((float) (_rtextsize));
_spinnersector.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnersector.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// The spinner is cleared and refilled in sector-list order so spinner position i is list entry i;
// both loading and saving translate through that index.
_spinnersector.Clear();
{
final int step67 = 1;
final int limit67 = (int) (_globalcodes._sectorlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit67 ;_i = _i + step67 ) {
_spinnersector.Add(((de.selrelia.termplan.globalcodes._sectorlistdata)(_globalcodes._sectorlist.Get(_i))).Title);
 }
};
_spinnersector.setSelectedIndex((int) (0));
_p.AddView((android.view.View)(_spinnersector.getObject()),_colwidth,(int) (_rheight*2),_scrollviewtaskedit.getWidth()-_colwidth,_rheight-2);
_labelpriority.Initialize(ba,"LabelPriority");
_labelpriority.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelpriority.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelpriority.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelpriority.setTextSize((float) (_rtextsize));
_labelpriority.setText(BA.ObjectToCharSequence("Priorität: "));
_labelpriority.setGravity(__c.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r.Target = (Object)(_labelpriority.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
// The priority, due-date, completion and close-date rows split the scroll width in half instead of
// using the caption column width, so their captions get half the width.
_p.AddView((android.view.View)(_labelpriority.getObject()),(int) (0),(int) (_rheight*3),(int) (_scrollviewtaskedit.getWidth()/(double)2-2),_rheight-2);
_spinnerpriority.Initialize(ba,"SpinnerPriority");
_spinnerpriority.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnerpriority.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnerpriority.setTextSize((float) (_rtextsize));
_spinnerpriority.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnerpriority.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// Index 0 "Normal" and index 1 "Dringend"; the selected index is saved as the Priority value as
// is.
_spinnerpriority.Clear();
_spinnerpriority.Add("Normal");
_spinnerpriority.Add("Dringend");
_spinnerpriority.setSelectedIndex((int) (0));
_p.AddView((android.view.View)(_spinnerpriority.getObject()),(int) (_scrollviewtaskedit.getWidth()/(double)2),_rheight*3,(int) (_scrollviewtaskedit.getWidth()/(double)2),_rheight-2);
_labeltaskdatecaption.Initialize(ba,"");
_labeltaskdatecaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltaskdatecaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltaskdatecaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltaskdatecaption.setTextSize((float) (_rtextsize));
_labeltaskdatecaption.setText(BA.ObjectToCharSequence("Fällig am: "));
_labeltaskdatecaption.setGravity(__c.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r.Target = (Object)(_labeltaskdatecaption.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_p.AddView((android.view.View)(_labeltaskdatecaption.getObject()),(int) (0),(int) (_rheight*4),(int) (_scrollviewtaskedit.getWidth()/(double)2-2),_rheight-2);
// Both date labels use the "ClickLabelDate" prefix, so a tap on either one opens the date dialog
// in _clicklabeldate_click.
_labeltaskdate.Initialize(ba,"ClickLabelDate");
_labeltaskdate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltaskdate.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_labeltaskdate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltaskdate.setTextSize((float) (_rtextsize));
_labeltaskdate.setText(BA.ObjectToCharSequence(""));
_labeltaskdate.setGravity(__c.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r.Target = (Object)(_labeltaskdate.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_p.AddView((android.view.View)(_labeltaskdate.getObject()),(int) (_scrollviewtaskedit.getWidth()/(double)2),_rheight*4,(int) (_scrollviewtaskedit.getWidth()/(double)2),_rheight-2);
_labelcomplete.Initialize(ba,"LabelComplete");
_labelcomplete.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelcomplete.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelcomplete.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcomplete.setTextSize((float) (_rtextsize));
_labelcomplete.setText(BA.ObjectToCharSequence("Erledigt: "));
_labelcomplete.setGravity(__c.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r.Target = (Object)(_labelcomplete.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_p.AddView((android.view.View)(_labelcomplete.getObject()),(int) (0),(int) (_rheight*5),(int) (_scrollviewtaskedit.getWidth()/(double)2-2),_rheight-2);
_spinnercomplete.Initialize(ba,"SpinnerComplete");
_spinnercomplete.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnercomplete.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnercomplete.setTextSize((float) (_rtextsize));
_spinnercomplete.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnercomplete.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// Five entries, where index 0..4 stands for 0, 25, 50, 75, 100 percent; loading and saving convert
// between index and percent.
_spinnercomplete.Clear();
_spinnercomplete.Add("0%");
_spinnercomplete.Add("25%");
_spinnercomplete.Add("50%");
_spinnercomplete.Add("75%");
_spinnercomplete.Add("100%");
_spinnercomplete.setSelectedIndex((int) (0));
_p.AddView((android.view.View)(_spinnercomplete.getObject()),(int) (_scrollviewtaskedit.getWidth()/(double)2),_rheight*5,(int) (_scrollviewtaskedit.getWidth()/(double)2),_rheight-2);
_labelclosedatecaption.Initialize(ba,"");
_labelclosedatecaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelclosedatecaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelclosedatecaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelclosedatecaption.setTextSize((float) (_rtextsize));
_labelclosedatecaption.setText(BA.ObjectToCharSequence("Erledigt am: "));
_labelclosedatecaption.setGravity(__c.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r.Target = (Object)(_labelclosedatecaption.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_p.AddView((android.view.View)(_labelclosedatecaption.getObject()),(int) (0),(int) (_rheight*6),(int) (_scrollviewtaskedit.getWidth()/(double)2-2),_rheight-2);
_labelclosedate.Initialize(ba,"ClickLabelDate");
_labelclosedate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelclosedate.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_labelclosedate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelclosedate.setTextSize((float) (_rtextsize));
_labelclosedate.setText(BA.ObjectToCharSequence(""));
_labelclosedate.setGravity(__c.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r.Target = (Object)(_labelclosedate.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_p.AddView((android.view.View)(_labelclosedate.getObject()),(int) (_scrollviewtaskedit.getWidth()/(double)2),_rheight*6,(int) (_scrollviewtaskedit.getWidth()/(double)2),_rheight-2);
_labelcontact.Initialize(ba,"LabelContact");
_labelcontact.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelcontact.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelcontact.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcontact.setTextSize((float) (_rtextsize));
_labelcontact.setText(BA.ObjectToCharSequence("Kontakt: "));
_labelcontact.setGravity(__c.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r.Target = (Object)(_labelcontact.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_p.AddView((android.view.View)(_labelcontact.getObject()),(int) (0),(int) (_rheight*7),_colwidth-2,_rheight-2);
_spinnercontact.Initialize(ba,"SpinnerContact");
_spinnercontact.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnercontact.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnercontact.setTextSize((float) (_rtextsize));
_spinnercontact.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnercontact.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_spinnercontact.Clear();
{
final int step107 = 1;
final int limit107 = (int) (_globalcodes._contactslist.getSize()-1);
_i = (int) (0) ;
// Spinner entry i is built from contacts-list entry i, and the save path reads the contact back
// with the spinner's selected index.
for (;_i <= limit107 ;_i = _i + step107 ) {
_ccontact = (de.selrelia.termplan.globalcodes._contactslistdata)(_globalcodes._contactslist.Get(_i));
// the first entry is shown without a place
if (_i==0) { 
_spinnercontact.Add(_ccontact.Name);
 }else {
_spinnercontact.Add(_ccontact.Name+" ("+_ccontact.Place+")");
 };
 }
};
_spinnercontact.setSelectedIndex((int) (0));
_p.AddView((android.view.View)(_spinnercontact.getObject()),_colwidth,(int) (_rheight*7),_scrollviewtaskedit.getWidth()-_colwidth,_rheight-2);
// Final height is eight rows plus 4 pixels, so the scroll view can reach the contact row.
_p.setHeight((int) (_rheight*8+4));
return "";
}
public String  _buttontaskeditcancel_click() throws Exception{
_hide();
return "";
}
/**
 * Collects the form values, chooses INSERT for an empty _edittaskid and UPDATE otherwise, and runs
 * the statement on the shared SQL connection. On success it shows a toast, hides the editor and
 * calls main's TasksUpdate with the task ID; on failure it shows an error box and leaves the
 * editor open.
 */
public String  _buttontaskeditsave_click() throws Exception{
boolean _isnew = false;
String _csectorid = "";
int _cpriority = 0;
int _ccomplete = 0;
String _ctaskdate = "";
String _cclosedate = "";
String _ccontactid = "";
de.selrelia.termplan.globalcodes._contactslistdata _ccontact = null;
String _csql = "";
anywheresoftware.b4a.objects.collections.List _cargs = null;
_isnew = __c.False;
if ((_edittaskid).equals("")) { 
_isnew = __c.True;};
_csectorid = "";
// The sector ID is found by spinner position in the sector list, the same index mapping used when
// the spinner was filled.
_csectorid = _globalcodes._getsectoridfromlist(ba,_spinnersector.getSelectedIndex());
_cpriority = _spinnerpriority.getSelectedIndex();
// A spinner with nothing selected reports -1; this clamp stores such a priority as 0 "Normal".
if (_cpriority<0) { 
_cpriority = (int) (0);};
_ccomplete = 0;
// Index 1..4 maps to 25, 50, 75, 100. Index 0 and -1 both fall to the default and store 0; for
// example, "75%" at index 3 is case 2 and stores 75.
switch (BA.switchObjectToInt(_spinnercomplete.getSelectedIndex(),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_ccomplete = (int) (25);
 break; }
case 1: {
_ccomplete = (int) (50);
 break; }
case 2: {
_ccomplete = (int) (75);
 break; }
case 3: {
_ccomplete = (int) (100);
 break; }
default: {
_ccomplete = (int) (0);
 break; }
}
;
_ctaskdate = "";
// Both date labels are passed with their leading spaces; globalcodes converts the display text
// into the SQL date string stored in TaskDate and CloseDate.
_ctaskdate = _globalcodes._stringtosqldate(ba,_labeltaskdate.getText());
_cclosedate = "";
_cclosedate = _globalcodes._stringtosqldate(ba,_labelclosedate.getText());
_ccontactid = "";
// With no contact selected the contact ID stays an empty string; otherwise the list entry at the
// spinner position supplies it.
if (_spinnercontact.getSelectedIndex()>-1) { 
_ccontact = new de.selrelia.termplan.globalcodes._contactslistdata();
_ccontact = (de.selrelia.termplan.globalcodes._contactslistdata)(_globalcodes._contactslist.Get(_spinnercontact.getSelectedIndex()));
_ccontactid = _ccontact.ID;
 };
_csql = "";
if (_isnew==__c.True) { 
// A new ID is created with the "TK" prefix against Tasks.Task_ID. If creation returns an empty
// string, the method shows an error and returns before any SQL runs, and _edittaskid stays empty
// so the next save tries an insert again.
_edittaskid = _globalcodes._createnewid(ba,"TK","Tasks","Task_ID");
if ((_edittaskid).equals("")) { 
__c.Msgbox(BA.ObjectToCharSequence("Fehler beim Erstellen einer neuen ID"),BA.ObjectToCharSequence("Aufgaben"),ba);
return "";
 };
_csql = "INSERT INTO Tasks (Task_ID,Contact_ID,Sector_ID,Description,Priority,Complete,TaskDate,CloseDate) VALUES (?,?,?,?,?,?,?,?)";
// Argument order follows the INSERT column list exactly; numbers are passed as strings.
_cargs = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_edittaskid,_ccontactid,_csectorid,_editdescription.getText(),BA.NumberToString(_cpriority),BA.NumberToString(_ccomplete),_ctaskdate,_cclosedate});
 }else {
_csql = "UPDATE Tasks SET Contact_ID=?,Sector_ID=?,Description=?,Priority=?,Complete=?,TaskDate=?,CloseDate=? WHERE Task_ID=?";
// The ID comes last here because it binds to the WHERE placeholder after the seven SET values.
_cargs = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_ccontactid,_csectorid,_editdescription.getText(),BA.NumberToString(_cpriority),BA.NumberToString(_ccomplete),_ctaskdate,_cclosedate,_edittaskid});
 };
try {
_globalcodes._tpsql.ExecNonQuery2(_csql,_cargs);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aufgabe wurden gespeichert"),__c.False);
_hide();
// Called after _hide, so the ID passed is the one just written; for a new task _edittaskid now
// holds the created ID, and a second save from the same session would update rather than insert.
// A failed insert clears the ID again, so the next save inserts.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(_main.getObject()),"TasksUpdate",(Object)(_edittaskid));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// An update keeps its ID after a failure, so pressing save again retries the update on the same
// row.
if (_isnew) { 
_edittaskid = "";};
__c.Msgbox(BA.ObjectToCharSequence("Aufgabe wurde nicht gespeichert!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
return "";
}
/**
 * Stores the sender so Sender(ba) in handlers such as _clicklabeldate_click can read it, and
 * returns the not-found marker for every method name, so no sub is called from here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
