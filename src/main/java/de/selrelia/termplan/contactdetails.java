/*
 * Shows one contact's stored data on a full-screen panel that fades in and out over the caller's
 * activity. _initialize must run first: it builds the toolbar, scroll view, dim panel, photo popup
 * menu, camera and edit view, and leaves the panel hidden. _show reads the contact whose id is in
 * globalcodes._activecontactid, turns its columns into an ordered list of _linedatatyp rows, and
 * renders one label per row. Address, phone, mail and web rows also get an action button, and a
 * photo sits in the top right corner. Every rendered label and button carries its row's list index
 * as tag, which the click handlers use to look the row up again; _hide starts the fade-out, and
 * the panel is cleared and hidden only when that animation ends.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class contactdetails extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: it is loaded from the class on the first instance's initialization
     * and then passed to every later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA context only once per instance, then runs _class_globals so the fields hold
	 * fresh wrapper objects before _initialize configures them. In shell mode _class_globals is
	 * invoked by reflection; otherwise it is raised as the class_globals event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.contactdetails");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", contactdetails.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One row of the details list. Feldname names the source column or the action key ("Navi",
 * "TelNumber1" to "TelNumber5", "EMail", "Website") that the button handler switches on. Caption
 * is the prefix shown before Text, and IsTitle marks a section header drawn in a darker grey.
 * CanSelect decides whether a tap highlights the row and opens a message box, and ShowButton adds
 * a square action button to the right of the label.
 */
public static class _linedatatyp{
public boolean IsInitialized;
public String Feldname;
public String Caption;
public String Text;
public boolean IsTitle;
public boolean CanSelect;
public boolean ShowButton;
/**
 * Resets every field to empty or false, so rows that skip a setter, like the PLZ row, still end up
 * with ShowButton false.
 */
public void Initialize() {
IsInitialized = true;
Feldname = "";
Caption = "";
Text = "";
IsTitle = false;
CanSelect = false;
ShowButton = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Dimmed overlay shown behind the photo menu; taps on it arrive in _dimpanel_click.
 */
public de.selrelia.termplan.dimpanel _dpanel = null;
public de.selrelia.termplan.popupmenu _detailsphotomenu = null;
public de.selrelia.termplan.clsexplorer _dlgfileexpl = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneldetails = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneldetailstop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttondetailsedit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttondetailsback = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldetailstitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewdetails = null;
/**
 * Receives _photoimageview as its target when the photo menu's first item is chosen.
 */
public de.selrelia.termplan.photocamera _pcamera = null;
/**
 * Set to the tapped photo view just before the photo menu opens, so the camera option knows which
 * image view to fill.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _photoimageview = null;
public de.selrelia.termplan.contactdetailsedit _detailsedit = null;
/**
 * Rows in display order, rebuilt by _filllistviewdetails. The tags of the row labels and buttons
 * are indexes into this list, so it must not change between rendering and a click.
 */
public anywheresoftware.b4a.objects.collections.List _detailslines = null;
public anywheresoftware.b4a.objects.LabelWrapper _clickdetaillabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _clickdetailbutton = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _clickdetailphoto = null;
/**
 * The caller's activity, module and event prefix are stored here by _initialize; the prefix plus
 * "_Click" names the sub called from _adimpanel_touch.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _aactivity = null;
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
 * Handles touch on a view with the "aDimPanel" event prefix. Action 1 is a finger lift: the
 * caller's <event>_Click sub is called only if that module defines it, and the panel is hidden in
 * either case.
 */
public String  _adimpanel_touch(int _action,float _x,float _y) throws Exception{
if (_action==1) { 
if (__c.SubExists(ba,_amodule,_aeventname+"_Click")) { 
__c.CallSubNew(ba,_amodule,_aeventname+"_Click");
 };
_hide();
 };
return "";
}
/**
 * Runs when the fade-out started by _hide ends. The rows are removed and the panel made invisible
 * only here, so the panel stays visible and _isvisible returns true while it fades.
 */
public String  _aoutanimation_animationend() throws Exception{
_scrollviewdetails.getPanel().RemoveAllViews();
_paneldetails.setVisible(__c.False);
return "";
}
public String  _buttondetailsback_click() throws Exception{
_hide();
return "";
}
/**
 * Opens the edit view for the same active contact id that was used to fill the list; the edit view
 * reports back with the "DetailsEdit" event prefix.
 */
public String  _buttondetailsedit_click() throws Exception{
_detailsedit._show(_globalcodes._activecontactid);
return "";
}
public String  _class_globals() throws Exception{
_dpanel = new de.selrelia.termplan.dimpanel();
_detailsphotomenu = new de.selrelia.termplan.popupmenu();
_dlgfileexpl = new de.selrelia.termplan.clsexplorer();
_paneldetails = new anywheresoftware.b4a.objects.PanelWrapper();
_paneldetailstop = new anywheresoftware.b4a.objects.PanelWrapper();
_buttondetailsedit = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttondetailsback = new anywheresoftware.b4a.objects.ButtonWrapper();
_labeldetailstitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewdetails = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_pcamera = new de.selrelia.termplan.photocamera();
_photoimageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_detailsedit = new de.selrelia.termplan.contactdetailsedit();
_detailslines = new anywheresoftware.b4a.objects.collections.List();
_clickdetaillabel = new anywheresoftware.b4a.objects.LabelWrapper();
_clickdetailbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_clickdetailphoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_aactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_amodule = new Object();
_aeventname = "";
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * Dispatches an action button by the Feldname of its row. Buttons are created only for the address
 * header and the phone, mail and web rows, so this switch covers every button _filllistviewdetails
 * makes.
 */
public String  _clickdetailbutton_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
de.selrelia.termplan.contactdetails._linedatatyp _linedataline = null;
String _custstreet = "";
String _custplz = "";
String _custplace = "";
String _custstate = "";
int _i = 0;
de.selrelia.termplan.contactdetails._linedatatyp _loclinedataline = null;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_view.setObject((android.view.View)(__c.Sender(ba)));
// The tag was set to the row's list index when the button was created, so tag 12 reads
// _detailslines entry 12.
_linedataline = (de.selrelia.termplan.contactdetails._linedatatyp)(_detailslines.Get((int)(BA.ObjectToNumber(_view.getTag()))));
switch (BA.switchObjectToInt(_linedataline.Feldname,"Navi","EMail","Website","TelNumber1","TelNumber2","TelNumber3","TelNumber4","TelNumber5")) {
case 0: {
_custstreet = "";
_custplz = "";
_custplace = "";
_custstate = "";
// Collect the address parts from the detail lines
{
final int step29 = 1;
final int limit29 = (int) (_detailslines.getSize()-1);
// Scans every row because the positions of the address rows shift with the optional rows before
// them. A State row exists only when that column was not blank, so _custstate stays empty
// otherwise; Street, PLZ and Place rows are always present.
for (_i = (int) (0) ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29))  ) {
_loclinedataline = (de.selrelia.termplan.contactdetails._linedatatyp)(_detailslines.Get(_i));
switch (BA.switchObjectToInt(_loclinedataline.Feldname,"Street","PLZ","Place","State")) {
case 0: {
_custstreet = _loclinedataline.Text;
 break; }
case 1: {
_custplz = _loclinedataline.Text;
 break; }
case 2: {
_custplace = _loclinedataline.Text;
 break; }
case 3: {
_custstate = _loclinedataline.Text;
 break; }
}
;
 }
};
// The four parts are passed in this order, with an empty string for any part that was not found.
_globalcodes._navigatetoadress(ba,_custstreet,_custplz,_custplace,_custstate);
 break; }
case 1: {
// Subject and body are fixed texts; only the recipient comes from the row.
_globalcodes._sendmail(ba,_linedataline.Text,"Nachricht","Hallo");
 break; }
case 2: {
_globalcodes._openurl(ba,_linedataline.Text);
 break; }
// Cases 3 to 7 are TelNumber1 to TelNumber5, whose Text is the number itself.
case 3: case 4: case 5: case 6: case 7: {
_globalcodes._callphonenumber(ba,_linedataline.Text);
 break; }
}
;
return "";
}
/**
 * Highlights a tapped label and shows its full text in a message box titled with its caption,
 * which reveals text cut off in single-line rows.
 */
