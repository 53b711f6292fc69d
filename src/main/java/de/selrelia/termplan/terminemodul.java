package de.selrelia.termplan;

/**
 * Each instance owns one BA, created in innerInitialize, through which the event subs below are
 * dispatched by name.
 */
public class terminemodul extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    /**
     * Maps sub names to reflected methods; it is static, so the first instance to initialize loads
     * it and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs from _initialize. The BA is created only once per instance, but the class_globals step
     * after the if runs on every call, so calling _initialize again replaces the view, list and
     * animation fields with fresh objects.
     */
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "de.selrelia.termplan.terminemodul");
            if (htSubs == null) {
                // loadHtSubs reflects over this class to fill the map, and the result is cached in
                // the static htSubs for later instances.
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals: in shell mode by direct reflection, otherwise as a
        // named sub through raiseEvent2.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", de.selrelia.termplan.terminemodul.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Root full-screen panel; its visibility is what _isvisible reports, so _show and _hide test it
 * before acting.
 */
public anywheresoftware.b4a.objects.PanelWrapper _paneltermine = null;
/**
 * Toolbar strip, globalcodes._toobarheight tall, holding the four buttons and the title label.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelterminetop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontermineback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontermineadd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncalendarnow = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncalendarmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelterminetitle = null;
/**
 * Container for the generated day, week or month labels; every builder empties it with
 * RemoveAllViews before adding new ones, and touches on it drive navigation.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelcalendar = null;
/**
 * Dimming overlay shown under either popup menu; its click closes whichever menu is open.
 */
public de.selrelia.termplan.dimpanel _dpanel = null;
public de.selrelia.termplan.popupmenu _calendarmenu = null;
public de.selrelia.termplan.popupmenu _terminemenu = null;
/**
 * Day records for the week and month views: index 0 is a placeholder for the headers and index m
 * is the m-th day field, matching the label tags.
 */
public anywheresoftware.b4a.objects.collections.List _daydatalist = null;
/**
 * Appointment records for the day view: index 0 belongs to the header and index i+1 to the i-th
 * cursor row, matching the label tags.
 */
public anywheresoftware.b4a.objects.collections.List _termindatalist = null;
public de.selrelia.termplan.termineditmodul _terminedit = null;
/**
 * Termin_ID of the highlighted appointment in the day view, or empty; set by _selectterminlabel
 * and read by the edit and delete menu items.
 */
public String _selectedterminid = "";
/**
 * When true, the queries ignore globalcodes._activecontactid; set by _show and true after
 * _initialize.
 */
public boolean _showalltermine = false;
public anywheresoftware.b4a.objects.LabelWrapper _clickdaylabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _clickterminlabel = null;
/**
 * Caller values kept from _initialize.
 */
public Object _amodule = null;
public String _aeventname = "";
public anywheresoftware.b4a.objects.ActivityWrapper _aactivity = null;
/**
 * Fade-in of the whole screen, started by _show.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
/**
 * Fade-out of the whole screen; its end handler hides _paneltermine.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
/**
 * Fade-in of the calendar area after a rebuild; in month mode its end closes the progress dialog.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _aincalanimation = null;
/**
 * Fade-out of the calendar area; in month mode its end handler builds the month grid.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _aoutcalanimation = null;
/**
 * Touch-down position, kept until the matching release decides between swipe and tap.
 */
public float _startx = 0f;
public float _starty = 0f;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
/**
 * Shared module holding the calendar mode and date, the settings flags, the database and the text
 * and date helpers used throughout.
 */
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * Raised when the calendar fade-in ends; it closes the progress dialog that month requests open
 * before they start the fade-out.
 */
public String  _aincalanimation_animationend() throws Exception{
// calendar mode 3 = month view
if (_globalcodes._calendarmode==3) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
/**
 * Raised when the 200 ms fade started by _hide ends; only now is the panel made invisible, so
 * _isvisible stays true during the fade.
 */
public String  _aoutanimation_animationend() throws Exception{
_paneltermine.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Raised when the calendar fade-out ends. Month requests only show the progress dialog and start
 * this fade, so the month grid is built here; the day and week builders start the same fade
 * themselves and draw at once, so nothing is done for them.
 */
public String  _aoutcalanimation_animationend() throws Exception{
if (_globalcodes._calendarmode==3) { 
_createmonthcalendar();
 };
return "";
}
/**
 * Opens the view-mode menu built by _calendarmenushow.
 */
public String  _buttoncalendarmenu_click() throws Exception{
_calendarmenushow();
return "";
}
/**
 * Jumps to today's date and redraws the current mode.
 */
public String  _buttoncalendarnow_click() throws Exception{
_globalcodes._calendarmonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_globalcodes._calendaryear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_globalcodes._calendarday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// switchObjectToInt maps mode 1, 2, 3 to cases 0, 1, 2; any other mode matches no case and nothing
// is redrawn, though the date has already been changed.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_globalcodes._calendarmode,1,2,3)) {
case 0: {
_createdaycalendar();
 break; }
case 1: {
_createweekcalendar();
 break; }
case 2: {
// Month mode: show the progress dialog and fade out; _aoutcalanimation_animationend then builds
// the grid and the fade-in end hides the dialog.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,anywheresoftware.b4a.BA.ObjectToCharSequence("Termine werden geladen..."));
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
 break; }
}
;
return "";
}
/**
 * Opens the editor for a new appointment, passing an empty ID.
 */
public String  _buttontermineadd_click() throws Exception{
if (_globalcodes._calendarmode==1) { 
// In day mode the new appointment defaults to the displayed day, built from the shared year, month
// and day through _setdate.
_terminedit._show("",_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday));
 }else {
// In week, month or any other mode it defaults to the current time.
_terminedit._show("",anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
return "";
}
/**
 * Starts the fade-out described at _hide.
 */
public String  _buttontermineback_click() throws Exception{
_hide();
return "";
}
/**
 * Handles the view-mode menu; _selected carries the number given to _additem (1 day, 2 week, 3
 * month, 4 go to a date).
 */
public String  _calendarmenu_click(Object _selected) throws Exception{
int _itemid = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _d = null;
int _result = 0;
_itemid = (int)(anywheresoftware.b4a.BA.ObjectToNumber(_selected));
// The menu and dim panel are hidden before acting, so the date dialog of item 4 is not drawn over
// them.
_calendarmenuhide();
switch (_itemid) {
case 1: {
_globalcodes._calendarmode = 1;
_createdaycalendar();
 break; }
case 2: {
_globalcodes._calendarmode = 2;
_createweekcalendar();
 break; }
case 3: {
_globalcodes._calendarmode = 3;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,anywheresoftware.b4a.BA.ObjectToCharSequence("Termine werden geladen..."));
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
 break; }
case 4: {
// Item 4: a date picker preset to now without the calendar widget; Show blocks until the user
// answers.
_d = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_d.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_d.setShowCalendar(anywheresoftware.b4a.keywords.Common.False);
_result = _d.Show("","Gehe zu","OK","","Abbrechen",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Only the positive answer changes the date; cancelling leaves the shared date and the view
// untouched.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_globalcodes._calendarmonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_d.getDateTicks());
_globalcodes._calendaryear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_d.getDateTicks());
_globalcodes._calendarday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_d.getDateTicks());
// The mode is unchanged, so the current view is redrawn for the picked date, month mode again
// through the fade-out path.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_globalcodes._calendarmode,1,2,3)) {
case 0: {
_createdaycalendar();
 break; }
case 1: {
_createweekcalendar();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,anywheresoftware.b4a.BA.ObjectToCharSequence("Termine werden geladen..."));
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
 break; }
}
;
 };
 break; }
}
;
return "";
}
/**
 * Closes the view-mode menu together with its dim overlay.
 */
public String  _calendarmenuhide() throws Exception{
_calendarmenu._hide();
_dpanel._hide();
return "";
}
/**
 * Rebuilds and shows the view-mode menu at the right edge, just under the toolbar.
 */
public String  _calendarmenushow() throws Exception{
int _menuwidth = 0;
// Menu width is 250 dip capped at 80% of the screen width; at 1080 px and density 3, 750 px is
// below the 864 px cap and stays.
_menuwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250));
if (_menuwidth>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)) { 
_menuwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba);};
// The items added in _initialize are replaced on each opening so the bullet follows the current
// mode; items without the bullet get two leading spaces instead.
_calendarmenu._clear();
// the active calendar mode is marked with a bullet
if (_globalcodes._calendarmode==1) { 
_calendarmenu._additem("• Tag",(int) (1));
 }else {
_calendarmenu._additem("  Tag",(int) (1));
 };
if (_globalcodes._calendarmode==2) { 
_calendarmenu._additem("• Woche",(int) (2));
 }else {
_calendarmenu._additem("  Woche",(int) (2));
 };
if (_globalcodes._calendarmode==3) { 
_calendarmenu._additem("• Monat",(int) (3));
 }else {
_calendarmenu._additem("  Monat",(int) (3));
 };
// Item 4 never carries a bullet.
_calendarmenu._additem("  Gehe zu",(int) (4));
_dpanel._show();
// x is the full width minus the menu width, so the menu ends at the right screen edge; in the 1080
// px example it starts at 330 px.
_calendarmenu._show("Kalender",_globalcodes._toobarheight,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_menuwidth),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resets each field to a new, uninitialized wrapper or default value; the views become usable only
 * after _initialize calls Initialize on them.
 */
