/*
 * Shows a full-screen, fading list of the meetings stored for the contact in the shared active
 * contact id, read from the Meetings table in the date and time direction held in the shared sort
 * index. _initialize must run first: it builds the root panel, top bar, status bar, scroll view,
 * animations, popup menu and edit screen, and leaves the panel hidden. _show loads the rows and
 * fades in, and _hide fades out, with the rows cleared only when the fade-out ends. The labels of
 * each row carry the row index as tag, which maps through _meetingsidlist to a meeting id. A click
 * opens the edit screen and a long click opens a menu to edit or delete, with _activemeetid
 * carrying the chosen id between these handlers.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class contactmeetings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances of this class, filled by the first instance to
     * initialize and reused by later ones.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only on the first call, then always runs _class_globals, which
     * replaces every view, list and animation field with a new object; anything stored in those
     * fields before this call is lost.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.contactmeetings");
        
            // The first instance loads the table from this class by reflection; later instances
            // pass the already filled table to the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called directly by reflection; otherwise it is raised as
        // the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", contactmeetings.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public de.selrelia.termplan.dimpanel _dpanel = null;
public de.selrelia.termplan.popupmenu _meetingsmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmeetings = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmeetingstop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonmeetingsback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonmeetingsadd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonmeetingssort = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmeetingstitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewmeetings = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmeetingsstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmeetingsstatus = null;
/**
 * Meeting ids in the order of the rows drawn by _loadmeetings, so a row's tag is its index in this
 * list.
 */
public anywheresoftware.b4a.objects.collections.List _meetingsidlist = null;
public de.selrelia.termplan.contactmeetingedit _meetingedit = null;
/**
 * Id of the row last clicked or long-clicked; the popup menu handler reads it when editing or
 * deleting.
 */
public String _activemeetid = "";
public anywheresoftware.b4a.objects.LabelWrapper _clickmeetinglabel = null;
public Object _amodule = null;
public String _aeventname = "";
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;

/**
*	##########################################################
*#Event: AOutAnimation_AnimationEnd
*	##########################################################
*/
public String  _aoutanimation_animationend() throws Exception{
// Runs when the fade-out started by _hide ends: the row views are removed only now, so they stay
// on screen during the fade, and hiding the panel makes _isvisible false again so _show can act.
_scrollviewmeetings.getPanel().RemoveAllViews();
_panelmeetings.setVisible(__c.False);
return "";
}
/**
*	##########################################################
*#Event: ButtonMeetingsAdd_Click
*	##########################################################
*/
public String  _buttonmeetingsadd_click() throws Exception{
// An empty id is passed here, while row clicks and the edit menu item pass the selected meeting
// id.
_meetingedit._show("");
return "";
}
/**
*	##########################################################
*#Event: ButtonMeetingsBack_Click
*	##########################################################
*/
public String  _buttonmeetingsback_click() throws Exception{
_hide();
return "";
}
/**
*	##########################################################
*#Event: ButtonMeetingsSort_Click
*	##########################################################
*/
public String  _buttonmeetingssort_click() throws Exception{
// Toggles the shared sort index between 0, which _loadmeetings queries ascending by date and time,
// and 1, which it queries descending; the icon for the new direction is set and the list is
// rebuilt from the top.
if (_globalcodes._meetingssortindex ==0) { 
_globalcodes._meetingssortindex = (int) (1);
_globalcodes._setbuttonimages(ba,_buttonmeetingssort,"sortdown.png","sortdown_press.png");
 }else {
_globalcodes._meetingssortindex = (int) (0);
_globalcodes._setbuttonimages(ba,_buttonmeetingssort,"sortup.png","sortup_press.png");
 };
_loadmeetings();
return "";
}
/**
 * Resets every field to a fresh object; the views only become usable after _initialize calls their
 * Initialize methods.
 */