public String  _clickdetaillabel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
de.selrelia.termplan.contactdetails._linedatatyp _linedataline = null;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_view.setObject((android.view.View)(__c.Sender(ba)));
_linedataline = (de.selrelia.termplan.contactdetails._linedatatyp)(_detailslines.Get((int)(BA.ObjectToNumber(_view.getTag()))));
// Section headers are ignored, including the "Navi" address header, whose action is reachable only
// through its button.
if (_linedataline.IsTitle==__c.True && _linedataline.CanSelect==__c.False) { 
if (true) return "";
 };
// The highlight is applied before the message box opens, so the row stays marked while the box is
// shown.
_selectdetailrowlabel((int)(BA.ObjectToNumber(_view.getTag())));
__c.Msgbox(BA.ObjectToCharSequence(_linedataline.Text),BA.ObjectToCharSequence(_linedataline.Caption),ba);
return "";
}
/**
 * Opens the photo menu for the tapped image view; the choice arrives later in
 * _detailsphotomenu_click.
 */
public String  _clickdetailphoto_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _myview = null;
_myview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_myview.setObject((android.widget.ImageView)(__c.Sender(ba)));
_photoimageview = _myview;
_detailsphotomenushow();
return "";
}
/**
 * Item values 1, 2 and 3 are those given to _additem in _initialize: take with camera, import from
 * file, remove photo. The menu and dim panel are closed before any action runs.
 */