public String  _class_globals() throws Exception{
_paneltermine = new anywheresoftware.b4a.objects.PanelWrapper();
_panelterminetop = new anywheresoftware.b4a.objects.PanelWrapper();
_buttontermineback = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttontermineadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttoncalendarnow = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttoncalendarmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
_labelterminetitle = new anywheresoftware.b4a.objects.LabelWrapper();
_panelcalendar = new anywheresoftware.b4a.objects.PanelWrapper();
_dpanel = new de.selrelia.termplan.dimpanel();
_calendarmenu = new de.selrelia.termplan.popupmenu();
_terminemenu = new de.selrelia.termplan.popupmenu();
_daydatalist = new anywheresoftware.b4a.objects.collections.List();
_termindatalist = new anywheresoftware.b4a.objects.collections.List();
_terminedit = new de.selrelia.termplan.termineditmodul();
_selectedterminid = "";
_showalltermine = false;
_clickdaylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_clickterminlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_amodule = new Object();
_aeventname = "";
_aactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aincalanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutcalanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_startx = 0f;
_starty = 0f;
return "";
}
/**
 * Draws the day view: a header with date, week number and optional holiday name, then one
 * single-line label per appointment on the shared date, tagged with its index in _termindatalist.
 */
public String  _createdaycalendar() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _tcursor = null;
anywheresoftware.b4a.objects.LabelWrapper _daylabel = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _sb = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
de.selrelia.termplan.terminemodul._termindatatyp _t = null;
int _textsize = 0;
int _labelheight = 0;
long _nowtime = 0L;
int _rw = 0;
int _dayweek = 0;
int _today = 0;
int _todaymonth = 0;
int _todayyear = 0;
int _fillcolor = 0;
String _oldformat = "";
String _weeknumber = "";
String _holidayname = "";
String _sqldate = "";
String _contactid = "";
int _period = 0;
String _endtime = "";
int _termincolor = 0;
int _i = 0;
_tcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_daylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
// Starts the calendar fade-out; the fade-in at the end of this method is started once the new
// labels are in place.
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
_textsize = _globalcodes._getsettingstextsize(ba);
// Row height comes from the text size setting, measured on the sample text "123"; each label below
// uses it with 2 dip trimmed off as a gap.
_labelheight = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_paneltermine.getObject()))),_textsize,"123");
// The list, the labels and the selection are cleared together so tags and list indexes stay in
// step.
_termindatalist.Clear();
_panelcalendar.RemoveAllViews();
_selectedterminid = "";
// DateTime.DateFormat is global state; it is set and reset several times below, and the format in
// force decides how each Date call formats.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_nowtime = _dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday);
// Loads the holidays for this date before _checkholiday and _getholidayname are called below.
_holidays._getholidays(ba,_nowtime);
_setcalendartitle();
// Width for appointment rows; the header uses the full screen width instead.
_rw = _panelcalendar.getWidth();
// weekday with Monday = 1 ... Sunday = 7
_dayweek = (int)(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_nowtime)-1);
// GetDayOfWeek counts Sunday as 1, so Sunday gives 0 here and is moved to 7; Monday gives 2 - 1 =
// 1.
if (_dayweek==0) { 
_dayweek = (int) (7);};
// Today's date, compared field by field with the shared date to pick the header fill.
_today = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todaymonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todayyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The header gets no event name and later tag 0, so the touch handler skips it.
_daylabel.Initialize(ba,"");
// Fill priority: today first, then a holiday when ShowHolidays is set, then Sunday, which shares
// the holiday fill, else the plain header fill.
if (_today==_globalcodes._calendarday && _todaymonth==_globalcodes._calendarmonth && _todayyear==_globalcodes._calendaryear) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (129),(int) (199),(int) (132));
 }else 
{if (_holidays._checkholiday(ba,_nowtime) && _globalcodes._settingsdata.ShowHolidays) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (228),(int) (168),(int) (146));
 }else 
{if (_dayweek==7) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (228),(int) (168),(int) (146));
 }else {
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (200));
 }}
;
 };
_daylabel.setColor(_fillcolor);
_daylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_daylabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_daylabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_daylabel.setTextSize((float) (_textsize));
// The current format is saved here and restored once the header text is built.
_oldformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
// Pattern "w" gives the week of the year, following the device locale's week rules.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("w");
_weeknumber = anywheresoftware.b4a.keywords.Common.DateTime.Date(_nowtime);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd. MMMM yyyy");
_sb.Initialize();
// The brace tokens mark spans: {Black} for colour, {B} around the date for bold and {R} for
// relative size; Color2, Style2 and RelativeSize2 format each span and consume its tokens.
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("{R}{Black}{B} "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_nowtime)+"{B} KW "+_weeknumber+"{Black}{R}"));
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Black,"{Black}");
_rs.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// Looked up with the format back at dd.MM.yyyy; the name is appended only if non-empty and both
// ShowHolidays and ShowHolidaysNames are set.
_holidayname = _holidays._getholidayname(ba,_nowtime);
if ((_holidayname).equals("") == false && _globalcodes._settingsdata.ShowHolidays && _globalcodes._settingsdata.ShowHolidaysNames) { 
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("{R}{Red} "+_holidayname+"{Red}{R}"));
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (22),(int) (0)),"{Red}");
_rs.RelativeSize2((float) (0.9),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
 };
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_daylabel.getObject());
// TextView.setSingleLine is called through reflection with a boolean argument, so a long header
// stays on one line.
_r.RunMethod2("setSingleLine",anywheresoftware.b4a.BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_daylabel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_sb.getObject()));
// Restores the saved format, which is dd.MM.yyyy here because it was set at the start of the
// method.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_oldformat);
_daylabel.setTag((Object)(0));
// The header spans the full screen width at the top, its height one row less 2 dip.
_panelcalendar.AddView((android.view.View)(_daylabel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_labelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// index 0 of the list belongs to the header label
_t = new de.selrelia.termplan.terminemodul._termindatatyp();
_t.Initialize();
// Placeholder record with ID "0" and a dd.MM.yyyy date; nothing selects it because tag 0 is
// ignored.
_t.ID = "0";
_t.Date = anywheresoftware.b4a.keywords.Common.DateTime.Date(_nowtime);
_t.Time = "00:00";
_t.Color = "#000000";
_termindatalist.Add((Object)(_t));
// Switches to the yyyy-MM-dd form that is compared with the Date column.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_sqldate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_nowtime);
// An empty contact ID selects the query over all contacts.
if (_showalltermine) { 
_contactid = "";
 }else {
_contactid = _globalcodes._activecontactid;
 };
if ((_contactid).equals("") == false) { 
// Parameterised query for one contact and one day, ordered by time.
_tcursor.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Termine WHERE Contact_ID=? AND Date=? ORDER BY Date,Time",new String[]{_contactid,_sqldate})));
 }else {
_tcursor.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Termine WHERE Date=? ORDER BY Date,Time",new String[]{_sqldate})));
 };
{
final int step45 = 1;
// With no rows the limit is -1 and the loop body does not run, leaving only the header.
final int limit45 = (int) (_tcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit45 ;_i = _i + step45 ) {
_tcursor.setPosition(_i);
// Re-initializing the wrapper creates a new native label on each pass, so the views added earlier
// stay separate; each gets ClickTerminLabel as its event name.
_daylabel.Initialize(ba,"ClickTerminLabel");
_t = new de.selrelia.termplan.terminemodul._termindatatyp();
_t.Initialize();
_t.ID = _tcursor.GetString("Termin_ID");
// The format is still yyyy-MM-dd here, so appointment records hold the SQL date form while the
// header record holds dd.MM.yyyy.
_t.Date = anywheresoftware.b4a.keywords.Common.DateTime.Date(_nowtime);
// Time comes from the Time column through _sqltimetostring; TimeParse below reads it with the
// current DateTime time format, so the two must agree.
_t.Time = _globalcodes._sqltimetostring(ba,_tcursor.GetString("Time"));
// Durations under 5 minutes, and a missing or unreadable Period column, fall back to 5.
try { _period = _tcursor.GetInt("Period");
if (_period<5) { 
_period = (int) (5);};
 } 
       catch (Exception e79) {
			ba.setLastException(e79);
_period = (int) (5);
 };
// End time is start plus period: 09:30 with Period 45 ends at 10:15, and Period 0 becomes 5 and so
// 09:35.
_endtime = _globalcodes._addtimeminutes(ba,anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_t.Time),_period);
// Added before the label's tag is set, so the record sits at index i+1.
_termindatalist.Add((Object)(_t));
// An unparsable Color value falls back to #000000.
try { _termincolor = (int) (_globalcodes._getcolorfromhex(ba,_tcursor.GetString("Color")));
 } 
       catch (Exception e89) {
			ba.setLastException(e89);
_termincolor = (int) (_globalcodes._getcolorfromhex(ba,"#000000"));
 };
// Appointment rows share one light fill; the appointment colour goes to the text.
_daylabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_daylabel.setTextColor(_termincolor);
_daylabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_daylabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_daylabel.setTextSize((float) (_textsize));
_sb.Initialize();
// Row text: the bold start-end range, then the Title column, all in the appointment colour.
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("{R}{Color}{B} "+_t.Time+"-"+_endtime+"{B}  "+_tcursor.GetString("Title")+"{Color}{R}"));
_rs.Color2(_termincolor,"{Color}");
_rs.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_daylabel.getObject());
_r.RunMethod2("setSingleLine",anywheresoftware.b4a.BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_daylabel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_sb.getObject()));
// tag = index in termindatalist
_daylabel.setTag((Object)(_i+1));
// Row i sits below the header at (i+1) rows: with a 60 px row the first appointment is at y 60 and
// the third at 180, each 2 dip short of the next.
_panelcalendar.AddView((android.view.View)(_daylabel.getObject()),(int) (0),(_i+1)*_labelheight,_rw,(int) (_labelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
// The cursor is closed once every row is drawn.
_tcursor.Close();
// Fade-in of the rebuilt area; in month mode its end closes the progress dialog.
_aincalanimation.Start((android.view.View)(_panelcalendar.getObject()));
return "";
}
/**
 * Draws the month grid: seven weekday headers, then one label per day from the Monday on or before
 * the 1st to the Sunday on or after the last day, each listing holiday name, birthdays and
 * appointments and tagged with its index in _daydatalist.
 */
public String  _createmonthcalendar() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _tcursor = null;
anywheresoftware.b4a.objects.LabelWrapper _lbmo = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtu = null;
anywheresoftware.b4a.objects.LabelWrapper _lbwe = null;
anywheresoftware.b4a.objects.LabelWrapper _lbth = null;
anywheresoftware.b4a.objects.LabelWrapper _lbfr = null;
anywheresoftware.b4a.objects.LabelWrapper _lbsa = null;
anywheresoftware.b4a.objects.LabelWrapper _lbsu = null;
anywheresoftware.b4a.objects.LabelWrapper[] _labelarray = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _sb = null;
int _orientierungland = 0;
int _textsize = 0;
int _labelheight = 0;
int _monthdays = 0;
int _firstdayofweek = 0;
int _lastdayofweek = 0;
int _daysfieldwidth = 0;
int _daysfieldheight = 0;
int _countrow = 0;
int _countcol = 0;
int _today = 0;
int _todaymonth = 0;
int _todayyear = 0;
de.selrelia.termplan.terminemodul._daydatatyp _daydata = null;
de.selrelia.termplan.globalcodes._birthdaylistdata _bdlist = null;
String _contactid = "";
long _startmonth = 0L;
long _endmonth = 0L;
String _sqlstart = "";
String _sqlend = "";
int _daycount = 0;
long _nowtime = 0L;
int _fillcolor = 0;
String _holidayname = "";
String _celltext = "";
int _termincolor = 0;
int _grd = 0;
int _i = 0;
int _m = 0;
int _w = 0;
int _k = 0;
_tcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lbmo = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtu = new anywheresoftware.b4a.objects.LabelWrapper();
_lbwe = new anywheresoftware.b4a.objects.LabelWrapper();
_lbth = new anywheresoftware.b4a.objects.LabelWrapper();
_lbfr = new anywheresoftware.b4a.objects.LabelWrapper();
_lbsa = new anywheresoftware.b4a.objects.LabelWrapper();
_lbsu = new anywheresoftware.b4a.objects.LabelWrapper();
_labelarray = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _labelarray.length;
for (int i0 = 0;i0 < d0;i0++) {
_labelarray[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
// Landscape when the panel is at least as wide as high; this decides whether weekdays run across
// as columns or down as rows.
if (_panelcalendar.getWidth()<_panelcalendar.getHeight()) { 
_orientierungland = 0;}
else {
_orientierungland = 1;};
// One reusable wrapper per weekday, Monday first; the same seven serve the headers and then the
// day cells.
_labelarray = new anywheresoftware.b4a.objects.LabelWrapper[]{_lbmo,_lbtu,_lbwe,_lbth,_lbfr,_lbsa,_lbsu};
_textsize = _globalcodes._getsettingstextsize(ba);
_labelheight = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_paneltermine.getObject()))),_textsize,"123");
_daydatalist.Clear();
_panelcalendar.RemoveAllViews();
// Holidays are loaded once for the shared date; every cell, including those from neighbouring
// months, is checked after this single load.
_holidays._getholidays(ba,_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday));
_setcalendartitle();
// Days in the shown month and the Monday-first weekday (1 to 7) of its first and last day,
// computed as in the day view.
_monthdays = _dateutils._numberofdaysinmonth(ba,_globalcodes._calendarmonth,_globalcodes._calendaryear);
_firstdayofweek = (int)(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,(int) (1)))-1);
if (_firstdayofweek==0) { 
_firstdayofweek = (int) (7);};
_lastdayofweek = (int)(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_monthdays))-1);
if (_lastdayofweek==0) { 
_lastdayofweek = (int) (7);};
if (_orientierungland==1) { 
// landscape: weekdays as columns
if (_firstdayofweek==6 && _monthdays>30 || _firstdayofweek==7 && _monthdays>29) { 
_countrow = (int) (6);
 }else {
_countrow = (int) (5);
 };
// Landscape: seven columns across the full width, and the rows share the height left under the
// header row.
_daysfieldwidth = (int) ((_panelcalendar.getWidth()/(double)7));
_daysfieldheight = (int) ((_panelcalendar.getHeight()-_labelheight)/(double)_countrow);
_countcol = (int) (7);
 }else {
// portrait: weekdays as rows
if (_firstdayofweek==6 && _monthdays>30 || _firstdayofweek==7 && _monthdays>29) { 
_countcol = (int) (6);
 }else {
_countcol = (int) (5);
 };
// Portrait: the header column is one row height wide and the week columns share the rest; seven
// rows share the full height.
_daysfieldwidth = (int) ((_panelcalendar.getWidth()-_labelheight)/(double)_countcol);
_daysfieldheight = (int) ((_panelcalendar.getHeight()/(double)7));
_countrow = (int) (7);
 };
{
final int step86 = 1;
final int limit86 = (int) (6);
_i = (int) (0) ;
// Builds the seven weekday headers; index 6, the last in Monday-first order, gets the Sunday fill.
for (;_i <= limit86 ;_i = _i + step86 ) {
_labelarray[_i].Initialize(ba,"");
if (_i==6) { 
_labelarray[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (228),(int) (168),(int) (146)));
 }else {
_labelarray[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (200)));
 };