public String  _class_globals() throws Exception{
_dpanel = new de.selrelia.termplan.dimpanel();
_meetingsmenu = new de.selrelia.termplan.popupmenu();
_panelmeetings = new anywheresoftware.b4a.objects.PanelWrapper();
_panelmeetingstop = new anywheresoftware.b4a.objects.PanelWrapper();
_buttonmeetingsback = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonmeetingsadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonmeetingssort = new anywheresoftware.b4a.objects.ButtonWrapper();
_labelmeetingstitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewmeetings = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_panelmeetingsstatus = new anywheresoftware.b4a.objects.PanelWrapper();
_labelmeetingsstatus = new anywheresoftware.b4a.objects.LabelWrapper();
_meetingsidlist = new anywheresoftware.b4a.objects.collections.List();
_meetingedit = new de.selrelia.termplan.contactmeetingedit();
_activemeetid = "";
_clickmeetinglabel = new anywheresoftware.b4a.objects.LabelWrapper();
_amodule = new Object();
_aeventname = "";
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
*	##########################################################
*#Event: ClickMeetingLabel_Click
*	##########################################################
*/
public String  _clickmeetinglabel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _clicklabel = null;
_clicklabel = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Sender is the label that raised the event; the date, name and note labels of one row share this
// handler and carry the row index as tag.
_clicklabel.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The tag of every row view holds the row index
_activemeetid = BA.ObjectToString(_meetingsidlist.Get((int)(BA.ObjectToNumber(_clicklabel.getTag()))));
// The tag is read again to highlight the clicked row and restore the colors of all other rows
// before the edit screen opens.
_selectmeetingsrowlabel((int)(BA.ObjectToNumber(_clicklabel.getTag())));
// An empty Meet_ID value opens nothing.
if ((_activemeetid).equals("") == false) { 
_meetingedit._show(_activemeetid);
 };
return "";
}
/**
*	##########################################################
*#Event: ClickMeetingLabel_LongClick
*	##########################################################
*/
public String  _clickmeetinglabel_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _clicklabel = null;
_clicklabel = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_clicklabel.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// Same lookup as the click handler, but a non-empty id opens the popup menu instead; _activemeetid
// stays set for the menu handler.
_activemeetid = BA.ObjectToString(_meetingsidlist.Get((int)(BA.ObjectToNumber(_clicklabel.getTag()))));
_selectmeetingsrowlabel((int)(BA.ObjectToNumber(_clicklabel.getTag())));
if ((_activemeetid).equals("") == false) { 
_meetingsmenushow();
 };