public String  _detailsphotomenu_click(Object _item) throws Exception{
int _itemindex = (int)(BA.ObjectToNumber(_item));
_detailsphotomenuhide();
switch (_itemindex) {
case 1: {
_pcamera._show(_photoimageview);
 break; }
case 2: {
// Browses from the external storage root with the ".jpg" filter; the dialog is placed at 15% to
// 70% of the screen width and 5% to 95% of its height.
_dlgfileexpl._initialize(ba,_aactivity,__c.File.getDirRootExternal(),".jpg",__c.True,__c.False,"OK");
_dlgfileexpl._dialogrect.setLeft(__c.PerXToCurrent((float) (15),ba));
_dlgfileexpl._dialogrect.setRight(__c.PerXToCurrent((float) (70),ba));
_dlgfileexpl._dialogrect.setTop(__c.PerYToCurrent((float) (5),ba));
_dlgfileexpl._dialogrect.setBottom(__c.PerYToCurrent((float) (95),ba));
_dlgfileexpl._backgroundcolor = __c.Colors.LightGray;
_dlgfileexpl._bordercolor = __c.Colors.RGB((int) (128),(int) (128),(int) (128));
_dlgfileexpl._fastscrollenabled = __c.True;
_dlgfileexpl._foldertextcolor = __c.Colors.Black;
_dlgfileexpl._filetextcolor1 = __c.Colors.Blue;
_dlgfileexpl._filetextcolor2 = __c.Colors.White;
_dlgfileexpl._dividercolor = __c.Colors.Gray;
// The selection is read right after this call, so _explorer2 must finish the dialog before it
// returns.
_dlgfileexpl._explorer2(__c.False);
// A cancelled dialog or an empty file name ends silently; a missing file or a failed save shows an
// error box instead.
if (_dlgfileexpl._selection.Canceled || _dlgfileexpl._selection.ChosenFile.equals("")) { 
if (true) return "";
 };
if (__c.File.Exists(_dlgfileexpl._selection.ChosenPath,_dlgfileexpl._selection.ChosenFile)==__c.False) { 
__c.Msgbox(BA.ObjectToCharSequence("Foto konnte nicht übernommen werden!"),BA.ObjectToCharSequence("Fehler"),ba);
if (true) return "";
 };
if (_globalcodes._savephotofromfile(ba,_dlgfileexpl._selection.ChosenPath,_dlgfileexpl._selection.ChosenFile)==__c.False) { 
__c.Msgbox(BA.ObjectToCharSequence("Foto konnte nicht übernommen werden!"),BA.ObjectToCharSequence("Fehler"),ba);
if (true) return "";
 };
// After a successful save the list is rebuilt so the new photo appears, and main's ContactsUpdate
// sub is told which contact changed.
_filllistviewdetails();
__c.CallSubNew2(ba,_main.getObject(),"ContactsUpdate",(Object)(_globalcodes._activecontactid));
 break; }
case 3: {
int _r = 0;
// Msgbox2 waits for the answer; only the "Ja" button yields POSITIVE.
_r = __c.Msgbox2(BA.ObjectToCharSequence("Foto wirklich löschen?"),BA.ObjectToCharSequence("Foto"),"Ja","Nein","",(android.graphics.Bitmap)(__c.Null),ba);
if (_r==__c.DialogResponse.POSITIVE) { 
// Removes every Photos row of the active contact, then refreshes this view and main's list the
// same way as an import.
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Photos WHERE Contact_ID=?",__c.ArrayToList(new Object[]{_globalcodes._activecontactid}));
_filllistviewdetails();
__c.CallSubNew2(ba,_main.getObject(),"ContactsUpdate",(Object)(_globalcodes._activecontactid));
 };
 break; }
}
;
return "";
}
public String  _detailsphotomenuhide() throws Exception{
_detailsphotomenu._hide();
_dpanel._hide();
return "";
}
/**
 * The dim panel is shown before the menu so the menu lies above it; _detailsphotomenuhide closes
 * them in reverse order.
 */
public String  _detailsphotomenushow() throws Exception{
_dpanel._show();
_detailsphotomenu._show("Foto",(int) (0),(int) (0),__c.True);
return "";
}
/**
 * A tap on the dimmed area outside the menu closes the menu, if it is open.
 */
public String  _dimpanel_click() throws Exception{
if (_detailsphotomenu._isvisible()) { 
_detailsphotomenuhide();
 };
return "";
}
/**
 * Rebuilds the rows and their views for the active contact in two passes. First the rows are
 * collected from one Contacts record, then each row is laid out in order, one label height per
 * line. Optional columns are left out when blank after trimming, so row positions vary between
 * contacts.
 */