_labelarray[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelarray[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
_labelarray[_i].setTextSize((float) (_textsize));
// Header text is globalcodes._shortdaynames at the same index, so that array must be in
// Monday-first order with at least seven entries.
_labelarray[_i].setText(anywheresoftware.b4a.BA.ObjectToCharSequence(" "+_globalcodes._shortdaynames[_i]));
// Tag 0 keeps headers out of tap selection and repainting.
_labelarray[_i].setTag((Object)(0));
if (_orientierungland==1) { 
_labelarray[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Each column is offset by 2 dip per index, so column i starts at i times (field width + 2 dip);
// with a 140 px field at density 3, column 3 starts at 3 * 146 = 438 px.
_panelcalendar.AddView((android.view.View)(_labelarray[_i].getObject()),(int) (_i*_daysfieldwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*_i),(int) (0),_daysfieldwidth,(int) (_labelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }else {
_labelarray[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// In portrait the headers stack down the left edge, one per row, each one row height wide.
_panelcalendar.AddView((android.view.View)(_labelarray[_i].getObject()),(int) (0),(int) (_i*_daysfieldheight),_labelheight,(int) (_daysfieldheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 };
 }
};
// Today's date, compared with each cell to set ToDay.
_today = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todaymonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todayyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// index 0 of the list belongs to the header labels
_daydata = new de.selrelia.termplan.terminemodul._daydatatyp();
_daydata.Initialize();
_daydata.Day = (int) (0);
_daydata.WeekDay = (int) (0);
_daydata.ToDay = anywheresoftware.b4a.keywords.Common.False;
_daydata.Holiday = anywheresoftware.b4a.keywords.Common.False;
_daydatalist.Add((Object)(_daydata));
// An empty contact ID selects the query without the contact filter.
if (_showalltermine) { 
_contactid = "";
 }else {
_contactid = _globalcodes._activecontactid;
 };
// first Monday on or before the 1st and last day shown after the month end
_startmonth = anywheresoftware.b4a.keywords.Common.DateTime.Add(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,(int) (1)),(int) (0),(int) (0),(int) (-(_firstdayofweek-1)));
// The last cell is the Sunday on or after the last day: a month ending on a Friday (5) gets 7 - 5
// = 2 extra days.
_endmonth = anywheresoftware.b4a.keywords.Common.DateTime.Add(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_monthdays),(int) (0),(int) (0),(int) (7-_lastdayofweek));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// yyyy-MM-dd text sorts in date order, so BETWEEN on the Date column covers the shown cells
// including both ends.
_sqlstart = anywheresoftware.b4a.keywords.Common.DateTime.Date(_startmonth);
_sqlend = anywheresoftware.b4a.keywords.Common.DateTime.Date(_endmonth);
// The cells are compared with the "dd.MM.yyyy" text of _sqldatetostring, from the first cell on.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// Cell count is leading days plus month days plus trailing days, a multiple of 7: 31 days from a
// Wednesday (3) to a Friday (5) gives 2 + 31 + 2 = 35.
_daycount = (int) (_firstdayofweek-1+_monthdays+(7-_lastdayofweek));
if ((_contactid).equals("") == false) { 
_tcursor.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Termine WHERE Contact_ID=? AND Date BETWEEN ? And ? ORDER BY Date,Time",new String[]{_contactid,_sqlstart,_sqlend})));
 }else {
_tcursor.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Termine WHERE Date BETWEEN ? And ? ORDER BY Date,Time",new String[]{_sqlstart,_sqlend})));
 };
// _grd counts finished weeks (row in landscape, column in portrait); _i is the weekday position 1
// to 7 within the week.
_grd = (int) (0);
_i = (int) (1);
{
final int step157 = 1;
final int limit157 = _daycount;
_m = (int) (1) ;
for (;_m <= limit157 ;_m = _m + step157 ) {
// Each pass re-initializes the weekday's wrapper, giving a new native label and leaving earlier
// ones in the panel.
_labelarray[_i-1].Initialize(ba,"ClickDayLabel");
// Cell m shows the date m - 1 days after the first Monday.
_nowtime = anywheresoftware.b4a.keywords.Common.DateTime.Add(_startmonth,(int) (0),(int) (0),(int) (_m-1));
_daydata = new de.selrelia.termplan.terminemodul._daydatatyp();
_daydata.Initialize();
_daydata.Day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_nowtime);
_daydata.Month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_nowtime);
_daydata.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_nowtime);
// The grid starts on a Monday and _i wraps after 7 in both orientations, so _i is the Monday-first
// weekday.
_daydata.WeekDay = _i;
// Holiday is checked through _setdate built from the cell's own year, month and day.
_daydata.Holiday = _holidays._checkholiday(ba,_dateutils._setdate(ba,_daydata.Year,_daydata.Month,_daydata.Day));
if (_today==_daydata.Day && _todaymonth==_daydata.Month && _todayyear==_daydata.Year) { 
_daydata.ToDay = anywheresoftware.b4a.keywords.Common.True;
 }else {
_daydata.ToDay = anywheresoftware.b4a.keywords.Common.False;
 };
// Appended before the tag is set, so the record lands at index m, behind the placeholder at 0.
_daydatalist.Add((Object)(_daydata));
// Cells of the shown month use the brighter fill set and other months a greyer one; in both the
// priority is today, holiday (needing ShowHolidays and FillHoliday), Saturday, Sunday, default,
// each gated by its Fill setting.
if (_daydata.Month==_globalcodes._calendarmonth) { 
if (_daydata.ToDay && _globalcodes._settingsdata.FillToday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (240),(int) (211));
 }else 
{if (_daydata.Holiday && _globalcodes._settingsdata.ShowHolidays && _globalcodes._settingsdata.FillHoliday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (204),(int) (194));
 }else 
{if (_i==6 && _globalcodes._settingsdata.FillSaturday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238));
 }else 
{if (_i==7 && _globalcodes._settingsdata.FillSunday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (204),(int) (194));
 }else {
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250));
 }}}}