return "";
}
/**
*	##########################################################
*#Event: DimPanel_Click
*	##########################################################
*/
public String  _dimpanel_click() throws Exception{
// A click on the dimmed area closes the menu and dim panel only while the menu is open.
if (_meetingsmenu._isvisible()==anywheresoftware.b4a.keywords.Common.True) { 
_meetingsmenuhide();
 };
return "";
}
public String  _hide() throws Exception{
// Does nothing while already hidden; the panel itself is hidden only in the fade-out end handler.
if (_isvisible()==anywheresoftware.b4a.keywords.Common.True) { 
_aoutanimation.Start((android.view.View)(_panelmeetings.getObject()));
 };
return "";
}
/**
 * _module and _eventname are kept as given. _top and _width are not read in this method.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _absactivity,Object _module,String _eventname,int _top,int _width) throws Exception{
int _popupwidth = 0;
// innerInitialize runs _class_globals, which replaces _amodule, _aeventname and all views, so the
// assignments below must come after it.
innerInitialize(_ba);
_amodule = _module;
_aeventname = _eventname;
_meetingsidlist.Initialize();
_meetingedit._initialize(ba,_absactivity,this,"MeetingEdit",__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba));
_dpanel._initialize(ba,_absactivity,this,"DimPanel",__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba));
_panelmeetings.Initialize(ba,"PanelMeetings");
_panelmeetingstop.Initialize(ba,"PanelMeetingsTop");
_panelmeetingsstatus.Initialize(ba,"PanelMeetingsStatus");
// The inner panel starts one bar shorter than the screen; _loadmeetings later sets its height to
// rows times row height.
_scrollviewmeetings.Initialize(ba,__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight );
_buttonmeetingsback.Initialize(ba,"ButtonMeetingsBack");
_buttonmeetingsadd.Initialize(ba,"ButtonMeetingsAdd");
_buttonmeetingssort.Initialize(ba,"ButtonMeetingsSort");
_labelmeetingstitle.Initialize(ba,"LabelMeetingsTitle");
_labelmeetingsstatus.Initialize(ba,"LabelMeetingsStatus");
// Fade in / fade out of the whole meetings panel
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
// The root panel covers the whole activity.
_absactivity.AddView((android.view.View)(_panelmeetings.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelmeetings.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
// Vertical layout, for a 1000 px high screen with a 100 px bar: top bar at 0, scroll view at 100
// with height 800, status bar at 900, so the three fill the screen without overlap.
_panelmeetings.AddView((android.view.View)(_panelmeetingstop.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight );
_panelmeetingstop.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_panelmeetings.AddView((android.view.View)(_panelmeetingsstatus.getObject()),(int) (0),__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight ,__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight );
_panelmeetingsstatus.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_panelmeetings.AddView((android.view.View)(_scrollviewmeetings.getObject()),(int) (0),_globalcodes._toobarheight ,__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba)-(_globalcodes._toobarheight *2));
_scrollviewmeetings.setColor(__c.Colors.RGB((int) (176),(int) (176),(int) (176)));
_globalcodes._setbuttonimages(ba,_buttonmeetingsback,"back.png","back_press.png");
_panelmeetingstop.AddView((android.view.View)(_buttonmeetingsback.getObject()),(int) (0),(int) (0),_globalcodes._toobarheight ,_globalcodes._toobarheight );
_buttonmeetingsback.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonmeetingsback.setTypeface(__c.Typeface.SANS_SERIF);
_buttonmeetingsback.setTextSize((float) (14));
_buttonmeetingsback.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttonmeetingsback.setText(BA.ObjectToCharSequence(""));
// The starting sort icon follows the shared sort index, which keeps its last toggled value.
if (_globalcodes._meetingssortindex ==0) { 
_globalcodes._setbuttonimages(ba,_buttonmeetingssort,"sortup.png","sortup_press.png");
 }else {
_globalcodes._setbuttonimages(ba,_buttonmeetingssort,"sortdown.png","sortdown_press.png");
 };
_panelmeetingstop.AddView((android.view.View)(_buttonmeetingssort.getObject()),__c.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight ,(int) (0),_globalcodes._toobarheight ,_globalcodes._toobarheight );
_buttonmeetingssort.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonmeetingssort.setTypeface(__c.Typeface.SANS_SERIF);
_buttonmeetingssort.setTextSize((float) (14));
_buttonmeetingssort.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttonmeetingssort.setText(BA.ObjectToCharSequence(""));
_globalcodes._setbuttonimages(ba,_buttonmeetingsadd,"add.png","add_press.png");
_panelmeetingstop.AddView((android.view.View)(_buttonmeetingsadd.getObject()),__c.PerXToCurrent((float) (100),ba)-(_globalcodes._toobarheight *2),(int) (0),_globalcodes._toobarheight ,_globalcodes._toobarheight );
_buttonmeetingsadd.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonmeetingsadd.setTypeface(__c.Typeface.SANS_SERIF);
_buttonmeetingsadd.setTextSize((float) (14));
_buttonmeetingsadd.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttonmeetingsadd.setText(BA.ObjectToCharSequence(""));
// Top bar, for a 1000 px wide screen with a 100 px bar: back at 0, add at 800, sort at 900; the
// title starts at 110 and is 680 wide, ending at 790, so 1% of the width stays free on each side
// of it.
_panelmeetingstop.AddView((android.view.View)(_labelmeetingstitle.getObject()),_globalcodes._toobarheight +__c.PerXToCurrent((float) (1),ba),(int) (0),__c.PerXToCurrent((float) (98),ba)-(_globalcodes._toobarheight *3),_globalcodes._toobarheight );
_labelmeetingstitle.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelmeetingstitle.setTypeface(__c.Typeface.SANS_SERIF);
_labelmeetingstitle.setSingleLine(__c.True);
_labelmeetingstitle.setTextSize((float) (_globalcodes._toobartextsize ));
_labelmeetingstitle.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelmeetingstitle.setText(BA.ObjectToCharSequence("Dokumentation"));
_panelmeetingsstatus.AddView((android.view.View)(_labelmeetingsstatus.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight );
_labelmeetingsstatus.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelmeetingsstatus.setTypeface(__c.Typeface.SANS_SERIF);
_labelmeetingsstatus.setTextSize((float) (_globalcodes._toobartextsize ));
_labelmeetingsstatus.setGravity(__c.Gravity.CENTER);
_labelmeetingsstatus.setText(BA.ObjectToCharSequence("Keine Einträge vorhanden"));
// Popup menu width: 200dip, but at most 80% of the screen width
_popupwidth = __c.DipToCurrent((int) (200));
// Example: if 200dip comes to 600 px on a 720 px wide screen, 80% is 576, so the menu gets 576 px.
if (_popupwidth>__c.PerXToCurrent((float) (80),ba)) { 
_popupwidth = __c.PerXToCurrent((float) (80),ba);};
_meetingsmenu._initialize(ba,_absactivity,this,"MeetingsMenu",_globalcodes._toobarheight ,_popupwidth);
// Item ids 1 and 2 come back as the tag in _meetingsmenu_click.
_meetingsmenu._additem("Bearbeiten",(int) (1));
_meetingsmenu._additem("Entfernen",(int) (2));
// The panel starts hidden; _show is what makes it visible.
_panelmeetings.setVisible(__c.False);
return "";
}
/**
 * Root panel visibility is the shown state: _show sets it, and after _initialize only the fade-out
 * end handler clears it.
 */