public String  _filllistviewdetails() throws Exception{
int _row = 0;
anywheresoftware.b4a.objects.PanelWrapper _detailspanel = null;
int _txtsize = 0;
int _lbheight = 0;
String _actcontactid = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.LabelWrapper _clbl = null;
de.selrelia.termplan.contactdetails._linedatatyp _linedataline = null;
anywheresoftware.b4a.objects.ButtonWrapper _cbutt = null;
int _i = 0;
int _newwidth = 0;
anywheresoftware.b4a.objects.PanelWrapper _plcoverphoto = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _photoimage = null;
_row = 0;
_detailspanel = _scrollviewdetails.getPanel();
_txtsize = 0;
_txtsize = _globalcodes._getsettingstextsize(ba);
_lbheight = 0;
// The label height comes from the configured text size measured on a sample text, plus 4 dip of
// spacing; it is the unit for every row, button and the photo frame.
_lbheight = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_detailspanel.getObject()))),_txtsize,"123");
_lbheight = (int) (_lbheight+__c.DipToCurrent((int) (4)));
// The old views are cleared and the list emptied before the early return, so an empty contact id
// leaves a blank view without a photo.
_detailspanel.RemoveAllViews();
_detailspanel.setHeight(_lbheight);
_scrollviewdetails.setScrollPosition((int) (0));
_actcontactid = "";
_actcontactid = _globalcodes._activecontactid;
_detailslines.Clear();
if (_actcontactid.equals("")) { 
if (true) return "";
 };
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The id is bound as a query parameter, and only row 0 of the result is read.
_cur.setObject(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Contacts Where Contact_ID=?",new String[]{_actcontactid}));
// With no matching record the list stays empty, but the photo frame below is still drawn.
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
// The toolbar colour shows whether the contact is active: blue when Activ is 1, grey for any other
// value.
if (_cur.GetInt("Activ")==1) { 
_paneldetailstop.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
 }else {
_paneldetailstop.setColor(__c.Colors.RGB((int) (122),(int) (122),(int) (122)));
 };
_labeldetailstitle.setText(BA.ObjectToCharSequence(" Details"));
// Gives a title of the form " Details - LastName, FirstName".
_labeldetailstitle.setText(BA.ObjectToCharSequence(_labeldetailstitle.getText()+" - "+_cur.GetString("LastName")+", "+_cur.GetString("FirstName")));
// The first four rows are always added, so for any found contact they are the rows that the photo
// frame, four row heights tall, overlaps.
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "IDNr";
_linedataline.Caption = "IDNr. ";
_linedataline.Text = _cur.GetString("IDNr");
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Category";
_linedataline.Caption = "Kategorie: ";
_linedataline.Text = _globalcodes._getcategorynamefromindex(ba,_cur.GetInt("Category"));
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Priority";
_linedataline.Caption = "Priorität: ";
_linedataline.Text = _globalcodes._getprioritynamefromindex(ba,_cur.GetInt("Priority"));
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Group_ID";
_linedataline.Caption = "Gruppe: ";
_linedataline.Text = _globalcodes._getgrouptitlefromlist(ba,_cur.GetString("Group_ID"));
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "";
_linedataline.Caption = "";
_linedataline.Text = "STAMMDATEN";
_linedataline.IsTitle = __c.True;
_linedataline.CanSelect = __c.False;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
// Each optional column from here on becomes a row only when it is not blank after trimming.
String _curdatastr = "";
_curdatastr = _cur.GetString("Firma");
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Firma";
_linedataline.Caption = "Firma: ";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "FirstName";
_linedataline.Caption = "Vorname: ";
_linedataline.Text = _cur.GetString("FirstName");
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "LastName";
_linedataline.Caption = "Nachname: ";
_linedataline.Text = _cur.GetString("LastName");
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
_curdatastr = _cur.GetString("Salut");
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Salut";
_linedataline.Caption = "Anrede: ";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
_curdatastr = _cur.GetString("Title");
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Title";
_linedataline.Caption = "Titel: ";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
_curdatastr = _cur.GetString("Salutation");
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Salutation";
_linedataline.Caption = "Briefanrede: ";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Navi";
_linedataline.Caption = "";
_linedataline.Text = "ADRESSDATEN";
_linedataline.IsTitle = __c.True;
_linedataline.CanSelect = __c.False;
_linedataline.ShowButton = __c.True;
_detailslines.Add((Object)(_linedataline));
// Street, PLZ and Place rows are added even when empty, so the Navi button always finds them.
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Street";
_linedataline.Caption = "Straße: ";
_linedataline.Text = _cur.GetString("Street");
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "PLZ";
_linedataline.Caption = "Plz: ";
_linedataline.Text = _cur.GetString("PLZ");
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_detailslines.Add((Object)(_linedataline));
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Place";
_linedataline.Caption = "Ort: ";
_linedataline.Text = _cur.GetString("Place");
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
_curdatastr = _cur.GetString("State");
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "State";
_linedataline.Caption = "Bundesland: ";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
_curdatastr = _cur.GetString("Country");
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Country";
_linedataline.Caption = "Land: ";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "";
_linedataline.Caption = "";
_linedataline.Text = "WEITERE ANGABEN";
_linedataline.IsTitle = __c.True;
_linedataline.CanSelect = __c.False;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
// BirthDate is checked for null before trimming; the stored SQL date is converted for display and
// followed by the age text from _getbirthage.
if ((_cur.GetString("BirthDate")== null)) { 
_curdatastr = "";
 }else {
_curdatastr = _cur.GetString("BirthDate");
 };
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "BirthDate";
_linedataline.Caption = "Geburtsdatum: ";
String _birthdate = _globalcodes._sqldatetostring(ba,_curdatastr);
_linedataline.Text = _birthdate+" "+_globalcodes._getbirthage(ba,_birthdate,__c.True);
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
_curdatastr = _cur.GetString("BirthName");
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "BirthName";
_linedataline.Caption = "Geburtsname: ";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
// MariStat and Confession are indexes: 0 is left out, and any larger value is shown by its name.
if ((_cur.GetInt("MariStat")>0)) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "MariStat";
_linedataline.Caption = "Familienstand: ";
_linedataline.Text = _globalcodes._getmaristatnamefromindex(ba,_cur.GetInt("MariStat"));
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
_curdatastr = _cur.GetString("National");
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "National";
_linedataline.Caption = "Nationalität: ";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
if ((_cur.GetInt("Confession")>0)) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Confession";
_linedataline.Caption = "Konfession: ";
_linedataline.Text = _globalcodes._getconfessionnamefromindex(ba,_cur.GetInt("Confession"));
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
_curdatastr = _cur.GetString("Job");
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Job";
_linedataline.Caption = "Beruf: ";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "";
_linedataline.Caption = "";
_linedataline.Text = "KOMMUNIKATION";
_linedataline.IsTitle = __c.True;
_linedataline.CanSelect = __c.False;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
String _curtelname = "";
String _curtelnumber = "";
_i = 0;
// Phone numbers 1 to 5 with their user-defined names
{
final int step78 = 1;
final int limit78 = (int) (5);
// For each i from 1 to 5 a row appears only when TelNumber i is not blank, with TelName i as
// caption. For example TelName2 "Mobil" and TelNumber2 "0123" give the row "Mobil: 0123" with
// Feldname "TelNumber2" and a phone button.
for (_i = (int) (1) ; (step78 > 0 && _i <= limit78) || (step78 < 0 && _i >= limit78); _i = ((int)(0 + _i + step78))  ) {
_curtelname = _cur.GetString("TelName"+BA.NumberToString(_i));
_curtelnumber = _cur.GetString("TelNumber"+BA.NumberToString(_i));
if (_curtelnumber.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "TelNumber"+BA.NumberToString(_i);
_linedataline.Caption = _curtelname+": ";
_linedataline.Text = _curtelnumber;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.True;
_detailslines.Add((Object)(_linedataline));
 };
 }
};
_curdatastr = _cur.GetString("EMail");
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "EMail";
_linedataline.Caption = "E-Mail: ";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.True;
_detailslines.Add((Object)(_linedataline));
 };