;
 }else {
if (_daydata.ToDay && _globalcodes._settingsdata.FillToday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (230),(int) (201));
 }else 
{if (_daydata.Holiday && _globalcodes._settingsdata.ShowHolidays && _globalcodes._settingsdata.FillHoliday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (194),(int) (184));
 }else 
{if (_i==6 && _globalcodes._settingsdata.FillSaturday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (228),(int) (228),(int) (228));
 }else 
{if (_i==7 && _globalcodes._settingsdata.FillSunday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (194),(int) (184));
 }else {
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (228),(int) (228),(int) (228));
 }}}}
;
 };
_labelarray[_i-1].setColor(_fillcolor);
_labelarray[_i-1].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelarray[_i-1].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelarray[_i-1].setTextSize((float) (_textsize));
_labelarray[_i-1].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_sb.Initialize();
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("{R}{B}{Color} "+anywheresoftware.b4a.BA.NumberToString(_daydata.Day)+"{Color}{B}{R}"));
// Day number colour: red for a Sunday without Sunday fill or a holiday without holiday fill, else
// black, with muted versions for neighbouring months; this holiday test reads FillHoliday but not
// ShowHolidays.
if (_daydata.Month==_globalcodes._calendarmonth) { 
if (_i==7 && _globalcodes._settingsdata.FillSunday==anywheresoftware.b4a.keywords.Common.False) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (22),(int) (0)),"{Color}");
 }else {
if (_daydata.Holiday && (_globalcodes._settingsdata.FillHoliday==anywheresoftware.b4a.keywords.Common.False)) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (22),(int) (0)),"{Color}");
 }else {
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Black,"{Color}");
 }};
 }else {
if (_i==7 && _globalcodes._settingsdata.FillSunday==anywheresoftware.b4a.keywords.Common.False) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (100),(int) (80)),"{Color}");
 }else {
if (_daydata.Holiday && (_globalcodes._settingsdata.FillHoliday==anywheresoftware.b4a.keywords.Common.False)) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (100),(int) (80)),"{Color}");
 }else {
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),"{Color}");
 }};
 };
// Only today's number is bold.
if (_daydata.ToDay) { 
_rs.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,"{B}");
 }else {
_rs.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL,"{B}");
 };
_rs.RelativeSize2((float) (1),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
// The holiday name follows the day number on the same line at 0.9 times the text size, in red or a
// muted red for neighbouring months.
if (_daydata.Holiday && _globalcodes._settingsdata.ShowHolidays && _globalcodes._settingsdata.ShowHolidaysNames) { 
_holidayname = _holidays._getholidayname(ba,_dateutils._setdate(ba,_daydata.Year,_daydata.Month,_daydata.Day));
// holiday name is cut to the space left beside the day number
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("{R}{Red} "+_globalcodes._cuttext(ba,_holidayname,(float) (_textsize*0.9),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)),(int) (_daysfieldwidth-_globalcodes._gettextwidth(ba,"W"+anywheresoftware.b4a.BA.NumberToString(_daydata.Day),_textsize,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))))+"{Red}{R}"));
if (_daydata.Month==_globalcodes._calendarmonth) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (22),(int) (0)),"{Red}");
 }else {
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (100),(int) (80)),"{Red}");
 };
_rs.RelativeSize2((float) (0.9),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
 };
// Birthdays from globalcodes._birthdaylist are matched on day and month only, so they repeat each
// year; each match adds a new line cut to the field width less 5 dip.
if (_globalcodes._settingsdata.ShowBirthdays) { 
_bdlist = new de.selrelia.termplan.globalcodes._birthdaylistdata();
{
final int step205 = 1;
final int limit205 = (int) (_globalcodes._birthdaylist.getSize()-1);
_w = (int) (0) ;
for (;_w <= limit205 ;_w = _w + step205 ) {
_bdlist = (de.selrelia.termplan.globalcodes._birthdaylistdata)(_globalcodes._birthdaylist.Get(_w));
if (_daydata.Day==_bdlist.Day && _daydata.Month==_bdlist.Month) { 
_celltext = _globalcodes._cuttext(ba," "+_bdlist.Name+" Geb.",(float) (_textsize*0.9),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)),(int) (_daysfieldwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("\n{R}{Color}"+_celltext+"{Color}{R}"));
if (_daydata.Month==_globalcodes._calendarmonth) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (45),(int) (168)),"{Color}");
 }else {
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (149),(int) (117),(int) (205)),"{Color}");
 };
_rs.RelativeSize2((float) (0.9),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
 };
 }
};
 };
{
// For each cell the whole cursor is scanned, so cost grows with days times rows; matches are
// appended in the query's date and time order.
final int step216 = 1;
final int limit216 = (int) (_tcursor.getRowCount()-1);
_k = (int) (0) ;
for (;_k <= limit216 ;_k = _k + step216 ) {
_tcursor.setPosition(_k);
// The cell date formatted as dd.MM.yyyy must equal _sqldatetostring of the Date column; this
// relies on the format set before the loop.
if (anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateutils._setdate(ba,_daydata.Year,_daydata.Month,_daydata.Day)).equals(_globalcodes._sqldatetostring(ba,_tcursor.GetString("Date")))) { 
// Appointment line: start time and title, cut to the field width less 5 dip; the month view shows
// no end time.
_celltext = _globalcodes._cuttext(ba," "+_globalcodes._sqltimetostring(ba,_tcursor.GetString("Time"))+" "+_tcursor.GetString("Title"),(float) (_textsize*0.9),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)),(int) (_daysfieldwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("\n{R}{Color}"+_celltext+"{Color}{R}"));
try { _termincolor = (int) (_globalcodes._getcolorfromhex(ba,_tcursor.GetString("Color")));
 } 
       catch (Exception e221) {
			ba.setLastException(e221);
// Unparsable colours fall back to entry 1 of globalcodes._defaulthexcolors.
_termincolor = (int) (_globalcodes._getcolorfromhex(ba,_globalcodes._defaulthexcolors[(int) (1)]));
 };
_rs.Color2(_termincolor,"{Color}");
_rs.RelativeSize2((float) (0.9),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
 };
 }
};
// The spans collected in _sb become the cell text.
_labelarray[_i-1].setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_sb.getObject()));
// tag = index in daydatalist
_labelarray[_i-1].setTag((Object)(_m));
// Landscape: weekday _i is the column and _grd the row below the header row.
if (_orientierungland==1) { 
// With TodayFrame, today's cell is placed 1 dip left and up, 2 dip wider and a full field high,
// then painted through a canvas: the fill first, then a 2-dip outline.
if (_daydata.ToDay && _globalcodes._settingsdata.TodayFrame) { 
_panelcalendar.AddView((android.view.View)(_labelarray[_i-1].getObject()),(int) ((_i-1)*_daysfieldwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*(_i-1)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_daysfieldheight*_grd+_labelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_daysfieldwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),_daysfieldheight);
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The rectangle is sized from the label's width and height as set by the AddView just before.
_rect.Initialize((int) (0),(int) (0),(int) (_labelarray[_i-1].getWidth()-1),(int) (_labelarray[_i-1].getHeight()-1));
_cs.Initialize((android.view.View)(_labelarray[_i-1].getObject()));
_cs.DrawColor(_fillcolor);
_cs.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (27),(int) (94),(int) (32)),anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }else {
_panelcalendar.AddView((android.view.View)(_labelarray[_i-1].getObject()),(int) ((_i-1)*_daysfieldwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*(_i-1)),(int) (_daysfieldheight*_grd+_labelheight),_daysfieldwidth,(int) (_daysfieldheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 };
// After the seventh weekday _i returns to 1 and the next week starts one field lower.
if (_i%_countcol==0) { 
_i = (int) (1);
_grd = (int) (_grd+1);
 }else {
_i = (int) (_i+1);
 };
 }else {
// Portrait: weekday _i is the row and _grd the week column to the right of the header column.
if (_daydata.ToDay && _globalcodes._settingsdata.TodayFrame) { 
_panelcalendar.AddView((android.view.View)(_labelarray[_i-1].getObject()),(int) (_daysfieldwidth*_grd-1+_labelheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*(_grd+1)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) ((_i-1)*_daysfieldheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_daysfieldwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),_daysfieldheight);
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),(int) (_labelarray[_i-1].getWidth()-1),(int) (_labelarray[_i-1].getHeight()-1));
_cs.Initialize((android.view.View)(_labelarray[_i-1].getObject()));
_cs.DrawColor(_fillcolor);
_cs.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (27),(int) (94),(int) (32)),anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }else {
// x is field width times week, minus 1, plus header width, plus 2 dip per column so far: with a
// 150 px field, 60 px header and density 3, week 2 starts at 300 - 1 + 60 + 18 = 377.
_panelcalendar.AddView((android.view.View)(_labelarray[_i-1].getObject()),(int) (_daysfieldwidth*_grd-1+_labelheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*(_grd+1)),(int) ((_i-1)*_daysfieldheight),_daysfieldwidth,(int) (_daysfieldheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 };
// After the seventh weekday row the next week starts one column to the right.
if (_i%_countrow==0) { 
_i = (int) (1);
_grd = (int) (_grd+1);
 }else {
_i = (int) (_i+1);
 };
 };
 }
};
// Cursor closed after the last cell; the fade-in end then hides the progress dialog because the
// mode is 3.
_tcursor.Close();
_aincalanimation.Start((android.view.View)(_panelcalendar.getObject()));
return "";
}
/**
 * Draws the week view: a header with the Monday-to-Sunday range and week number, then eight day
 * fields from Monday to the following Monday, each listing holiday name, birthdays and
 * appointments with start and end time, tagged with its index in _daydatalist.
 */