public boolean  _isvisible() throws Exception{
return _panelmeetings.getVisible();
}
/**
 * Rebuilds all rows from scratch: clears the id list, removes all row views and scrolls to the
 * top, then, if a contact id is set, queries that contact's meetings in the current sort order and
 * adds five views per row. If the active contact id is empty, the list stays cleared while the
 * status text and inner panel height keep their previous values.
 */
public String  _loadmeetings() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _meetingscursor = null;
anywheresoftware.b4a.objects.ImageViewWrapper _meetingimageview = null;
anywheresoftware.b4a.objects.LabelWrapper _dateview = null;
anywheresoftware.b4a.objects.LabelWrapper _nameview = null;
anywheresoftware.b4a.objects.LabelWrapper _noteview = null;
anywheresoftware.b4a.objects.PanelWrapper _panelrows = null;
int _textsize = 0;
int _rowheight = 0;
int _datewidth = 0;
int _namewidth = 0;
int _remainwidth = 0;
int _fillwidth = 0;
int _i = 0;
int _rowbackcolor = 0;
anywheresoftware.b4a.objects.PanelWrapper _rowbackgroundpanel = null;
String _nametext = "";
String _typtext = "";
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _sb1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_meetingscursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_meetingimageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_dateview = new anywheresoftware.b4a.objects.LabelWrapper();
_nameview = new anywheresoftware.b4a.objects.LabelWrapper();
_noteview = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_sb1 = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
_panelrows = _scrollviewmeetings.getPanel();
_textsize = _globalcodes._getsettingstextsize(ba);
// Each row shows two text lines
_rowheight = (int) (_globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_panelrows.getObject()))),_textsize,"123")*2);
// Date and name columns are sized to fixed sample strings at the current text size, not to the
// actual values.
_datewidth = _globalcodes._gettextwidth(ba,"00.00.000000",_textsize,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.SANS_SERIF)));
_namewidth = _globalcodes._gettextwidth(ba,"Max Mustermann",_textsize,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.SANS_SERIF)));
// Width left for the note column after the icon column, which is one bar wide, and the date and
// name columns; taking off 6dip matches the note label's offset, so that label ends exactly at the
// right screen edge.
_remainwidth = (int) (__c.PerXToCurrent((float) (100),ba)-(_datewidth+_namewidth+_globalcodes._toobarheight ));
_fillwidth = (int) (_remainwidth-__c.DipToCurrent((int) (6)));
_meetingsidlist.Clear();
_panelrows.RemoveAllViews();
_scrollviewmeetings.setScrollPosition((int) (0));
if ((_globalcodes._activecontactid ).equals("") == false) { 
if (_globalcodes._meetingssortindex ==0) { 
// Both queries bind the contact id as a parameter and differ only in sort direction.
_meetingscursor.setObject((android.database.Cursor)(_globalcodes._tpsql .ExecQuery2("SELECT * FROM Meetings WHERE Contact_ID=? ORDER BY DATE ASC,TIME ASC",new String[]{_globalcodes._activecontactid })));
 }else {
_meetingscursor.setObject((android.database.Cursor)(_globalcodes._tpsql .ExecQuery2("SELECT * FROM Meetings WHERE Contact_ID=? ORDER BY DATE DESC,TIME DESC",new String[]{_globalcodes._activecontactid })));
 };
{
final int step62 = 1;
// With no matching rows the limit is -1 and the loop body never runs.
final int limit62 = (int) (_meetingscursor.getRowCount()-1);
for (_i = (int) (0) ; (step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62); _i = ((int)(0 + _i + step62)) ) {
_meetingscursor.setPosition(_i);
// Ids are added in cursor order, the same order as the rows, keeping the list index equal to the
// row tag set below.
_meetingsidlist.Add((Object)(_meetingscursor.GetString("Meet_ID")));
// The same wrapper objects are initialized again on each pass, so each row gets its own views
// while the wrappers only point to the latest ones.
_meetingimageview.Initialize(ba,"");
_meetingimageview.setGravity(__c.Gravity.FILL);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Icon by direction of the meeting
switch (BA.switchObjectToInt(_meetingscursor.GetInt("Way"),(int) (0),(int) (1))) {
case 0: {
_bmp = __c.LoadBitmap(__c.File.getDirAssets(),"input.png");
 break; }
case 1: {
_bmp = __c.LoadBitmap(__c.File.getDirAssets(),"output.png");
 break; }
default: {
_bmp = __c.LoadBitmap(__c.File.getDirAssets(),"help.png");
 break; }
}
;
// The icon is scaled to a square one bar high, matching the icon column width.
_meetingimageview.setBitmap((android.graphics.Bitmap)(_globalcodes._createscaledbitmap(ba,_bmp,_globalcodes._toobarheight ,_globalcodes._toobarheight ,__c.False).getObject()));
// With striped lines on, odd rows use the same color as unstriped rows and even rows the other
// one; _selectmeetingsrowlabel applies the same rule when it restores colors.
if (_globalcodes._settingsdata .ColorLines==__c.True) { 
if (_i%2==1) { 
_rowbackcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 }else {
_rowbackcolor = __c.Colors.RGB((int) (238),(int) (238),(int) (238));
 };
 }else {
_rowbackcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
_dateview.Initialize(ba,"ClickMeetingLabel");
_dateview.setColor(_rowbackcolor);
_dateview.setTextColor(__c.Colors.Black);
_dateview.setTypeface(__c.Typeface.SANS_SERIF);
_dateview.setTextSize((float) (_textsize));
_dateview.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
// Date and time go on two lines, each preceded by a space.
_dateview.setText(BA.ObjectToCharSequence(" "+_globalcodes._sqldatetostring(ba,_meetingscursor.GetString("Date"))+"\n "+_globalcodes._sqltimetostring(ba,_meetingscursor.GetString("Time"))+" Uhr"));
// The tag is the row index boxed as an Integer; the select methods compare tags with equals
// against a boxed int.
_dateview.setTag((Object)(_i));
_nameview.Initialize(ba,"ClickMeetingLabel");
_nameview.setColor(_rowbackcolor);
_nameview.setTextColor(__c.Colors.Black);
_nameview.setTextSize((float) (_textsize));
_nameview.setTypeface(__c.Typeface.SANS_SERIF);
_nameview.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
// An empty type name or user becomes a dash so neither line is blank.
_typtext = _globalcodes._getmeetingtypnamefromindex(ba,_meetingscursor.GetInt("Typ"));
if ((_typtext).equals("")) { 
_typtext = "-";};
_nametext = _meetingscursor.GetString("User");
if ((_nametext).equals("")) { 
_nametext = "-";};
// Meeting type (green) above the user name (blue)
_sb1.Initialize();
// Each marker pair encloses the text that the following Color2, Style2 and RelativeSize2 calls
// format; the first part ends with a line break so type and user take two lines.
_rs.Initialize(BA.ObjectToCharSequence(("{R}{B}{Color}"+" "+_typtext+"{Color}{B}{R}\n")));
_rs.Color2(__c.Colors.RGB((int) (27),(int) (94),(int) (32)),"{Color}");
_rs.Style2(__c.Typeface.STYLE_NORMAL,"{B}");
_rs.RelativeSize2((float) (1.0),"{R}");
_sb1.Append(BA.ObjectToCharSequence(_rs.getObject()));
_rs.Initialize(BA.ObjectToCharSequence(("{R}{B}{Color}"+" "+_nametext+"{Color}{B}{R}")));
_rs.Color2(__c.Colors.RGB((int) (1),(int) (87),(int) (155)),"{Color}");
_rs.Style2(__c.Typeface.STYLE_NORMAL,"{B}");
_rs.RelativeSize2((float) (1.0),"{R}");
_sb1.Append(BA.ObjectToCharSequence(_rs.getObject()));
_nameview.setText(BA.ObjectToCharSequence(_sb1.getObject()));
_nameview.setTag((Object)(_i));
_noteview.Initialize(ba,"ClickMeetingLabel");
_noteview.setColor(_rowbackcolor);
_noteview.setTextColor(__c.Colors.Black);
_noteview.setTextSize((float) (_textsize));
_noteview.setTypeface(__c.Typeface.SANS_SERIF);
_noteview.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_noteview.setText(BA.ObjectToCharSequence(_meetingscursor.GetString("Note")));
_noteview.setTag((Object)(_i));
// setPadding and setIncludeFontPadding are called by name through reflection with explicit int and
// boolean parameter types; the padding is 5 px on each side.
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _noteview.getObject();
_r.RunMethod4("setPadding",new Object[]{(Object)(5),(Object)(5),(Object)(5),(Object)(5)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_r.RunMethod4("setIncludeFontPadding",new Object[]{(Object)(__c.False)},new String[]{"java.lang.boolean"});
_rowbackgroundpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rowbackgroundpanel.Initialize(ba,"");
_rowbackgroundpanel.setColor(__c.Colors.RGB((int) (228),(int) (228),(int) (228)));
_rowbackgroundpanel.setTag((Object)(_i));
// Row i starts at rowheight*i and is 2 px shorter than the row, leaving a gap; with 80 px rows,
// row 3 covers 240 up to 318. The background panel only covers the icon column.
_panelrows.AddView((android.view.View)(_rowbackgroundpanel.getObject()),(int) (0),_rowheight*_i,_globalcodes._toobarheight ,_rowheight-2);
// Icon vertically centered in the row
_panelrows.AddView((android.view.View)(_meetingimageview.getObject()),(int) (0),(int) (_rowheight*_i+_rowheight/(double)2-_globalcodes._toobarheight /(double)2),_globalcodes._toobarheight ,_globalcodes._toobarheight );
// The label x positions leave a 2dip gap after the icon column and between the columns.
_panelrows.AddView((android.view.View)(_dateview.getObject()),_globalcodes._toobarheight +__c.DipToCurrent((int) (2)),_rowheight*_i,_datewidth,_rowheight-2);
_panelrows.AddView((android.view.View)(_nameview.getObject()),_globalcodes._toobarheight +_datewidth+__c.DipToCurrent((int) (4)),_rowheight*_i,_namewidth,_rowheight-2);
_panelrows.AddView((android.view.View)(_noteview.getObject()),_globalcodes._toobarheight +_datewidth+_namewidth+__c.DipToCurrent((int) (6)),_rowheight*_i,_fillwidth,_rowheight-2);
 }
};
// The inner panel height becomes rows times row height, e.g. 5 rows of 80 px give 400, so the
// scroll range matches the content.
_panelrows.setHeight(_meetingsidlist.getSize()*_rowheight);
_meetingscursor.Close();
// The status bar shows the row count, e.g. 3 Einträge vorhanden, or the empty text when there are
// none.
if (_meetingsidlist.getSize()==0) { 
_labelmeetingsstatus.setText(BA.ObjectToCharSequence("Keine Einträge vorhanden"));
 }else {
_labelmeetingsstatus.setText(BA.ObjectToCharSequence(BA.NumberToString(_meetingsidlist.getSize())+" Einträge vorhanden"));
 };
 };
return "";
}
/**
*	##########################################################
*#Event: MeetingsMenu_Click (Tag)
*	##########################################################
*/
public String  _meetingsmenu_click(Object _tag) throws Exception{
int _itemid = 0;
int _answer = 0;
// The tag is the item id given to _additem: 1 edits and 2 deletes the meeting in _activemeetid,
// and other values do nothing; the menu is hidden before either action.
_itemid = (int)(BA.ObjectToNumber(_tag));
_meetingsmenuhide();
switch (_itemid) {
case 1: {
_meetingedit._show(_activemeetid);
 break; }
case 2: {
// Msgbox2 waits for the answer; only the positive button deletes, and the reload that follows also
// resets the scroll position and clears the highlight.
_answer = __c.Msgbox2(BA.ObjectToCharSequence("Dokumentation löschen?"),BA.ObjectToCharSequence("Entfernen"),"Ja","Nein","",(android.graphics.Bitmap)(__c.Null),ba);
if (_answer==__c.DialogResponse.POSITIVE) { 
_globalcodes._tpsql .ExecNonQuery2("DELETE FROM Meetings WHERE Meet_ID=?",__c.ArrayToList(new Object[]{_activemeetid}));
__c.ToastMessageShow(BA.ObjectToCharSequence("Die Dokumentation wurde gelöscht."),__c.False);
_loadmeetings();
 };
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Closes menu and dim panel together; used both after a menu choice and when the dimmed area is
 * clicked.
 */
public String  _meetingsmenuhide() throws Exception{
_meetingsmenu._hide();
_dpanel._hide();
return "";
}
public String  _meetingsmenushow() throws Exception{
// Opened by a long click once _activemeetid is set; _meetingsmenuhide undoes both steps.
_dpanel._show();
_meetingsmenu._show("Dokumentation",(int) (0),(int) (0),__c.True);
return "";
}
/**
*	##########################################################
*#Event: PanelMeetingsTop_Click
*	##########################################################
*/
public String  _panelmeetingstop_click() throws Exception{
return "";
}
/**
 * Highlights the row whose id equals the given one and scrolls it into view; other rows keep their
 * current colors. An empty id, or one not in the list, leaves the list unchanged.
 */
public String  _selectmeetingid(String _meetid) throws Exception{
int _i = 0;
int _row = 0;
boolean _doscroll = false;
boolean _lastrow = false;
int _rowseltop = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _v = 0;
anywheresoftware.b4a.objects.LabelWrapper _rowlabel = null;
_doscroll = __c.False;
_lastrow = __c.False;
_rowlabel = new anywheresoftware.b4a.objects.LabelWrapper();
if ((_meetid).equals("") == false) { 
// -1 marks not found; the search stops at the first match.
_row = (int) (-1);
{
final int step5 = 1;
final int limit5 = (int) (_meetingsidlist.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if ((_meetid).equals(BA.ObjectToString(_meetingsidlist.Get(_i)))) { 
_row = _i;
break;
 };
 }
};
if (_row>-1) { 
_p = _scrollviewmeetings.getPanel();
{
final int step18 = 1;
final int limit18 = (int) (_p.getNumberOfViews()-1);
for (_v = (int) (0) ; (step18 > 0 && _v <= limit18) || (step18 < 0 && _v >= limit18); _v = ((int)(0 + _v + step18)) ) {
// Only the row labels are highlighted, not the icons or background panels
if ((_p.GetView(_v).getObjectOrNull() instanceof android.widget.TextView)==__c.True && (_p.GetView(_v).getObjectOrNull() instanceof android.widget.ImageView)==__c.False) { 
_rowlabel.setObject((android.widget.TextView)(_p.GetView(_v).getObject()));
// All three labels of the row match, and each overwrites the scroll flags, so the final values
// come from the note label, the last view added for the row. Example: with 3 rows there are 15
// child views; the note label of row 2 is child 14, the last one, so lastrow becomes true.
if ((_rowlabel.getTag()).equals((Object)(_row))) { 
_rowlabel.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
_rowseltop = _rowlabel.getTop();
if (_v<_p.getNumberOfViews()-1) { 
_doscroll = __c.True;
_lastrow = __c.False;
 }else {
_doscroll = __c.True;
_lastrow = __c.True;
 };
 };
 };
 }
};
if (_doscroll==__c.True) { 
if (_lastrow==__c.True) { 
// For the last row, pending events are processed before FullScroll moves to the bottom; any other
// row is scrolled so its top is at the top of the view.
__c.DoEvents();
_scrollviewmeetings.FullScroll(__c.True);
 }else {
_scrollviewmeetings.setScrollPosition(_rowseltop);
 };
 };
 };
 };
return "";
}
/**
 * Highlights every label tagged with the given row and sets all other labels back to their row's
 * normal color, so only one row stays highlighted; a row index that matches no tag only restores
 * the colors.
 */
public String  _selectmeetingsrowlabel(int _selectrow) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _v = 0;
anywheresoftware.b4a.objects.LabelWrapper _rowlabel = null;
_rowlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_p = _scrollviewmeetings.getPanel();
{
final int step7 = 1;
final int limit7 = (int) (_p.getNumberOfViews()-1);
for (_v = (int) (0) ; (step7 > 0 && _v <= limit7) || (step7 < 0 && _v >= limit7); _v = ((int)(0 + _v + step7)) ) {
if ((_p.GetView(_v).getObjectOrNull() instanceof android.widget.TextView)==__c.True && (_p.GetView(_v).getObjectOrNull() instanceof android.widget.ImageView)==__c.False) { 
_rowlabel.setObject((android.widget.TextView)(_p.GetView(_v).getObject()));
if ((_rowlabel.getTag()).equals((Object)(_selectrow))) { 
_rowlabel.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
if (_globalcodes._settingsdata .ColorLines==__c.True) { 
// Tags are ints, so index 3 gives 3 % 2.0 = 1.0 and gets the same color that _loadmeetings gives
// odd rows.
if (BA.ObjectToNumber(_rowlabel.getTag())%2.0==1.0) { 
_rowlabel.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 }else {
_rowlabel.setColor(__c.Colors.RGB((int) (238),(int) (238),(int) (238)));
 };
 }else {
_rowlabel.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 };
 }
};
return "";
}
public String  _show() throws Exception{
// Acts only while hidden; the rows are loaded before the panel becomes visible, so the fade-in
// shows the finished list, and the title names the contact from the shared active contact id.
if (_isvisible()==__c.False) { 
_panelmeetings.BringToFront();
_labelmeetingstitle.setText(BA.ObjectToCharSequence("Dokumentation - "+_globalcodes._getcontactnamefromid(ba,_globalcodes._activecontactid ,__c.True)));
_loadmeetings();
_panelmeetings.setVisible(__c.True);
_ainanimation.Start((android.view.View)(_panelmeetings.getObject()));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then reports for every sub name that no sub is handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