_curdatastr = _cur.GetString("Website");
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Website";
_linedataline.Caption = "Internet: ";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.True;
_detailslines.Add((Object)(_linedataline));
 };
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "";
_linedataline.Caption = "";
_linedataline.Text = "KUNDENDATEN";
_linedataline.IsTitle = __c.True;
_linedataline.CanSelect = __c.False;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
_curtelname = "";
_curtelnumber = "";
_i = 0;
// User-defined fields 1 to 5: text with its caption
{
final int step124 = 1;
final int limit124 = (int) (5);
// The phone variables are reused here: _curtelname holds SelfDefText i, the shown value, and
// _curtelnumber holds SelfDefName i, the caption. A row appears only when the text is not blank.
for (_i = (int) (1) ; (step124 > 0 && _i <= limit124) || (step124 < 0 && _i >= limit124); _i = ((int)(0 + _i + step124))  ) {
_curtelname = _cur.GetString("SelfDefText"+BA.NumberToString(_i));
_curtelnumber = _cur.GetString("SelfDefName"+BA.NumberToString(_i));
if (_curtelname.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "SelfDefText"+BA.NumberToString(_i);
_linedataline.Caption = _curtelnumber+" ";
_linedataline.Text = _curtelname;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
 }
};
_curdatastr = _cur.GetString("Description");
// The "BEMERKUNGEN" header and the description row are added together, and only when there is a
// description.
if (_curdatastr.trim().equals("")==__c.False) { 
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "";
_linedataline.Caption = "";
_linedataline.Text = "BEMERKUNGEN";
_linedataline.IsTitle = __c.True;
_linedataline.CanSelect = __c.False;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
_linedataline = new de.selrelia.termplan.contactdetails._linedatatyp();
_linedataline.Initialize();
_linedataline.Feldname = "Description";
_linedataline.Caption = "";
_linedataline.Text = _curdatastr;
_linedataline.IsTitle = __c.False;
_linedataline.CanSelect = __c.True;
_linedataline.ShowButton = __c.False;
_detailslines.Add((Object)(_linedataline));
 };
 };