public String  _createweekcalendar() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _tcursor = null;
anywheresoftware.b4a.objects.LabelWrapper _lbmo = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtu = null;
anywheresoftware.b4a.objects.LabelWrapper _lbwe = null;
anywheresoftware.b4a.objects.LabelWrapper _lbth = null;
anywheresoftware.b4a.objects.LabelWrapper _lbfr = null;
anywheresoftware.b4a.objects.LabelWrapper _lbsa = null;
anywheresoftware.b4a.objects.LabelWrapper _lbsu = null;
anywheresoftware.b4a.objects.LabelWrapper[] _labelarray = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _sb = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _orientierungland = 0;
int _textsize = 0;
int _labelheight = 0;
int _rows = 0;
int _cols = 0;
int _daysfieldwidth = 0;
int _daysfieldheight = 0;
int _dayofweek = 0;
long _nowtime = 0L;
String _oldformat = "";
String _weeknumber = "";
int _today = 0;
int _todaymonth = 0;
int _todayyear = 0;
de.selrelia.termplan.terminemodul._daydatatyp _daydata = null;
de.selrelia.termplan.globalcodes._birthdaylistdata _bdlist = null;
String _sqlstart = "";
String _sqlend = "";
String _contactid = "";
int _fillcolor = 0;
String _dateformat = "";
String _daytitle = "";
String _holidayname = "";
String _celltext = "";
String _starttime = "";
String _endtime = "";
int _period = 0;
int _termincolor = 0;
int _row = 0;
int _col = 0;
int _t = 0;
int _m = 0;
int _w = 0;
_tcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lbmo = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtu = new anywheresoftware.b4a.objects.LabelWrapper();
_lbwe = new anywheresoftware.b4a.objects.LabelWrapper();
_lbth = new anywheresoftware.b4a.objects.LabelWrapper();
_lbfr = new anywheresoftware.b4a.objects.LabelWrapper();
_lbsa = new anywheresoftware.b4a.objects.LabelWrapper();
_lbsu = new anywheresoftware.b4a.objects.LabelWrapper();
_labelarray = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _labelarray.length;
for (int i0 = 0;i0 < d0;i0++) {
_labelarray[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
// Fade-out first; the fade-in at the end shows the rebuilt grid.
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
if (_panelcalendar.getWidth()<_panelcalendar.getHeight()) { 
_orientierungland = 0;}
else {
_orientierungland = 1;};
// Seven reusable wrappers, Monday first; slot 0 serves the header and then both Monday fields.
_labelarray = new anywheresoftware.b4a.objects.LabelWrapper[]{_lbmo,_lbtu,_lbwe,_lbth,_lbfr,_lbsa,_lbsu};
_textsize = _globalcodes._getsettingstextsize(ba);
_labelheight = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_paneltermine.getObject()))),_textsize,"123");
_daydatalist.Clear();
_panelcalendar.RemoveAllViews();
_holidays._getholidays(ba,_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday));
_setcalendartitle();
// eight day fields: the week plus the following Monday
if (_orientierungland==1) { 
_rows = (int) (2);
_cols = (int) (4);
 }else {
_rows = (int) (4);
_cols = (int) (2);
 };
// Field size: the width split into the columns and the height below the header split into the
// rows, 4 x 2 in landscape and 2 x 4 in portrait.
_daysfieldwidth = (int) ((_panelcalendar.getWidth()/(double)_cols));
_daysfieldheight = (int) ((_panelcalendar.getHeight()-_labelheight)/(double)_rows);
// Monday-first weekday of the shared date, as in the day view.
_dayofweek = (int)(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday))-1);
if (_dayofweek==0) { 
_dayofweek = (int) (7);};
// Monday of the selected week
_nowtime = anywheresoftware.b4a.keywords.Common.DateTime.Add(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday),(int) (0),(int) (0),(int) ((_dayofweek-1)*-1));
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_nowtime)-1==0) { 
 };
// The format is saved, switched to "w" for the week number of the shared date and then to
// dd.MM.yyyy for the header range, and restored once the header text is set.
_oldformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("w");
_weeknumber = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// Header label with no event name and tag 0, so taps and repainting skip it.
_labelarray[0].Initialize(ba,"");
_labelarray[0].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (200)));
_labelarray[0].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelarray[0].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelarray[0].setTextSize((float) (_textsize));
_labelarray[0].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labelarray[0].setTag((Object)(0));
_sb.Initialize();
// Header text: Monday's date, the Sunday six days later and the week number, in bold black.
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("{R}{Black}{B} "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_nowtime)+" - "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(_nowtime,(int) (0),(int) (0),(int) (6)))+"{B} KW "+_weeknumber+"{Black}{R}"));
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Black,"{Black}");
_rs.Style2(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_labelarray[0].getObject());
_r.RunMethod2("setSingleLine",anywheresoftware.b4a.BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_labelarray[0].setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_sb.getObject()));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_oldformat);
// The header spans the full screen width; slot 0 is re-initialized in the loop, which creates a
// new label and leaves this one in the panel.
_panelcalendar.AddView((android.view.View)(_labelarray[0].getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_labelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_today = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todaymonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todayyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// index 0 of the list belongs to the header label
_daydata = new de.selrelia.termplan.terminemodul._daydatatyp();
_daydata.Initialize();
_daydata.Day = (int) (0);
_daydata.WeekDay = (int) (0);
_daydata.ToDay = anywheresoftware.b4a.keywords.Common.False;
_daydata.Holiday = anywheresoftware.b4a.keywords.Common.False;
_daydatalist.Add((Object)(_daydata));
// Query range is Monday to Monday + 7 in yyyy-MM-dd, eight days inclusive, matching the eight
// fields.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_sqlstart = anywheresoftware.b4a.keywords.Common.DateTime.Date(_nowtime);
_sqlend = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(_nowtime,(int) (0),(int) (0),(int) (7)));
if (_showalltermine) { 
_contactid = "";
 }else {
_contactid = _globalcodes._activecontactid;
 };
if ((_contactid).equals("") == false) { 
_tcursor.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Termine WHERE Contact_ID=? AND Date BETWEEN ? And ? ORDER BY Date,Time",new String[]{_contactid,_sqlstart,_sqlend})));
 }else {
_tcursor.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Termine WHERE Date BETWEEN ? And ? ORDER BY Date,Time",new String[]{_sqlstart,_sqlend})));
 };
// _row and _col place the field in the grid; _t is the weekday 1 to 7 for the day title and
// wrapper slot.
_row = (int) (0);
_col = (int) (1);
_t = (int) (1);
{
final int step517 = 1;
final int limit517 = (int) (8);
_m = (int) (1) ;
for (;_m <= limit517 ;_m = _m + step517 ) {
_labelarray[_t-1].Initialize(ba,"ClickDayLabel");
_daydata = new de.selrelia.termplan.terminemodul._daydatatyp();
_daydata.Initialize();
_daydata.Day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_nowtime);
_daydata.Month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_nowtime);
_daydata.Year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_nowtime);
// WeekDay is _t, so the eighth field, the next Monday, gets 1 again.
_daydata.WeekDay = _t;
if (_today==_daydata.Day && _todaymonth==_daydata.Month && _todayyear==_daydata.Year) { 
_daydata.ToDay = anywheresoftware.b4a.keywords.Common.True;
 }else {
_daydata.ToDay = anywheresoftware.b4a.keywords.Common.False;
 };
_daydata.Holiday = _holidays._checkholiday(ba,_dateutils._setdate(ba,_daydata.Year,_daydata.Month,_daydata.Day));
// Record m lands at index m, matching the tag set below.
_daydatalist.Add((Object)(_daydata));
// the eighth field (next Monday) is shown greyed
if (_m<8) { 
// Same fill rules as the month view: the seven days of the week use the bright set and the eighth
// field the grey set.
if (_daydata.ToDay && _globalcodes._settingsdata.FillToday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (240),(int) (211));
 }else 
{if (_daydata.Holiday && _globalcodes._settingsdata.ShowHolidays && _globalcodes._settingsdata.FillHoliday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (204),(int) (194));
 }else 
{if (_t==6 && _globalcodes._settingsdata.FillSaturday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238));
 }else 
{if (_t==7 && _globalcodes._settingsdata.FillSunday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (204),(int) (194));
 }else {
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250));
 }}}}
;
 }else {
if (_daydata.ToDay && _globalcodes._settingsdata.FillToday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (230),(int) (201));
 }else 
{if (_daydata.Holiday && _globalcodes._settingsdata.ShowHolidays && _globalcodes._settingsdata.FillHoliday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (194),(int) (184));
 }else 
{if (_t==6 && _globalcodes._settingsdata.FillSaturday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (228),(int) (228),(int) (228));
 }else 
{if (_t==7 && _globalcodes._settingsdata.FillSunday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (194),(int) (184));
 }else {
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (228),(int) (228),(int) (228));
 }}}}
;
 };
_labelarray[_t-1].setColor(_fillcolor);
_labelarray[_t-1].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelarray[_t-1].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelarray[_t-1].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_labelarray[_t-1].setTextSize((float) (_textsize));
// The format in force is saved and switched to dd.MM. for the short day title, then restored once
// the field text is done.
_dateformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.");
_sb.Initialize();
// Day title: the short weekday name from globalcodes._shortdaynames, a space, then day and month.
_daytitle = _globalcodes._shortdaynames[(int) (_t-1)]+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateutils._setdate(ba,_daydata.Year,_daydata.Month,_daydata.Day));
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("{R}{Color} "+_daytitle+"{Color}{R}"));
// Title colour follows the month-view rule, using _m < 8 instead of the month test to choose
// between normal and muted colours.
if (_m<8) { 
if (_t==7 && _globalcodes._settingsdata.FillSunday==anywheresoftware.b4a.keywords.Common.False) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (22),(int) (0)),"{Color}");
 }else {
if (_daydata.Holiday && (_globalcodes._settingsdata.FillHoliday==anywheresoftware.b4a.keywords.Common.False)) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (22),(int) (0)),"{Color}");
 }else {
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Black,"{Color}");
 }};
 }else {
if (_t==7 && _globalcodes._settingsdata.FillSunday==anywheresoftware.b4a.keywords.Common.False) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (100),(int) (80)),"{Color}");
 }else {
if (_daydata.Holiday && (_globalcodes._settingsdata.FillHoliday==anywheresoftware.b4a.keywords.Common.False)) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (100),(int) (80)),"{Color}");
 }else {
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (117),(int) (117)),"{Color}");
 }};
 };
_rs.RelativeSize2((float) (1),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
// dd.MM.yyyy is needed for the holiday lookup and the date comparison below.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// The holiday name is cut to the field width less the width of "W" plus the day title, less 3 dip.
if (_daydata.Holiday && _globalcodes._settingsdata.ShowHolidays && _globalcodes._settingsdata.ShowHolidaysNames) { 
_holidayname = _holidays._getholidayname(ba,_dateutils._setdate(ba,_daydata.Year,_daydata.Month,_daydata.Day));
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("{R}{Red} "+_globalcodes._cuttext(ba,_holidayname,(float) (_textsize*0.9),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)),(int) (_daysfieldwidth-_globalcodes._gettextwidth(ba,"W"+_daytitle,_textsize,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))))+"{Red}{R}"));
if (_m<8) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (22),(int) (0)),"{Red}");
 }else {
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (100),(int) (80)),"{Red}");
 };
_rs.RelativeSize2((float) (0.9),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
 };
if (_globalcodes._settingsdata.ShowBirthdays) { 
_bdlist = new de.selrelia.termplan.globalcodes._birthdaylistdata();
{
final int step575 = 1;
final int limit575 = (int) (_globalcodes._birthdaylist.getSize()-1);
_w = (int) (0) ;
for (;_w <= limit575 ;_w = _w + step575 ) {
_bdlist = (de.selrelia.termplan.globalcodes._birthdaylistdata)(_globalcodes._birthdaylist.Get(_w));
if (_daydata.Day==_bdlist.Day && _daydata.Month==_bdlist.Month) { 
_celltext = _globalcodes._cuttext(ba," "+_bdlist.Name+" Geb.",(float) (_textsize*0.9),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)),(int) (_daysfieldwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("\n{R}{Color}"+_celltext+"{Color}{R}"));
// Birthday colour depends on whether the day lies in the shared month, not on the _m < 8 test used
// for the fill.
if (_daydata.Month==_globalcodes._calendarmonth) { 
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (45),(int) (168)),"{Color}");
 }else {
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (149),(int) (117),(int) (205)),"{Color}");
 };
_rs.RelativeSize2((float) (0.9),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
 };
 }
};
 };
{
// The whole cursor is scanned per field; rows with a matching date are appended in query order.
final int step591 = 1;
final int limit591 = (int) (_tcursor.getRowCount()-1);
_w = (int) (0) ;
for (;_w <= limit591 ;_w = _w + step591 ) {
_tcursor.setPosition(_w);
// Compares the dd.MM.yyyy text of the field date with _sqldatetostring of the Date column.
if (anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateutils._setdate(ba,_daydata.Year,_daydata.Month,_daydata.Day)).equals(_globalcodes._sqldatetostring(ba,_tcursor.GetString("Date")))) { 
// A period under 5, or a missing or unreadable one, gives 5 minutes, as in the day view.
try { _period = _tcursor.GetInt("Period");
if (_period<5) { 
_period = (int) (5);};
 } 
       catch (Exception e634) {
			ba.setLastException(e634);
_period = (int) (5);
 };
_starttime = _globalcodes._sqltimetostring(ba,_tcursor.GetString("Time"));
_endtime = _globalcodes._addtimeminutes(ba,anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_starttime),_period);
// Line text: the start-end range and title, cut to the field width less 5 dip.
_celltext = _globalcodes._cuttext(ba," "+_starttime+"-"+_endtime+" "+_tcursor.GetString("Title"),(float) (_textsize*0.9),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)),(int) (_daysfieldwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence("\n{R}{Color}"+_celltext+"{Color}{R}"));
try { _termincolor = (int) (_globalcodes._getcolorfromhex(ba,_tcursor.GetString("Color")));
 } 
       catch (Exception e642) {
			ba.setLastException(e642);
// Unparsable colours fall back to #000000 here, while the month view uses its default colour
// table.
_termincolor = (int) (_globalcodes._getcolorfromhex(ba,"#000000"));
 };
_rs.Color2(_termincolor,"{Color}");
_rs.RelativeSize2((float) (0.9),"{R}");
_sb.Append(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
 };
 }
};
_labelarray[_t-1].setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_sb.getObject()));
// Restores the format saved for this field, so after the loop DateTime.DateFormat is left at
// yyyy-MM-dd, set before the query.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dateformat);
// tag = index in daydatalist
_labelarray[_t-1].setTag((Object)(_m));
// TodayFrame: same enlarged placement and canvas outline as in the month view.
if (_daydata.ToDay && _globalcodes._settingsdata.TodayFrame) { 
_panelcalendar.AddView((android.view.View)(_labelarray[_t-1].getObject()),(int) ((_col-1)*_daysfieldwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*(_col-1)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_daysfieldheight*_row+_labelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))+_daysfieldwidth),_daysfieldheight);
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),(int) (_labelarray[_t-1].getWidth()-1),(int) (_labelarray[_t-1].getHeight()-1));
_cs.Initialize((android.view.View)(_labelarray[_t-1].getObject()));
_cs.DrawColor(_fillcolor);
_cs.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (27),(int) (94),(int) (32)),anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }else {
_panelcalendar.AddView((android.view.View)(_labelarray[_t-1].getObject()),(int) ((_col-1)*_daysfieldwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))*(_col-1)),(int) (_daysfieldheight*_row+_labelheight),_daysfieldwidth,(int) (_daysfieldheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 };
// The next field shows the next day.
_nowtime = anywheresoftware.b4a.keywords.Common.DateTime.Add(_nowtime,(int) (0),(int) (0),(int) (1));
// _t wraps from 7 to 1, so the eighth field is Monday again.
if (_t<7) { 
_t = (int) (_t+1);
 }else {
_t = (int) (1);
 };
// Wraps after _cols fields: in landscape fields 1-4 fill the first row and 5-8 the second; in
// portrait pairs of fields fill four rows.
if (_m%_cols==0) { 
_col = (int) (1);
_row = (int) (_row+1);
 }else {
_col = (int) (_col+1);
 };
 }
};
_tcursor.Close();
_aincalanimation.Start((android.view.View)(_panelcalendar.getObject()));
return "";
}
/**
 * Tapping the dim overlay closes whichever popup is open.
 */
public String  _dimpanel_click() throws Exception{
if (_calendarmenu._isvisible()) { 
_calendarmenuhide();
 };
if (_terminemenu._isvisible()) { 
_terminemenuhide();
 };
return "";
}
/**
 * Moves the shared date back by one view step (a day, seven days or a month), then redraws.
 */
public String  _gotocalendarback() throws Exception{
long _newdate = 0L;
// A mode outside 1 to 3 leaves _newdate at tick 0, so the shared date becomes the day of tick 0 in
// local time and no view is redrawn.
_newdate = 0L;
switch (anywheresoftware.b4a.BA.switchObjectToInt(_globalcodes._calendarmode,1,2,3)) {
case 0: {
_newdate = anywheresoftware.b4a.keywords.Common.DateTime.Add(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday),(int) (0),(int) (0),(int) (-1));
 break; }
case 1: {
_newdate = anywheresoftware.b4a.keywords.Common.DateTime.Add(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday),(int) (0),(int) (0),(int) (-7));
 break; }
case 2: {
_newdate = anywheresoftware.b4a.keywords.Common.DateTime.Add(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday),(int) (0),(int) (-1),(int) (0));
 break; }
}
;
// The new date is split back into the three shared fields that the builders read.
_globalcodes._calendarmonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_newdate);
_globalcodes._calendaryear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_newdate);
_globalcodes._calendarday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_newdate);
switch (anywheresoftware.b4a.BA.switchObjectToInt(_globalcodes._calendarmode,1,2,3)) {
case 0: {
_createdaycalendar();
 break; }
case 1: {
_createweekcalendar();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,anywheresoftware.b4a.BA.ObjectToCharSequence("Termine werden geladen..."));
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
 break; }
}
;
return "";
}
/**
 * Counterpart of _gotocalendarback: forward by a day, seven days or a month.
 */