_cur.Close();
_clbl = new anywheresoftware.b4a.objects.LabelWrapper();
_cbutt = new anywheresoftware.b4a.objects.ButtonWrapper();
_i = 0;
_newwidth = 0;
{
final int step146 = 1;
final int limit146 = (int) (_detailslines.getSize()-1);
// Second pass: one label per row, and one button for rows with ShowButton. Initialize runs on each
// pass, so every row gets its own view while the wrapper variables are reused.
for (_i = (int) (0) ; (step146 > 0 && _i <= limit146) || (step146 < 0 && _i >= limit146); _i = ((int)(0 + _i + step146))  ) {
_linedataline = (de.selrelia.termplan.contactdetails._linedatatyp)(_detailslines.Get(_i));
_clbl.Initialize(ba,"ClickDetailLabel");
_clbl.setTextColor(__c.Colors.Black);
if (_linedataline.IsTitle) { 
_clbl.setColor(__c.Colors.RGB((int) (224),(int) (224),(int) (224)));
 }else {
_clbl.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
_clbl.setTypeface(__c.Typeface.SANS_SERIF);
_clbl.setTextSize(_txtsize);
// The description is multi-line and top-aligned, with 10-pixel padding set by reflection. Every
// other row is one line showing two spaces, the caption and the text.
if (_linedataline.Feldname.equals("Description")) { 
_clbl.setText(BA.ObjectToCharSequence(_linedataline.Text));
_clbl.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.TOP));
anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_clbl.getObject());
_r.RunMethod4("setPadding",new Object[]{(Object)(10),(Object)(10),(Object)(10),(Object)(10)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_r.RunMethod4("setIncludeFontPadding",new Object[]{(Object)(__c.False)},new String[]{"java.lang.boolean"});
 }else {
_clbl.setText(BA.ObjectToCharSequence("  "+_linedataline.Caption+_linedataline.Text));
_clbl.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_clbl.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(__c.True),"java.lang.boolean");
 };
// The tag is the list index, which the click handlers and _selectdetailrowlabel use to find the
// row.
_clbl.setTag((Object)(_i));
if (_linedataline.ShowButton) { 
// A row with a button leaves a square of one label height on the right. Example: a 1080-pixel wide
// screen and a label height of 60 give a label 1018 wide and a button from x 1018 to 1078; rows
// without a button are 1078 wide.
_newwidth = (int) (__c.PerXToCurrent((float) (100),ba)-_lbheight-2);
_cbutt.Initialize(ba,"ClickDetailButton");
_cbutt.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_cbutt.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_cbutt.setTypeface(__c.Typeface.SANS_SERIF);
_cbutt.setTextSize(_txtsize);
_cbutt.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_cbutt.setText(BA.ObjectToCharSequence(""));
// The icon is chosen by Feldname; the button text stays empty so only the image shows.
switch (BA.switchObjectToInt(_linedataline.Feldname,"Navi","TelNumber1","TelNumber2","TelNumber3","TelNumber4","TelNumber5","EMail","Website")) {
case 0: {
_globalcodes._setbuttonimages(ba,_cbutt,"navi.png","navi_press.png");
 break; }
case 1: case 2: case 3: case 4: case 5: {
_globalcodes._setbuttonimages(ba,_cbutt,"phone.png","phone_press.png");
 break; }
case 6: {
_globalcodes._setbuttonimages(ba,_cbutt,"mail.png","mail_press.png");
 break; }
case 7: {
_globalcodes._setbuttonimages(ba,_cbutt,"web.png","web_press.png");
 break; }
}
;
_cbutt.setTag((Object)(_i));
 }else {
_newwidth = (int) (__c.PerXToCurrent((float) (100),ba)-2);
 };
// The description label spans three rows
if (_linedataline.Feldname.equals("Description")) {
// Each label is two pixels shorter than its row, leaving a gap before the next row. The
// description takes three row heights and moves _row on by 3.
_detailspanel.AddView((android.view.View)(_clbl.getObject()),(int) (0),(int) (_lbheight*_row),_newwidth,(int) (_lbheight*3-2));
_row = (int) (_row+3);
 }else {
_detailspanel.AddView((android.view.View)(_clbl.getObject()),(int) (0),(int) (_lbheight*_row),_newwidth,(int) (_lbheight-2));
_row = (int) (_row+1);
 };
if (_linedataline.ShowButton) {
// The button's top uses the list index _i rather than _row; the two match because the three-row
// description is always the last row rendered.
_detailspanel.AddView((android.view.View)(_cbutt.getObject()),_newwidth,(int) (_lbheight*_i),_lbheight,(int) (_lbheight-2));
 };
 }
};
// The content height is the row count times the label height; for example 20 single rows and a
// description give 23 rows.
_detailspanel.setHeight((int) (_row*_lbheight));
// An empty row is added after rendering; no view is created for it, so no tag holds its index.
de.selrelia.termplan.contactdetails._linedatatyp _addline = new de.selrelia.termplan.contactdetails._linedatatyp();
_addline.Initialize();
_addline.Feldname = "";
_addline.Caption = "";
_addline.Text = "";
_addline.IsTitle = __c.False;
_addline.CanSelect = __c.False;
_addline.ShowButton = __c.False;
_detailslines.Add((Object)(_addline));
int _photosize = 0;
// The photo frame is a square four row heights plus one pixel wide, e.g. 241 pixels for a label
// height of 60, flush with the right edge at the top.
_photosize = (int) (_lbheight*4+1);
// Framed background panel for the photo in the top right corner
_plcoverphoto = new anywheresoftware.b4a.objects.PanelWrapper();
_plcoverphoto.Initialize(ba,"");
_plcoverphoto.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_detailspanel.AddView((android.view.View)(_plcoverphoto.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-_photosize),(int) (0),_photosize,_photosize);
_canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas1.Initialize((android.view.View)(_plcoverphoto.getObject()));
// Draws a grey 3-pixel line down the left edge and a 2-pixel line along the bottom, framing the
// photo against the rows.
_canvas1.DrawLine((float) (0),(float) (0),(float) (0),(float) (_plcoverphoto.getHeight()-1),__c.Colors.RGB((int) (176),(int) (176),(int) (176)),(float) (3));
_canvas1.DrawLine((float) (0),(float) (_plcoverphoto.getHeight()-2),(float) (_plcoverphoto.getWidth()),(float) (_plcoverphoto.getHeight()-2),__c.Colors.RGB((int) (176),(int) (176),(int) (176)),(float) (2));
// Brought to front so the frame stays above the labels of the first rows it overlaps.
_plcoverphoto.BringToFront();
_photoimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_photoimage.Initialize(ba,"ClickDetailPhoto");
_photoimage.setGravity(__c.Gravity.CENTER);
// The image sits 4 pixels inside the frame on each side, so it is 8 pixels smaller. Its click
// event opens the photo menu, and _loadphoto fills it for the active contact.
_detailspanel.AddView((android.view.View)(_photoimage.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-_photosize+4),(int) (4),(int) (_photosize-8),(int) (_photosize-8));
_globalcodes._loadphoto(ba,_actcontactid,_photoimage,__c.False);
_photoimage.BringToFront();
return "";
}
/**
 * Acts only on a visible panel: an open camera view is closed first, then the fade-out starts, and
 * aOutAnimation_AnimationEnd later removes the rows and hides the panel.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
if (_pcamera._isvisible()) { 
_pcamera._hide();};
_aoutanimation.Start((android.view.View)(_paneldetails.getObject()));
 };
return "";
}
/**
 * Must run once before _show. It stores the caller's activity, module and event prefix, sets up
 * the child views and helpers, and adds the hidden panel over the whole activity. innerInitialize
 * runs first because it creates the wrapper objects that the rest of this method initializes.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width) throws Exception{
innerInitialize(_ba);
_aactivity = _activity;
_amodule = _module;
_aeventname = _eventname;
// The dim panel and the edit view report to this class, while the camera reports to the caller's
// module. The _top and _width parameters are not used.
_dpanel._initialize(ba,_activity,this,"DimPanel",__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba));
_pcamera._initialize(ba,_activity,_module,"PhotoCamera",__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba));
_detailsedit._initialize(ba,_activity,this,"DetailsEdit",__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba));
_paneldetails.Initialize(ba,"PanelDetails");
_paneldetailstop.Initialize(ba,"PanelDetailsTop");
// This is only the initial inner height of the scroll view; _filllistviewdetails sets the real
// content height on each fill.
_scrollviewdetails.Initialize(ba,__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight);
_buttondetailsedit.Initialize(ba,"ButtonDetailsEdit");
_buttondetailsback.Initialize(ba,"ButtonDetailsBack");
_labeldetailstitle.Initialize(ba,"LabelDetailsTitle");
// Fade-in and fade-out each run once for 200 ms, from alpha 0 to 1 and back.
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
// The panel fills the activity, with a toolbar of _toobarheight at the top and the scroll view
// below it in the remaining height.
_activity.AddView((android.view.View)(_paneldetails.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_paneldetails.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_paneldetails.AddView((android.view.View)(_paneldetailstop.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_paneldetailstop.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_paneldetails.AddView((android.view.View)(_scrollviewdetails.getObject()),(int) (0),_globalcodes._toobarheight,__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight);
_scrollviewdetails.setColor(__c.Colors.RGB((int) (176),(int) (176),(int) (176)));
_globalcodes._setbuttonimages(ba,_buttondetailsback,"back.png","back_press.png");
_paneldetailstop.AddView((android.view.View)(_buttondetailsback.getObject()),(int) (0),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttondetailsback.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttondetailsback.setTypeface(__c.Typeface.SANS_SERIF);
_buttondetailsback.setTextSize((float) (14));
_buttondetailsback.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttondetailsback.setText(BA.ObjectToCharSequence(""));
// The title sits between the two square toolbar buttons: it starts 1% of the width after the back
// button and is 98% of the width minus two button widths wide.
_paneldetailstop.AddView((android.view.View)(_labeldetailstitle.getObject()),_globalcodes._toobarheight+__c.PerXToCurrent((float) (1),ba),(int) (0),__c.PerXToCurrent((float) (98),ba)-_globalcodes._toobarheight*2,_globalcodes._toobarheight);
_labeldetailstitle.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeldetailstitle.setTypeface(__c.Typeface.SANS_SERIF);
_labeldetailstitle.setSingleLine(__c.True);
_labeldetailstitle.setTextSize(_globalcodes._toobartextsize);
_labeldetailstitle.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labeldetailstitle.setText(BA.ObjectToCharSequence("Details"));
_globalcodes._setbuttonimages(ba,_buttondetailsedit,"edit.png","edit_press.png");
_paneldetailstop.AddView((android.view.View)(_buttondetailsedit.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttondetailsedit.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttondetailsedit.setTypeface(__c.Typeface.SANS_SERIF);
_buttondetailsedit.setTextSize((float) (14));
_buttondetailsedit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttondetailsedit.setText(BA.ObjectToCharSequence(""));
int _menuwidth = 0;
// The menu is 500 dip wide but at most 80% of the screen width. Example: on a 1080-pixel screen at
// density 2, 500 dip is 1000 pixels, more than 864, so 864 is used.
_menuwidth = __c.DipToCurrent((int) (500));
if (_menuwidth>__c.PerXToCurrent((float) (80),ba)) { 
_menuwidth = __c.PerXToCurrent((float) (80),ba);};
_detailsphotomenu._initialize(ba,_activity,this,"DetailsPhotoMenu",_globalcodes._toobarheight,_menuwidth);
// These item values are the cases handled in _detailsphotomenu_click.
_detailsphotomenu._additem("Mit Kamera aufnehmen",(int) (1));
_detailsphotomenu._additem("Aus Datei übernehmen",(int) (2));
_detailsphotomenu._additem("Foto entfernen",(int) (3));
_detailslines.Initialize();
// The panel starts hidden so the first _show is not skipped by its _isvisible check.
_paneldetails.setVisible(__c.False);
return "";
}
/**
 * True from _show until the fade-out animation ends, so it also returns true while the panel is
 * fading out.
 */