public String  _gotocalendarnext() throws Exception{
long _newdate = 0L;
_newdate = 0L;
switch (anywheresoftware.b4a.BA.switchObjectToInt(_globalcodes._calendarmode,1,2,3)) {
case 0: {
_newdate = anywheresoftware.b4a.keywords.Common.DateTime.Add(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday),(int) (0),(int) (0),(int) (1));
 break; }
case 1: {
_newdate = anywheresoftware.b4a.keywords.Common.DateTime.Add(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday),(int) (0),(int) (0),(int) (7));
 break; }
case 2: {
_newdate = anywheresoftware.b4a.keywords.Common.DateTime.Add(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday),(int) (0),(int) (1),(int) (0));
 break; }
}
;
_globalcodes._calendarmonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_newdate);
_globalcodes._calendaryear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_newdate);
_globalcodes._calendarday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_newdate);
switch (anywheresoftware.b4a.BA.switchObjectToInt(_globalcodes._calendarmode,1,2,3)) {
case 0: {
_createdaycalendar();
 break; }
case 1: {
_createweekcalendar();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,anywheresoftware.b4a.BA.ObjectToCharSequence("Termine werden geladen..."));
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
 break; }
}
;
return "";
}
/**
 * Starts the fade-out only if shown; _aoutanimation_animationend hides the panel when the 200 ms
 * fade ends.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
_aoutanimation.Start((android.view.View)(_paneltermine.getObject()));
// Resets globalcodes._laststartsite to 0 as hiding starts.
_globalcodes._laststartsite = (int) (0);
 };
return "";
}
/**
 * Must run before _show. Sets up the fields, the editor, the views, the animations and both popup
 * menus, then leaves the panel hidden.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width) throws Exception{
int _menuwidth = 0;
// Must come first: it creates the BA and the fresh field objects that the following lines
// initialize.
innerInitialize(_ba);
_amodule = _module;
_aeventname = _eventname;
_aactivity = _activity;
// The appointment editor gets this instance as its module and TerminEdit as event prefix, spanning
// the full width.
_terminedit._initialize(ba,_activity,this,"TerminEdit",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_paneltermine.Initialize(ba,"PanelTermine");
_panelterminetop.Initialize(ba,"PanelTermineTop");
_buttontermineback.Initialize(ba,"ButtonTermineBack");
_buttontermineadd.Initialize(ba,"ButtonTermineAdd");
_buttoncalendarnow.Initialize(ba,"ButtonCalendarNow");
_buttoncalendarmenu.Initialize(ba,"ButtonCalendarMenu");
_labelterminetitle.Initialize(ba,"LabelTermineTitle");
_panelcalendar.Initialize(ba,"PanelCalendar");
// Four 200 ms alpha fades, each run once; their event names route the end events to the
// animation-end handlers above.
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
_aincalanimation.InitializeAlpha(ba,"aInCalAnimation",(float) (0),(float) (1));
_aincalanimation.setDuration((long) (200));
_aincalanimation.setRepeatCount((int) (0));
_aoutcalanimation.InitializeAlpha(ba,"aOutCalAnimation",(float) (1),(float) (0));
_aoutcalanimation.setDuration((long) (200));
_aoutcalanimation.setRepeatCount((int) (0));
// The root panel covers the whole activity.
_activity.AddView((android.view.View)(_paneltermine.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_paneltermine.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (176),(int) (176)));
// Toolbar across the top, one toolbar height tall; the buttons are square cells of that height.
_paneltermine.AddView((android.view.View)(_panelterminetop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_panelterminetop.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
// Button artwork comes from image pairs for the normal and pressed states; the button text is left
// empty.
_globalcodes._setbuttonimages(ba,_buttontermineback,"back.png","back_press.png");
_panelterminetop.AddView((android.view.View)(_buttontermineback.getObject()),(int) (0),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttontermineback.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttontermineback.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttontermineback.setTextSize((float) (14));
_buttontermineback.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttontermineback.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
_globalcodes._setbuttonimages(ba,_buttoncalendarmenu,"menu.png","menu_press.png");
// From the right: menu, now, add, each one toolbar height further left; back sits at the left
// edge.
_panelterminetop.AddView((android.view.View)(_buttoncalendarmenu.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttoncalendarmenu.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttoncalendarmenu.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttoncalendarmenu.setTextSize((float) (14));
_buttoncalendarmenu.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttoncalendarmenu.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
_globalcodes._setbuttonimages(ba,_buttoncalendarnow,"calendar_now.png","calendar_now_press.png");
_panelterminetop.AddView((android.view.View)(_buttoncalendarnow.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight*2),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttoncalendarnow.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttoncalendarnow.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttoncalendarnow.setTextSize((float) (14));
_buttoncalendarnow.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttoncalendarnow.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
_globalcodes._setbuttonimages(ba,_buttontermineadd,"add.png","add_press.png");
_panelterminetop.AddView((android.view.View)(_buttontermineadd.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight*3),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttontermineadd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttontermineadd.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttontermineadd.setTextSize((float) (14));
_buttontermineadd.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttontermineadd.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
// The title starts 1% of the width after the back button and is 98% of the width minus four
// buttons wide: at 1080 px with 168 px buttons, 1058 - 672 = 386 px.
_panelterminetop.AddView((android.view.View)(_labelterminetitle.getObject()),(int) (_globalcodes._toobarheight+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),ba)-_globalcodes._toobarheight*4),_globalcodes._toobarheight);
_labelterminetitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelterminetitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelterminetitle.setTextSize((float) (_globalcodes._toobartextsize));
_labelterminetitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labelterminetitle.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("Termine"));
// The calendar area fills the screen under the toolbar; its size decides the orientation and field
// sizes in the builders.
_paneltermine.AddView((android.view.View)(_panelcalendar.getObject()),(int) (0),_globalcodes._toobarheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight));
_panelcalendar.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (176),(int) (176)));
// Dim overlay with this instance as its module and DimPanel as event prefix, so its click reaches
// _dimpanel_click.
_dpanel._initialize(ba,_activity,this,"DimPanel",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_menuwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250));
if (_menuwidth>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)) { 
_menuwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba);};
// The menus use 250 and 200 dip widths capped at 80% of the screen width; the calendar menu items
// added here are replaced whenever it opens.
_calendarmenu._initialize(ba,_activity,this,"CalendarMenu",_globalcodes._toobarheight,_menuwidth);
_calendarmenu._additem("Tag",(int) (1));
_calendarmenu._additem("Woche",(int) (2));
_calendarmenu._additem("Monat",(int) (3));
_calendarmenu._additem("Gehe zu",(int) (4));
_menuwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200));
if (_menuwidth>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)) { 
_menuwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba);};
_terminemenu._initialize(ba,_activity,this,"TermineMenu",_globalcodes._toobarheight,_menuwidth);
_terminemenu._additem("Termin bearbeiten",(int) (1));
_terminemenu._additem("Termin entfernen",(int) (2));
_selectedterminid = "";
// Shows all contacts by default until _show sets otherwise.
_showalltermine = anywheresoftware.b4a.keywords.Common.True;
// The lists are initialized here; the builders then only clear and refill them.
_daydatalist.Initialize();
_termindatalist.Initialize();
// Hidden until _show.
_paneltermine.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Visibility of the root panel; it stays true while the fade-out started by _hide runs.
 */
public boolean  _isvisible() throws Exception{
return _paneltermine.getVisible();
}
/**
 * Touch handler for the calendar area: on release, a horizontal move over 20% of the width changes
 * the mode, a vertical move over 20% of the height steps the date, and a smaller move is a tap on
 * the label under the finger.
 */
public String  _panelcalendar_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
de.selrelia.termplan.terminemodul._termindatatyp _t = null;
de.selrelia.termplan.terminemodul._daydatatyp _d = null;
int _i = 0;
// action 0 = down, 1 = up
switch (anywheresoftware.b4a.BA.switchObjectToInt(_action,0,1)) {
case 0: {
// The down position is saved for comparison on release; move events match no case.
_startx = _x;
_starty = _y;
 break; }
case 1: {
// horizontal swipe switches the calendar mode
if (anywheresoftware.b4a.keywords.Common.Abs(_x-_startx)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba)) { 
// Right swipe: day goes to month, week to day and month to week; each branch returns at once.
if (_x-_startx>20) { 
switch (anywheresoftware.b4a.BA.switchObjectToInt(_globalcodes._calendarmode,1,2,3)) {
case 0: {
_globalcodes._calendarmode = 3;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,anywheresoftware.b4a.BA.ObjectToCharSequence("Termine werden geladen..."));
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
return "";
 }
case 1: {
_globalcodes._calendarmode = 1;
_createdaycalendar();
return "";
 }
case 2: {
_globalcodes._calendarmode = 2;
_createweekcalendar();
return "";
 }
default: {
return "";
 }
}
 };
// Left swipe goes the other way: day to week, week to month, month to day.
if (_startx-_x>20) { 
switch (anywheresoftware.b4a.BA.switchObjectToInt(_globalcodes._calendarmode,1,2,3)) {
case 0: {
_globalcodes._calendarmode = 2;
_createweekcalendar();
 break; }
case 1: {
_globalcodes._calendarmode = 3;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,anywheresoftware.b4a.BA.ObjectToCharSequence("Termine werden geladen..."));
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
 break; }
case 2: {
_globalcodes._calendarmode = 1;
_createdaycalendar();
 break; }
}
;
 };
 // A horizontal move past the threshold ends here, even when the vertical move was also large.
 break; 
 };
// vertical swipe moves back or forward
if (anywheresoftware.b4a.keywords.Common.Abs(_y-_starty)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba)) { 
// Moving the finger down goes back, moving it up goes forward.
if (_y-_starty>20) { 
_gotocalendarback();
 break; 
 };
if (_starty-_y>20) { 
_gotocalendarnext();
 };
 break; 
 };
// a tap selects the label under the finger
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Walks the calendar labels to find one whose bounds strictly contain the release point; tag 0
// headers are skipped.
_p = _panelcalendar;
{
final int step23 = 1;
final int limit23 = (int) (_p.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
if (_p.GetView(_i).getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_p.GetView(_i).getObject()));
if (anywheresoftware.b4a.BA.ObjectToNumber(_lb.getTag())>0 && _x>_lb.getLeft() && _x<_lb.getLeft()+_lb.getWidth() && _y>_lb.getTop() && _y<_lb.getTop()+_lb.getHeight()) { 
// In day mode the tag indexes _termindatalist: the appointment is highlighted and its edit or
// delete menu opened.
if (_globalcodes._calendarmode==1) { 
_t = new de.selrelia.termplan.terminemodul._termindatatyp();
_t = (de.selrelia.termplan.terminemodul._termindatatyp)(_termindatalist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_lb.getTag()))));
_selectterminlabel(_t.ID);
_terminemenushow();
 // Leaves the search after the first hit.
 break; 
 };
// In week and month mode the tag indexes _daydatalist: the tapped day becomes the shared date and
// the view switches to that day.
_d = new de.selrelia.termplan.terminemodul._daydatatyp();
_d = (de.selrelia.termplan.terminemodul._daydatatyp)(_daydatalist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_lb.getTag()))));
_globalcodes._calendarday = _d.Day;
_globalcodes._calendarmonth = _d.Month;
_globalcodes._calendaryear = _d.Year;
_selectdaylabel(_d.Day);
_globalcodes._calendarmode = 1;
_createdaycalendar();
 break; 
 };
 };
 }
};
 break; }
}
;
return "";
}
public String  _paneltermine_click() throws Exception{
return "";
}
public String  _panelterminetop_click() throws Exception{
return "";
}
/**
 * Redraws the current mode from the database, month mode through the fade-out path.
 */
public String  _reloadtermine() throws Exception{
switch (anywheresoftware.b4a.BA.switchObjectToInt(_globalcodes._calendarmode,1,2,3)) {
case 0: {
_createdaycalendar();
 break; }
case 1: {
_createweekcalendar();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,anywheresoftware.b4a.BA.ObjectToCharSequence("Termine werden geladen..."));
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
 break; }
}
;
return "";
}
/**
 * Repaints each tagged day label: records whose Day equals _day get the highlight fill, the rest
 * their normal fill by the same priority as the builders' in-month set.
 */
public String  _selectdaylabel(int _day) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
de.selrelia.termplan.terminemodul._daydatatyp _d = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
int _fillcolor = 0;
int _i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_p = _panelcalendar;
_d = new de.selrelia.termplan.terminemodul._daydatatyp();
{
final int step5 = 1;
final int limit5 = (int) (_p.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (_p.GetView(_i).getObjectOrNull() instanceof android.widget.TextView) { 
_lb.setObject((android.widget.TextView)(_p.GetView(_i).getObject()));
if (anywheresoftware.b4a.BA.ObjectToNumber(_lb.getTag())>0) { 
_d = (de.selrelia.termplan.terminemodul._daydatatyp)(_daydatalist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_lb.getTag()))));
// Only Day is compared; the record's Month and Year are not checked.
if (_d.Day==_day) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (235),(int) (135));
 }else 
{if (_d.ToDay && _globalcodes._settingsdata.FillToday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (240),(int) (211));
 }else 
{if (_d.Holiday && _globalcodes._settingsdata.ShowHolidays && _globalcodes._settingsdata.FillHoliday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (204),(int) (194));
 }else 
{if (_d.WeekDay==6 && _globalcodes._settingsdata.FillSaturday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238));
 }else 
{if (_d.WeekDay==7 && _globalcodes._settingsdata.FillSunday) { 
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (204),(int) (194));
 }else {
_fillcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250));
 }}}}}
;
_lb.setColor(_fillcolor);
// TodayFrame cells are repainted through a canvas with a 1-dip black outline.
if (_d.ToDay && _globalcodes._settingsdata.TodayFrame) { 
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rect.Initialize((int) (0),(int) (0),(int) (_lb.getWidth()-1),(int) (_lb.getHeight()-1));
_cs.Initialize((android.view.View)(_lb.getObject()));
_cs.DrawColor(_fillcolor);
_cs.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 };
 };
 };
 }
};
return "";
}
/**
 * Highlights the tagged label whose record has Termin_ID _id and resets the others to the normal
 * row fill; _selectedterminid stays empty if no record matches.
 */
public String  _selectterminlabel(String _id) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
de.selrelia.termplan.terminemodul._termindatatyp _t = null;
int _i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _panelcalendar;
_t = new de.selrelia.termplan.terminemodul._termindatatyp();
_selectedterminid = "";
{
final int step5 = 1;
final int limit5 = (int) (_p.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (_p.GetView(_i).getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_p.GetView(_i).getObject()));
if (anywheresoftware.b4a.BA.ObjectToNumber(_lb.getTag())>0) { 
// Tags are read as _termindatalist indexes, so the labels must come from the day view.
_t = (de.selrelia.termplan.terminemodul._termindatatyp)(_termindatalist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_lb.getTag()))));
if ((_t.ID).equals(_id)) { 
_selectedterminid = _t.ID;
_lb.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
_lb.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 };
 }
};
return "";
}
/**
 * Puts the month name and year of the shared date in the toolbar title, then restores the caller's
 * date format.
 */
public String  _setcalendartitle() throws Exception{
String _d = "";
_d = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MMMM yyyy");
_labelterminetitle.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,(int) (1)))));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_d);
return "";
}
/**
 * Does nothing while already visible; otherwise it records the contact filter, refreshes birthdays
 * when showing all, redraws the current mode and fades the screen in.
 */
public String  _show(boolean _showall) throws Exception{
if (_isvisible()==anywheresoftware.b4a.keywords.Common.False) { 
_showalltermine = _showall;
if (_showall) { 
// Without _showall the birthday list keeps its previous content.
_globalcodes._fillbirthdaylist(ba);
 };
// Brought to front so it covers views added to the activity after it.
_paneltermine.BringToFront();
switch (anywheresoftware.b4a.BA.switchObjectToInt(_globalcodes._calendarmode,1,2,3)) {
case 0: {
_createdaycalendar();
 break; }
case 1: {
_createweekcalendar();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,anywheresoftware.b4a.BA.ObjectToCharSequence("Termine werden geladen..."));
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
 break; }
}
;
// Made visible just before the 200 ms fade-in; in month mode the grid is built later, when the
// calendar fade-out ends.
_paneltermine.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ainanimation.Start((android.view.View)(_paneltermine.getObject()));
 };
return "";
}
/**
 * Handles the appointment menu: item 1 opens the editor for _selectedterminid on the shared date,
 * item 2 deletes it after a yes or no confirmation.
 */
public String  _terminemenu_click(Object _selected) throws Exception{
int _itemid = 0;
int _result = 0;
_itemid = (int)(anywheresoftware.b4a.BA.ObjectToNumber(_selected));
_terminemenuhide();
switch (_itemid) {
case 1: {
_terminedit._show(_selectedterminid,_dateutils._setdate(ba,_globalcodes._calendaryear,_globalcodes._calendarmonth,_globalcodes._calendarday));
 break; }
case 2: {
// Msgbox2 waits for the answer; only the positive button deletes.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(anywheresoftware.b4a.BA.ObjectToCharSequence("Termin löschen?"),anywheresoftware.b4a.BA.ObjectToCharSequence("Entfernen"),"Ja","Nein","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Deletes by Termin_ID with a bound parameter, then redraws the current view so the row
// disappears.
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Termine WHERE Termin_ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_selectedterminid)}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.BA.ObjectToCharSequence("Der Termin wurde gelöscht."),anywheresoftware.b4a.keywords.Common.False);
switch (anywheresoftware.b4a.BA.switchObjectToInt(_globalcodes._calendarmode,1,2,3)) {
case 0: {
_createdaycalendar();
 break; }
case 1: {
_createweekcalendar();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,anywheresoftware.b4a.BA.ObjectToCharSequence("Termine werden geladen..."));
_aoutcalanimation.Start((android.view.View)(_panelcalendar.getObject()));
 break; }
}
;
 };
 break; }
}
;
return "";
}
/**
 * Closes the appointment menu together with its dim overlay.
 */
public String  _terminemenuhide() throws Exception{
_terminemenu._hide();
_dpanel._hide();
return "";
}
public String  _terminemenushow() throws Exception{
_dpanel._show();
_terminemenu._show("Termine",(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * No sub is handled directly here: the sender is stored and SubNotFound is returned.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
anywheresoftware.b4a.BA.senderHolder.set(sender);
return anywheresoftware.b4a.BA.SubDelegator.SubNotFound;
}

/**
 * Record behind one day-view label: appointment ID ("0" for the header), date text, start time
 * text and colour text.
 */
public static class _termindatatyp{
public boolean IsInitialized;
public String ID;
/**
 * Date text is dd.MM.yyyy in the header record and yyyy-MM-dd in appointment records.
 */
public String Date;
public String Time;
public String Color;
public void Initialize() {
IsInitialized = true;
ID = "";
Date = "";
Time = "";
Color = "";
}
@Override
		public String toString() {
			return anywheresoftware.b4a.BA.TypeToString(this, false);
		}}
/**
 * Record behind one week or month day field, read back through the label's tag.
 */
public static class _daydatatyp{
public boolean IsInitialized;
public int Day;
public int Month;
public int Year;
/**
 * Monday-first weekday 1 to 7 as used for the fills; 0 in the header placeholder.
 */
public int WeekDay;
public boolean ToDay;
public boolean Holiday;
public void Initialize() {
IsInitialized = true;
Day = 0;
Month = 0;
Year = 0;
WeekDay = 0;
ToDay = false;
Holiday = false;
}
@Override
		public String toString() {
			return anywheresoftware.b4a.BA.TypeToString(this, false);
		}}
}