public boolean  _isvisible() throws Exception{
if (true) return _paneldetails.getVisible();
return false;
}
public String  _paneldetailstop_click() throws Exception{
return "";
}
/**
 * Marks the tapped row in light yellow and resets every other selectable label to the normal row
 * colour. Section headers have CanSelect false and keep their darker grey.
 */
public String  _selectdetailrowlabel(int _rowtag) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pl = null;
int _i = 0;
de.selrelia.termplan.contactdetails._linedatatyp _line = null;
anywheresoftware.b4a.objects.LabelWrapper _lbdata = null;
_pl = new anywheresoftware.b4a.objects.PanelWrapper();
_i = 0;
_line = new de.selrelia.termplan.contactdetails._linedatatyp();
_pl = _scrollviewdetails.getPanel();
_lbdata = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_pl.getNumberOfViews()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
if (_pl.GetView(_i).getObjectOrNull() instanceof android.widget.TextView) { 
// Only labels and buttons carry a line index as tag; the untagged photo frame and image view added
// at the end are skipped by the guard above.
_line = (_linedatatyp)(_detailslines.Get((int)(BA.ObjectToNumber(_pl.GetView(_i).getTag()))));
// Only plain labels get highlighted, not buttons or the photo
if (_pl.GetView(_i).getObjectOrNull() instanceof android.widget.TextView && _line.CanSelect) { 
// Buttons are TextViews too, so they are excluded here; only the label of their row changes
// colour.
if ((__c.Not(_pl.GetView(_i).getObjectOrNull() instanceof android.widget.Button)==__c.True)) { 
if ((__c.Not(_pl.GetView(_i).getObjectOrNull() instanceof android.widget.ImageView)==__c.True)) { 
_lbdata.setObject((android.widget.TextView)(_pl.GetView(_i).getObject()));
// Tags are compared as boxed integers, so tag 7 matches only _rowtag 7.
if ((_lbdata.getTag()).equals((Object)(_rowtag))) { 
_lbdata.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
_lbdata.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 };
 };
 };
 }
};
return "";
}
/**
 * Returns at once when the panel is already visible, so a second call neither refills nor restarts
 * the fade. Otherwise the panel is raised above other views, filled, made visible and faded in.
 */
public String  _show() throws Exception{
if (_isvisible()) { 
if (true) return "";};
_paneldetails.BringToFront();
_filllistviewdetails();
_paneldetails.setVisible(__c.True);
_ainanimation.Start((android.view.View)(_paneldetails.getObject()));
return "";
}
/**
 * Stores the sender so handlers can read it through Sender, and returns SubNotFound to show that
 * this method ran no sub itself.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
