/*
 * Builds and runs a full-screen documents screen: a scroll list of folders under one root
 * directory on external storage, a scroll list of the files in the selected folder, toolbar
 * buttons, and popup menus for files and folders. The selected folder and file are held as list
 * indexes in globalcodes (_documentsfolderindex, _documentsdocumentindex), which other modules can
 * also read. These indexes point into _folderlist and _documentslist, and the row tags of both
 * lists point into them as well. Copy, rename, export and delete work on the file system through
 * File, and keep a Documents table in sync, matched on lower-cased folder and file names.
 * _initialize must run before anything else; _show rebuilds the folder rows first and then the
 * document rows, and _hide fades the panel out and lets the animation-end handler clear the rows.
 */
package de.selrelia.termplan;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class documentsmodul
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator
{
    /**
     * Shared by all instances; the first innerInitialize fills it through loadHtSubs and later
     * instances reuse the same map.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Root directory holding one subdirectory per folder; set only at the end of _initialize, so
     * _fillfolderlist and _getdocumentfolder give usable paths only after that call.
     */
    public String _documentspath = "";
    /**
     * Entry names listed in the root directory; the tag of each folder row and
     * globalcodes._documentsfolderindex are indexes into this list.
     */
    public List _folderlist = null;
    /**
     * Entry names in the selected folder; _loaddocuments clears it on every call, so it is empty
     * while no folder is selected.
     */
    public List _documentslist = null;
    public clsexplorer _dlgfileexpl = null;
    public dimpanel _dpanel = null;
    /**
     * Both menus share _dpanel as a dimming overlay and report item ids back through
     * DocumentMenu_Click and FolderMenu_Click.
     */
    public popupmenu _documentmenu = null;
    public popupmenu _foldermenu = null;
    public PanelWrapper _paneldocuments = null;
    public PanelWrapper _paneldocumentstop = null;
    public ButtonWrapper _buttondocumentsback = null;
    public ButtonWrapper _buttondocumentsadd = null;
    public ButtonWrapper _buttondocumentsphoto = null;
    public LabelWrapper _labeldocumentstitle = null;
    public ScrollViewWrapper _scrollviewdocuments = null;
    public PanelWrapper _paneldocumentsstatus = null;
    public LabelWrapper _labeldocumentsstatus = null;
    public ScrollViewWrapper _scrollviewfolders = null;
    public PanelWrapper _panelseparator = null;
    public docucamera _dcamera = null;
    public choosecontactmodul _choosecontact = null;
    public ButtonWrapper _floatbuttonadd = null;
    public String _activedocumentid = "";
    public LabelWrapper _clickdocumentlabel = null;
    public LabelWrapper _clickfolderlabel = null;
    /**
     * Stored by _initialize; the same module object is also handed to docucamera as the target for
     * its events.
     */
    public Object _amodule = null;
    public String _aeventname = "";
    public ActivityWrapper _aactivity = null;
    /**
     * Fade-in and fade-out of the whole panel, each 200 ms; the end of the fade-out triggers
     * _aoutanimation_animationend.
     */
    public AnimationWrapper _ainanimation = null;
    public AnimationWrapper _aoutanimation = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public globalcodes _globalcodes = null;
    public holidays _holidays = null;
    public starter _starter = null;

/**
 * Creates the BA object once per instance, and the sub map once per class.
 */
private void innerInitialize(BA _ba) throws Exception {
	if (ba == null) {
		ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.documentsmodul");
		if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
			htSubs = ba.htSubs;
		}
	}
	// Either path runs _class_globals, which replaces every field with a fresh wrapper, so this
	// must happen before _initialize fills those fields.
	if (BA.isShellModeRuntimeCheck(ba)) {
		this.getClass().getMethod("_class_globals", documentsmodul.class).invoke(this, new Object[] {null});
	}
	else {
		ba.raiseEvent2(null, true, "class_globals", false);
	}
}
public  boolean  _isvisible() throws Exception{
// Visibility of the outer panel is the only flag _show and _hide use to decide whether the screen
// is open.
return _paneldocuments.getVisible();
}
public String  _aoutanimation_animationend() throws Exception{
// Rows are removed only after the fade ends, so the list stays visible while it fades, and the
// next _show rebuilds them from disk.
_scrollviewdocuments.getPanel().RemoveAllViews();
_paneldocuments.setVisible(__c.False);
return "";
}
public String  _buttondocumentsadd_click() throws Exception{
// A folder must be selected, because the file is copied into _getdocumentfolder().
if (_globalcodes._documentsfolderindex>-1) { 
// The picker starts at the external storage root and is limited to the listed extensions; the
// selection is read as soon as _explorer2 returns.
_dlgfileexpl._initialize(ba,_aactivity,__c.File.getDirRootExternal(),".txt,.rtf,.doc,.xls,.pdf,.png,.jpg,.jpeg,.bmp",__c.True,__c.False,"OK");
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
_dlgfileexpl._explorer2(__c.False);
// A cancel or an empty file name leaves the folder untouched.
if (_dlgfileexpl._selection.Canceled==__c.True || _dlgfileexpl._selection.ChosenFile.equals("")) { 
return "";
 };
if (__c.File.Exists(_dlgfileexpl._selection.ChosenPath,_dlgfileexpl._selection.ChosenFile)) { 
// IndexOf uses exact string equality, so "Scan.pdf" and "scan.pdf" count as different documents
// here.
if (_documentslist.IndexOf((Object)(_dlgfileexpl._selection.ChosenFile))>-1) { 
__c.Msgbox(BA.ObjectToCharSequence("Das Dokument existiert bereits!"),BA.ObjectToCharSequence("Fehler"),ba);
 }else {
try { 
// The file keeps its name in the target folder; File.Copy throwing sends control to the catch
// below with nothing refreshed.
__c.File.Copy(_dlgfileexpl._selection.ChosenPath,_dlgfileexpl._selection.ChosenFile,_getdocumentfolder(),_dlgfileexpl._selection.ChosenFile);
// The document list is about to be rebuilt, so the old document index could point at a different
// file; -1 clears the selection.
_globalcodes._documentsdocumentindex = (int) (-1);
_loaddocuments();
// The folder rows show an entry count, which has just grown by one.
_updatefolderssize();
 } 
       catch (Exception e54) {
			ba.setLastException(e54);
__c.Msgbox(BA.ObjectToCharSequence("Datei konnte nicht übernommen werden!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 };
 }else {
__c.Msgbox(BA.ObjectToCharSequence("Datei konnte nicht übernommen werden!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 }else {
__c.Msgbox(BA.ObjectToCharSequence("Bitte einen Ordner wählen!"),BA.ObjectToCharSequence("Dokument"),ba);
 };
return "";
}
public String  _buttondocumentsback_click() throws Exception{
_hide();
return "";
}
public String  _buttondocumentsphoto_click() throws Exception{
String _docpath = "";
// An empty path stands for "no folder selected" and is the only test for it here.
_docpath = _getdocumentfolder();
if ((_docpath).equals("") == false) { 
// The camera module saves its pictures straight into the selected folder path.
_dcamera._show(_docpath);
 }else {
__c.Msgbox(BA.ObjectToCharSequence("Bitte einen Ordner wählen!"),BA.ObjectToCharSequence("Foto"),ba);
 };
return "";
}
/**
 * Runs after the contact picker set up in _initialize with the "ChooseContact" prefix; an empty
 * globalcodes._activechoosecontactid means no contact was picked.
 */
public String  _choosecontactok() throws Exception{
String _contactid = "";
String _foldname = "";
String _filename = "";
SQL.CursorWrapper _dbcursor = null;
int _amountcursor = 0;
String _newdocid = "";
String _sqlcommand = "";
if ((_globalcodes._activechoosecontactid).equals("") == false) { 
_contactid = _globalcodes._activechoosecontactid;
if (_globalcodes._documentsfolderindex>-1) { 
_foldname = BA.ObjectToString(_folderlist.Get(_globalcodes._documentsfolderindex));
// Uses the document index set by the long click that opened the document menu.
_filename = BA.ObjectToString(_documentslist.Get(_globalcodes._documentsdocumentindex));
_dbcursor = new SQL.CursorWrapper();
// Folder and file names are compared in lower case on both sides, so an existing link is found
// whatever the case; the contact id must match exactly.
_dbcursor.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT Foldername,Filename FROM Documents WHERE (Contact_ID=?) AND (LOWER(Foldername)=?) AND (LOWER(Filename)=?)",new String[]{_contactid,_foldname.toLowerCase(),_filename.toLowerCase()})));
_amountcursor = _dbcursor.getRowCount();
_dbcursor.Close();
// A new row is added only if no row exists, so each contact, folder and file combination is stored
// at most once by this method.
if (_amountcursor==0) { 
// An empty id from _createnewid means no id could be made, and nothing is inserted.
_newdocid = _globalcodes._createnewid(ba,"DM","Documents","Document_ID");
if ((_newdocid).equals("")) { 
__c.Msgbox(BA.ObjectToCharSequence("Fehler beim Erstellen einer neuen ID"),BA.ObjectToCharSequence("Dokumente"),ba);
 }else {
_sqlcommand = "INSERT INTO Documents (Document_ID,Contact_ID,Foldername,Filename) VALUES (?,?,?,?)";
try { 
// Names are stored with their original case; only the lookups lower-case them.
_globalcodes._tpsql.ExecNonQuery2(_sqlcommand,__c.ArrayToList(new Object[]{_newdocid,_contactid,_foldname,_filename}));
__c.ToastMessageShow(BA.ObjectToCharSequence("Das Dokument wurde zugewiesen."),__c.False);
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.Msgbox(BA.ObjectToCharSequence("Zuweisung fehlgeschlagen!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 };
 }else {
__c.Msgbox(BA.ObjectToCharSequence("Das Dokument wurde bereits zugewiesen!"),BA.ObjectToCharSequence("Hinweis"),ba);
 };
 };
 };
return "";
}
public String  _class_globals() throws Exception{
// Every wrapper is created here but not yet initialized; _initialize initializes them and adds
// them to the layout.
_documentspath = "";
_folderlist = new List();
_documentslist = new List();
_dlgfileexpl = new clsexplorer();
_dpanel = new dimpanel();
_documentmenu = new popupmenu();
_foldermenu = new popupmenu();
_paneldocuments = new PanelWrapper();
_paneldocumentstop = new PanelWrapper();
_buttondocumentsback = new ButtonWrapper();
_buttondocumentsadd = new ButtonWrapper();
_buttondocumentsphoto = new ButtonWrapper();
_labeldocumentstitle = new LabelWrapper();
_scrollviewdocuments = new ScrollViewWrapper();
_paneldocumentsstatus = new PanelWrapper();
_labeldocumentsstatus = new LabelWrapper();
_scrollviewfolders = new ScrollViewWrapper();
_panelseparator = new PanelWrapper();
_dcamera = new docucamera();
_choosecontact = new choosecontactmodul();
_floatbuttonadd = new ButtonWrapper();
_activedocumentid = "";
_clickdocumentlabel = new LabelWrapper();
_clickfolderlabel = new LabelWrapper();
_amodule = new Object();
_aeventname = "";
_aactivity = new ActivityWrapper();
_ainanimation = new AnimationWrapper();
_aoutanimation = new AnimationWrapper();
return "";
}
public String  _clickdocumentlabel_click() throws Exception{
LabelWrapper _lab = null;
String _path = "";
String _docfile = "";
_lab = new LabelWrapper();
// The tapped label carries its row index as its tag, set in _loaddocuments.
_lab.setObject((TextView)(__c.Sender(ba)));
// The global index is set before highlighting, because _documentmenu_click and _choosecontactok
// later read the file name through it.
_globalcodes._documentsdocumentindex = (int) (BA.ObjectToNumber(_lab.getTag()));
_selectdocumentsrowlabel((int) (BA.ObjectToNumber(_lab.getTag())));
// Row tags start at 0, so this holds for any row built by _loaddocuments.
if (_globalcodes._documentsdocumentindex>-1) { 
_path = _getdocumentfolder();
// The path is joined with "/"; for folder F and file a.pdf under root R, _opendocument receives
// R/F/a.pdf.
_docfile = BA.ObjectToString(_documentslist.Get((int) (BA.ObjectToNumber(_lab.getTag()))));
if (__c.File.Exists(_path,_docfile)) { 
_opendocument(_path+"/"+_docfile);
 }else {
__c.Msgbox(BA.ObjectToCharSequence("Dokument konnte nicht geöffnet werden!"),BA.ObjectToCharSequence("Hinweis"),ba);
 };
 };
return "";
}
public String  _clickdocumentlabel_longclick() throws Exception{
LabelWrapper _lab = null;
_lab = new LabelWrapper();
_lab.setObject((TextView)(__c.Sender(ba)));
_globalcodes._documentsdocumentindex = (int) (BA.ObjectToNumber(_lab.getTag()));
_selectdocumentsrowlabel((int) (BA.ObjectToNumber(_lab.getTag())));
if (_globalcodes._documentsdocumentindex>-1) { 
// The menu acts on the file chosen by the index set two lines above.
_documentmenushow();
 };
return "";
}
public String  _clickfolderlabel_click() throws Exception{
LabelWrapper _lab = null;
_lab = new LabelWrapper();
_lab.setObject((TextView)(__c.Sender(ba)));
// _selectfolderrowlabel reads the tag directly, but _loaddocuments reads the global index, so the
// index must be set before the reload.
_selectfolderrowlabel((int) (BA.ObjectToNumber(_lab.getTag())));
_globalcodes._documentsfolderindex = (int) (BA.ObjectToNumber(_lab.getTag()));
_loaddocuments();
return "";
}
public String  _clickfolderlabel_longclick() throws Exception{
LabelWrapper _lab = null;
_lab = new LabelWrapper();
_lab.setObject((TextView)(__c.Sender(ba)));
_selectfolderrowlabel((int) (BA.ObjectToNumber(_lab.getTag())));
_globalcodes._documentsfolderindex = (int) (BA.ObjectToNumber(_lab.getTag()));
// The document list is reloaded before the menu opens, so folder actions see the current files of
// this folder.
_loaddocuments();
if (_globalcodes._documentsfolderindex>-1) { 
_foldermenushow();
 };
return "";
}
// Empties the given folder, descending into subfolders; the folder itself stays.
public String  _deletefolderrecursive(String _path) throws Exception{
List _files = null;
int _i = 0;
String _filename = "";
// Returns every entry name of the folder, files and subdirectories alike.
_files = __c.File.ListFiles(_path);
{
final int step2 = 1;
// An empty folder gives a limit of -1, so the loop body never runs.
final int limit2 = (int) (_files.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_filename = BA.ObjectToString(_files.Get(_i));
if (__c.File.IsDirectory(_path,_filename)) { 
// The subdirectory is emptied first, so the Delete on the next line removes an empty directory;
// for path/a/b.txt, recursion deletes b.txt and then this loop deletes a.
_deletefolderrecursive(__c.File.Combine(_path,_filename));
 };
__c.File.Delete(_path,_filename);
 }
};
return "";
}
public String  _dimpanel_click() throws Exception{
// A tap on the dimming overlay closes whichever menu is open; both are checked, so neither one's
// state matters.
if (_documentmenu._isvisible()) { 
_documentmenuhide();
 };
if (_foldermenu._isvisible()) { 
_foldermenuhide();
 };
return "";
}
public String  _documentmenu_click(Object _itemid) throws Exception{
int _itemindex = 0;
String _folderpath = "";
String _foldname = "";
String _docfile = "";
InputDialog _dialog = null;
int _result = 0;
String _newfilename = "";
String _sql = "";
// Item ids 1 to 4 are the ids given to _additem for the document menu in _initialize.
_itemindex = (int) (BA.ObjectToNumber(_itemid));
// The menu and overlay are hidden first, so the dialogs below are not shown on top of them.
_documentmenuhide();
_folderpath = _getdocumentfolder();
// Both names come from the global indexes set by the long clicks that led here.
_foldname = BA.ObjectToString(_folderlist.Get(_globalcodes._documentsfolderindex));
_docfile = BA.ObjectToString(_documentslist.Get(_globalcodes._documentsdocumentindex));
switch (_itemindex) {
case 1: {
// Only opens the picker; the link itself is made later in _choosecontactok.
_choosecontact._show();
 break; }
case 2: {
_dialog = new InputDialog();
_dialog.setInputType((int) (1));
// The input starts with the current name, so the user edits it rather than typing it from scratch.
_dialog.setInput(_docfile);
_result = _dialog.Show("Dokument umbenennen","Dokumente","OK","","Abbrechen",ba,(Bitmap)(__c.Null));
if (_result==__c.DialogResponse.POSITIVE) { 
_newfilename = _dialog.getInput().trim();
if ((_newfilename).equals("")) { 
__c.Msgbox(BA.ObjectToCharSequence("Es wurde kein Dokument angegeben!"),BA.ObjectToCharSequence("Hinweis"),ba);
 }else 
{ 
// Only the unchanged name is rejected here; whether the new name can be used is left to the
// boolean result of _renamefile.
if ((_newfilename).equals(_docfile)) { 
__c.Msgbox(BA.ObjectToCharSequence("Das Dokument existiert bereits!"),BA.ObjectToCharSequence("Hinweis"),ba);
 }else {
try { 
if (_globalcodes._renamefile(ba,_folderpath,_docfile,_folderpath,_newfilename)) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Das Dokument wurde umbenannt."),__c.False);
// The list is refreshed before the table update, so a failed update below leaves the renamed file
// shown but its contact links still on the old name.
_loaddocuments();
_sql = "UPDATE Documents SET Filename=? WHERE (LOWER(Foldername)=?) AND (LOWER(Filename)=?)";
try { 
// Matches every row for the old name, for all contacts, case-insensitively, and writes the new
// name with its case as typed.
_globalcodes._tpsql.ExecNonQuery2(_sql,__c.ArrayToList(new Object[]{_newfilename,_foldname.toLowerCase(),_docfile.toLowerCase()}));
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
__c.Msgbox(BA.ObjectToCharSequence("Update zugewiesene Dokumente fehlgeschlagen!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 }else {
__c.Msgbox(BA.ObjectToCharSequence("Umbenennen fehlgeschlagen!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
__c.Msgbox(BA.ObjectToCharSequence("Dokument konnte nicht umbenannt werden!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 }}
;
 };
 break; }
case 3: {
// The explorer is opened to pick a target directory, and only ChosenPath is checked afterwards.
_dlgfileexpl._initialize(ba,_aactivity,__c.File.getDirRootExternal(),"",__c.False,__c.True,"OK");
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
_dlgfileexpl._explorer2(__c.False);
if (_dlgfileexpl._selection.Canceled==__c.True || _dlgfileexpl._selection.ChosenPath.equals("")) { 
return "";
 };
// An existing file of the same name in the target is never overwritten.
if (__c.File.Exists(_dlgfileexpl._selection.ChosenPath,_docfile)) { 
__c.Msgbox(BA.ObjectToCharSequence("Das Dokument existiert bereits."),BA.ObjectToCharSequence("Hinweis"),ba);
 }else {
// The source is checked again because the list on screen can be older than the folder's contents.
if (__c.File.Exists(_folderpath,_docfile)) { 
try { 
__c.File.Copy(_folderpath,_docfile,_dlgfileexpl._selection.ChosenPath,_docfile);
__c.ToastMessageShow(BA.ObjectToCharSequence("Das Dokument wurde exportiert."),__c.False);
 } 
       catch (Exception e43) {
			ba.setLastException(e43);
__c.Msgbox(BA.ObjectToCharSequence("Exportieren fehlgeschlagen!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 }else {
__c.Msgbox(BA.ObjectToCharSequence("Das Dokument wurde nicht gefunden."),BA.ObjectToCharSequence("Fehler"),ba);
 };
 };
 break; }
case 4: {
// The deletion happens only after the positive button of this Yes/No box.
_result = __c.Msgbox2(BA.ObjectToCharSequence("Dokument löschen?"),BA.ObjectToCharSequence("Entfernen"),"Ja","Nein","",(Bitmap)(__c.Null),ba);
if (_result==__c.DialogResponse.POSITIVE) { 
try { 
// The file is removed first; if the table update below fails, the file is already gone and only
// its links remain.
__c.File.Delete(_folderpath,_docfile);
__c.ToastMessageShow(BA.ObjectToCharSequence("Das Dokument wurde gelöscht."),__c.False);
_loaddocuments();
_updatefolderssize();
// No Contact_ID in the condition, so links to every contact are removed.
_sql = "DELETE FROM Documents WHERE (LOWER(Foldername)=?) AND (LOWER(Filename)=?)";
try { 
_globalcodes._tpsql.ExecNonQuery2(_sql,__c.ArrayToList(new Object[]{_foldname.toLowerCase(),_docfile.toLowerCase()}));
 } 
       catch (Exception e62) {
			ba.setLastException(e62);
__c.Msgbox(BA.ObjectToCharSequence("Löschen zugewiesener Dokumente fehlgeschlagen!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 } 
       catch (Exception e64) {
			ba.setLastException(e64);
__c.Msgbox(BA.ObjectToCharSequence("Dokument konnte nicht gelöscht werden!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 };
 break; }
default:
 break;
}
;
return "";
}
public String  _documentmenuhide() throws Exception{
// Hides the menu and its overlay together; _documentmenushow shows them in the reverse order.
_documentmenu._hide();
_dpanel._hide();
return "";
}
public String  _documentmenushow() throws Exception{
// The overlay is shown first so the menu sits above it and a tap outside reaches _dimpanel_click.
_dpanel._show();
_documentmenu._show("Dokument",(int) (0),(int) (0),__c.True);
return "";
}
public String  _filldocumentlist() throws Exception{
List _listfiles = null;
int _i = 0;
// Cleared first, so a failed listing leaves an empty list rather than the previous folder's files.
_documentslist.Clear();
_listfiles = __c.File.ListFiles(_getdocumentfolder());
// If the listing returns an uninitialized list, nothing is added and the folder shows as empty.
if (_listfiles.IsInitialized()) { 
{
final int step3 = 1;
final int limit3 = (int) (_listfiles.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_documentslist.Add(_listfiles.Get(_i));
 }
};
 };
return "";
}
public String  _fillfolderlist() throws Exception{
List _listfiles = null;
int _i = 0;
_folderlist.Clear();
// Lists the root directory; every entry name becomes a folder row in _loadfolders.
_listfiles = __c.File.ListFiles(_documentspath);
if (_listfiles.IsInitialized()) { 
{
final int step3 = 1;
final int limit3 = (int) (_listfiles.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_folderlist.Add(_listfiles.Get(_i));
 }
};
 };
return "";
}
public String  _floatbuttonadd_click() throws Exception{
InputDialog _dialog = null;
int _result = 0;
String _foldername = "";
_dialog = new InputDialog();
_dialog.setInputType((int) (1));
_result = _dialog.Show("Neuer Ordner","Dokumente","OK","","Abbrechen",ba,(Bitmap)(__c.Null));
if (_result==__c.DialogResponse.POSITIVE) { 
// Leading and trailing blanks are trimmed, so a name of only spaces counts as empty.
_foldername = _dialog.getInput().trim();
if ((_foldername).equals("")) { 
__c.Msgbox(BA.ObjectToCharSequence("Es wurde kein Ordner angegeben!"),BA.ObjectToCharSequence("Hinweis"),ba);
 }else 
{ 
// Exact, case-sensitive match against the names listed by the last folder load.
if (_folderlist.IndexOf((Object)(_foldername))>-1) { 
__c.Msgbox(BA.ObjectToCharSequence("Der Ordner existiert bereits!"),BA.ObjectToCharSequence("Hinweis"),ba);
 }else {
try { 
// Creates the subdirectory under the root; a failure goes to the catch and the lists stay as they
// were.
__c.File.MakeDir(_documentspath,_foldername+"/");
_loadfolders();
// The new folder's position depends on the order of the fresh listing, so it is looked up by name
// rather than assumed to be last.
_globalcodes._documentsfolderindex = _getfolderindexbyname(_foldername);
_selectfolderrowlabel(_globalcodes._documentsfolderindex);
// Shows the new, empty folder as the current one.
_loaddocuments();
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
__c.Msgbox(BA.ObjectToCharSequence("Ordner konnte nicht erstellt werden!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 }}
;
 };
return "";
}
public String  _foldermenu_click(Object _itemid) throws Exception{
int _itemindex = 0;
String _foldername = "";
InputDialog _dialog = null;
int _result = 0;
String _newfoldername = "";
List _copylist = null;
String _oldfolderpath = "";
String _newfolderpath = "";
String _errorcount = "";
int _i = 0;
String _filename = "";
// Item 1 renames and item 2 deletes, matching the folder menu ids in _initialize.
_itemindex = (int) (BA.ObjectToNumber(_itemid));
_foldermenuhide();
switch (_itemindex) {
case 1: {
_dialog = new InputDialog();
_dialog.setInputType((int) (1));
_result = _dialog.Show("Ordner umbenennen","Dokumente","OK","","Abbrechen",ba,(Bitmap)(__c.Null));
if (_result==__c.DialogResponse.POSITIVE) { 
_newfoldername = _dialog.getInput().trim();
if ((_newfoldername).equals("")) { 
__c.Msgbox(BA.ObjectToCharSequence("Es wurde kein Ordner angegeben!"),BA.ObjectToCharSequence("Hinweis"),ba);
 }else 
{ 
if (_folderlist.IndexOf((Object)(_newfoldername))>-1) { 
__c.Msgbox(BA.ObjectToCharSequence("Der Ordner existiert bereits!"),BA.ObjectToCharSequence("Hinweis"),ba);
 }else {
try { 
// Renaming is done by creating the new directory, copying the entries into it and then deleting
// the old one; if creation fails, break leaves the switch with nothing changed.
__c.File.MakeDir(_documentspath,_newfoldername+"/");
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
__c.Msgbox(BA.ObjectToCharSequence("Ordner konnte nicht umbenannt werden!"),BA.ObjectToCharSequence("Fehler"),ba);
 break;
 };
_oldfolderpath = _documentspath+"/"+BA.ObjectToString(_folderlist.Get(_globalcodes._documentsfolderindex));
_newfolderpath = _documentspath+"/"+_newfoldername;
_copylist = __c.File.ListFiles(_oldfolderpath);
// The error count is kept as a number string: each failure parses it, adds 1 and writes it back,
// so two failed copies turn "0" into "2".
_errorcount = BA.NumberToString(0);
{
final int step20 = 1;
final int limit20 = (int) (_copylist.getSize()-1);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_filename = BA.ObjectToString(_copylist.Get(_i));
try { 
// Copies the entries one by one, under the same names; a failure is counted and the loop goes on
// with the next entry.
__c.File.Copy(_oldfolderpath,_filename,_newfolderpath,_filename);
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
_errorcount = BA.NumberToString((double)(Double.parseDouble(_errorcount))+1);
 };
 }
};
// After any failed copy, the old folder stays as it is and the new folder keeps whatever was
// copied.
if ((double)(Double.parseDouble(_errorcount))>0) { 
__c.Msgbox(BA.ObjectToCharSequence("Einige Dateien konnten nicht kopiert werden!"),BA.ObjectToCharSequence("Fehler"),ba);
 }else {
try { 
// Empties the old folder; the next line removes the folder itself, looked up through the index
// that still names it.
_deletefolderrecursive(_oldfolderpath);
__c.File.Delete(_documentspath,BA.ObjectToString(_folderlist.Get(_globalcodes._documentsfolderindex)));
_loadfolders();
// Reloading reorders the folder list, so the index is found again by the new name before the
// documents are loaded.
_globalcodes._documentsfolderindex = _getfolderindexbyname(_newfoldername);
_loaddocuments();
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
__c.Msgbox(BA.ObjectToCharSequence("Alter Ordner konnte nicht gelöscht werden!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 };
 }}
;
 };
 break; }
case 2: {
// The name is read before the dialog so the question can show it.
_foldername = BA.ObjectToString(_folderlist.Get(_globalcodes._documentsfolderindex));
_result = __c.Msgbox2(BA.ObjectToCharSequence("Ordner "+_foldername+" löschen?"),BA.ObjectToCharSequence("Entfernen"),"Ja","Nein","",(Bitmap)(__c.Null),ba);
if (_result==__c.DialogResponse.POSITIVE) { 
try { 
// The folder is emptied first and then removed from the root; Documents rows for its files are
// left as they are.
_deletefolderrecursive(_documentspath+"/"+_foldername);
__c.File.Delete(_documentspath,_foldername);
__c.ToastMessageShow(BA.ObjectToCharSequence("Der Ordner wurde gelöscht."),__c.False);
// No folder is selected any more, so the reload below leaves the document list empty and the
// status bar shows that no documents exist.
_globalcodes._documentsfolderindex = (int) (-1);
_loadfolders();
_loaddocuments();
 } 
       catch (Exception e76) {
			ba.setLastException(e76);
__c.Msgbox(BA.ObjectToCharSequence("Ordner konnte nicht gelöscht werden!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 };
 break; }
default:
 break;
}
;
return "";
}
public String  _foldermenuhide() throws Exception{
_foldermenu._hide();
_dpanel._hide();
return "";
}
public String  _foldermenushow() throws Exception{
int _left = 0;
// Width greater than height means landscape, where the menu goes near the left edge at 4% of the
// screen width.
if (__c.PerXToCurrent((float) (100),ba)>__c.PerYToCurrent((float) (100),ba)) { 
_left = __c.PerXToCurrent((float) (4),ba);
 }else {
// In portrait, half the width minus 100 dip centres a 200 dip menu: on a 400 dip wide screen, left
// = 200 − 100 = 100 dip. If the width was capped at 80% in _initialize, it is not exactly centred.
_left = (int) (__c.PerXToCurrent((float) (100),ba)/(double)2-__c.DipToCurrent(100));
 };
_dpanel._show();
// The top edge is the toolbar height plus 4% of the screen height, so the menu opens just below
// the top bar.
_foldermenu._show("Verzeichnis",_globalcodes._toobarheight+__c.PerYToCurrent((float) (4),ba),_left,__c.False);
return "";
}
public String  _getdocumentfolder() throws Exception{
String _folderpath = "";
// With no selection the result stays "", and callers use that empty string as the "no folder"
// signal; with root R and folder Bills the result is R/Bills.
if (_globalcodes._documentsfolderindex>-1) { 
_folderpath = _documentspath+"/"+BA.ObjectToString(_folderlist.Get(_globalcodes._documentsfolderindex));
 };
return _folderpath;
}
public int  _getfolderindexbyname(String _foldername) throws Exception{
// Linear scan with exact string equality; the first match wins and -1 means the name is not in
// _folderlist.
int _index = 0;
int _i = 0;
_index = (int) (-1);
{
final int step2 = 1;
final int limit2 = (int) (_folderlist.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if ((_foldername).equals(BA.ObjectToString(_folderlist.Get(_i)))) { 
_index = _i;
break;
 };
 }
};
return _index;
}
public String  _hide() throws Exception{
// Does nothing when already hidden, so a second back press has no effect.
if (_isvisible()==__c.True) { 
// The camera belongs to this screen and is closed first so it does not stay open over another
// screen.
if (_dcamera._isvisible()) { 
_dcamera._hide();
 };
// Starts only the fade; _aoutanimation_animationend hides the panel and clears the rows when it
// ends.
_aoutanimation.Start((View)(_paneldocuments.getObject()));
_globalcodes._laststartsite = (int) (0);
 };
return "";
}
public String  _initialize(BA _ba,ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width) throws Exception{
int _menuwidth = 0;
// Must come first: it runs _class_globals, which would overwrite anything stored before it.
innerInitialize(_ba);
_amodule = _module;
_aeventname = _eventname;
_aactivity = _activity;
_folderlist.Initialize();
_documentslist.Initialize();
// The overlay and the contact picker send their events to this object, the camera to the caller's
// module; each is given a top of 0 and the full screen width.
_dpanel._initialize(ba,_activity,this,"DimPanel",__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba));
_dcamera._initialize(ba,_activity,_module,"DocuCamera",__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba));
_choosecontact._initialize(ba,_activity,this,"ChooseContact",__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba));
_paneldocuments.Initialize(ba,"PanelDocuments");
_paneldocumentstop.Initialize(ba,"PanelDocumentsTop");
_paneldocumentsstatus.Initialize(ba,"PanelDocumentsStatus");
// Both scroll views start one toolbar height shorter than the screen; the AddView calls below set
// their final size.
_scrollviewdocuments.Initialize(ba,(int) (__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight));
_scrollviewfolders.Initialize(ba,(int) (__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight));
_panelseparator.Initialize(ba,"PanelSeparator");
_buttondocumentsback.Initialize(ba,"ButtonDocumentsBack");
_buttondocumentsadd.Initialize(ba,"ButtonDocumentsAdd");
_buttondocumentsphoto.Initialize(ba,"ButtonDocumentsPhoto");
_labeldocumentstitle.Initialize(ba,"LabelDocumentsTitle");
_labeldocumentsstatus.Initialize(ba,"LabelDocumentsStatus");
_floatbuttonadd.Initialize(ba,"FloatButtonAdd");
_globalcodes._setbuttonimages(ba,_floatbuttonadd,"float_add.png","float_add_press.png");
_floatbuttonadd.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_floatbuttonadd.setTypeface(__c.Typeface.SANS_SERIF);
_floatbuttonadd.setTextSize((float) (14));
_floatbuttonadd.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_floatbuttonadd.setText(BA.ObjectToCharSequence(""));
// landscape: folders left of documents; portrait: folders above documents
if (__c.PerXToCurrent((float) (100),ba)>__c.PerYToCurrent((float) (100),ba)) { 
// Landscape: the folder list takes 30% of the width minus 3 px, then a 3 px separator, then the
// documents take 70%. All three are as tall as the screen minus the top and status bars.
_paneldocuments.AddView((View)(_scrollviewfolders.getObject()),(int) (0),_globalcodes._toobarheight,(int) (__c.PerXToCurrent((float) (30),ba)-3),(int) (__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2));
_paneldocuments.AddView((View)(_panelseparator.getObject()),(int) (__c.PerXToCurrent((float) (30),ba)-3),_globalcodes._toobarheight,(int) (3),(int) (__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2));
_paneldocuments.AddView((View)(_scrollviewdocuments.getObject()),__c.PerXToCurrent((float) (30),ba),_globalcodes._toobarheight,(int) (__c.PerXToCurrent((float) (70),ba)),(int) (__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2));
 }else {
// Portrait, with a 1000 px tall screen and 100 px bars: folders get 1000 − 200 − 600 − 3 = 197 px,
// the separator sits at y 297, and the documents start at y 300 and are 600 px tall.
_paneldocuments.AddView((View)(_scrollviewfolders.getObject()),(int) (0),_globalcodes._toobarheight,(int) (__c.PerXToCurrent((float) (100),ba)),(int) (__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2-__c.PerYToCurrent((float) (60),ba)-3));
_paneldocuments.AddView((View)(_panelseparator.getObject()),(int) (0),_globalcodes._toobarheight+_scrollviewfolders.getHeight(),__c.PerXToCurrent((float) (100),ba),(int) (3));
_paneldocuments.AddView((View)(_scrollviewdocuments.getObject()),(int) (0),_globalcodes._toobarheight+_scrollviewfolders.getHeight()+3,__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2-_scrollviewfolders.getHeight()-3);
 };
// The add button is square, one toolbar height per side, and placed from the folder list's width
// and height, 1% of the screen in from its right and bottom edges.
_paneldocuments.AddView((View)(_floatbuttonadd.getObject()),(int) (_scrollviewfolders.getWidth()-_globalcodes._toobarheight-__c.PerXToCurrent((float) (1),ba)),(int) (_scrollviewfolders.getHeight()-__c.PerYToCurrent((float) (1),ba)),_globalcodes._toobarheight,_globalcodes._toobarheight);
_scrollviewfolders.setColor(__c.Colors.RGB((int) (176),(int) (176),(int) (176)));
_panelseparator.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_scrollviewdocuments.setColor(__c.Colors.RGB((int) (176),(int) (176),(int) (176)));
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
// The outer panel covers the whole activity; the top bar and status bar added after it lie above
// the scroll views.
_activity.AddView((View)(_paneldocuments.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_paneldocuments.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_paneldocuments.AddView((View)(_paneldocumentstop.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_paneldocumentstop.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_paneldocuments.AddView((View)(_paneldocumentsstatus.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_paneldocumentsstatus.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_globalcodes._setbuttonimages(ba,_buttondocumentsback,"back.png","back_press.png");
_paneldocumentstop.AddView((View)(_buttondocumentsback.getObject()),(int) (0),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttondocumentsback.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttondocumentsback.setTypeface(__c.Typeface.SANS_SERIF);
_buttondocumentsback.setTextSize((float) (14));
_buttondocumentsback.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttondocumentsback.setText(BA.ObjectToCharSequence(""));
_globalcodes._setbuttonimages(ba,_buttondocumentsphoto,"camera.png","camera_press.png");
// The photo button sits at the right edge, the add button one toolbar width to its left, and the
// back button at the left edge.
_paneldocumentstop.AddView((View)(_buttondocumentsphoto.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttondocumentsphoto.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttondocumentsphoto.setTypeface(__c.Typeface.SANS_SERIF);
_buttondocumentsphoto.setTextSize((float) (14));
_buttondocumentsphoto.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttondocumentsphoto.setText(BA.ObjectToCharSequence(""));
_globalcodes._setbuttonimages(ba,_buttondocumentsadd,"add.png","add_press.png");
_paneldocumentstop.AddView((View)(_buttondocumentsadd.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-_globalcodes._toobarheight*2),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttondocumentsadd.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttondocumentsadd.setTypeface(__c.Typeface.SANS_SERIF);
_buttondocumentsadd.setTextSize((float) (14));
_buttondocumentsadd.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttondocumentsadd.setText(BA.ObjectToCharSequence(""));
// The title starts just right of the back button and is 98% of the width minus three toolbar
// widths wide, leaving room for the three buttons.
_paneldocumentstop.AddView((View)(_labeldocumentstitle.getObject()),(int) (_globalcodes._toobarheight+__c.PerXToCurrent((float) (1),ba)),(int) (0),(int) (__c.PerXToCurrent((float) (98),ba)-_globalcodes._toobarheight*3),_globalcodes._toobarheight);
_labeldocumentstitle.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeldocumentstitle.setTypeface(__c.Typeface.SANS_SERIF);
_labeldocumentstitle.setSingleLine(__c.True);
_labeldocumentstitle.setTextSize(_globalcodes._toobartextsize);
_labeldocumentstitle.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labeldocumentstitle.setText(BA.ObjectToCharSequence("Dokumente"));
_paneldocumentsstatus.AddView((View)(_labeldocumentsstatus.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_labeldocumentsstatus.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeldocumentsstatus.setTypeface(__c.Typeface.SANS_SERIF);
_labeldocumentsstatus.setTextSize(_globalcodes._toobartextsize);
_labeldocumentsstatus.setGravity(__c.Gravity.CENTER);
_labeldocumentsstatus.setText(BA.ObjectToCharSequence("Keine Dokumente vorhanden"));
// Keeps the add button above the bars and panels added to the outer panel after it.
_floatbuttonadd.BringToFront();
// The menu is 200 dip wide, capped at 80% of the screen width on narrow screens.
_menuwidth = __c.DipToCurrent((int) (200));
if (_menuwidth>__c.PerXToCurrent((float) (80),ba)) { 
_menuwidth = __c.PerXToCurrent((float) (80),ba);
 };
_documentmenu._initialize(ba,_activity,this,"DocumentMenu",_globalcodes._toobarheight,_menuwidth);
_documentmenu._additem("Zuweisen",(int) (1));
_documentmenu._additem("Umbenennen",(int) (2));
_documentmenu._additem("Exportieren",(int) (3));
_documentmenu._additem("Entfernen",(int) (4));
_foldermenu._initialize(ba,_activity,this,"FolderMenu",_globalcodes._toobarheight,_menuwidth);
_foldermenu._additem("Umbenennen",(int) (1));
_foldermenu._additem("Entfernen",(int) (2));
try { 
// If the root directory cannot be created, a message is shown but _documentspath is still set
// below, and later listings find nothing.
__c.File.MakeDir(__c.File.getDirRootExternal(),_globalcodes._tpdocumentspath+"/");
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.Msgbox(BA.ObjectToCharSequence("Verzeichnis für Dokumente konnte nicht erstellt werden!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
_documentspath = __c.File.getDirRootExternal()+"/"+_globalcodes._tpdocumentspath;
// The screen starts hidden; only _show makes it visible.
_paneldocuments.setVisible(__c.False);
return "";
}
public String  _loaddocuments() throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
ImageViewWrapper _image = null;
LabelWrapper _label = null;
RichStringBuilder.RichString _rs = null;
RichStringBuilder _srb = null;
String _docfile = "";
String _textrow = "";
PanelWrapper _pan = null;
PanelWrapper _panel = null;
int _rowheight = 0;
int _rowbackcolor = 0;
int _fontsize = 0;
int _iheight = 0;
String _folderpath = "";
String _filesize = "";
String _filedate = "";
int _i = 0;
_image = new ImageViewWrapper();
_label = new LabelWrapper();
_rs = new RichStringBuilder.RichString();
_srb = new RichStringBuilder();
_panel = _scrollviewdocuments.getPanel();
_fontsize = _globalcodes._getsettingstextsize(ba);
// Row height is the height of a label with the given font size plus round(fontSize / 0.8); at size
// 16 that adds 20 px.
_rowheight = (int) (_globalcodes._getlabelheightfromtextsize(ba,(ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_panel.getObject()))),_fontsize,"123")+__c.Round(_fontsize/(double)0.8));
// The icon area is 4 dip less than the row, and the icon itself another 10 dip less on each side.
_iheight = _rowheight-__c.DipToCurrent((int) (4));
_panel.RemoveAllViews();
// Rows and the scroll position are reset before rebuilding, so a shorter list is never shown
// scrolled past its end.
_scrollviewdocuments.setScrollPosition((int) (0));
_documentslist.Clear();
if (_globalcodes._documentsfolderindex>-1) { 
_filldocumentlist();
_folderpath = _getdocumentfolder();
{
final int step35 = 1;
final int limit35 = (int) (_documentslist.getSize()-1);
for (_i = (int) (0) ; (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35)) ) {
_image.Initialize(ba,"");
_image.setGravity(__c.Gravity.FILL);
_docfile = BA.ObjectToString(_documentslist.Get(_i));
// The icon is chosen by extension with case-sensitive endsWith; "SCAN.PDF" and unknown extensions
// get the text icon.
if (_docfile.endsWith(".txt")) { 
_bmp = __c.LoadBitmap(__c.File.getDirAssets(),"doc_txt.png");
 }else if(_docfile.endsWith(".rtf") || _docfile.endsWith(".doc")) { 
_bmp = __c.LoadBitmap(__c.File.getDirAssets(),"doc_doc.png");
 }else if(_docfile.endsWith(".xls")) { 
_bmp = __c.LoadBitmap(__c.File.getDirAssets(),"doc_xls.png");
 }else if(_docfile.endsWith(".pdf")) { 
_bmp = __c.LoadBitmap(__c.File.getDirAssets(),"doc_pdf.png");
 }else if(_docfile.endsWith(".png") || _docfile.endsWith(".jpg") || _docfile.endsWith(".jpeg") || _docfile.endsWith(".bmp")) { 
_bmp = __c.LoadBitmap(__c.File.getDirAssets(),"doc_img.png");
 }else {
_bmp = __c.LoadBitmap(__c.File.getDirAssets(),"doc_txt.png");
 };
_image.setBitmap((Bitmap)(_globalcodes._createscaledbitmap(ba,_bmp,(int) (_iheight-__c.DipToCurrent((int) (10))),(int) (_iheight-__c.DipToCurrent((int) (10))),__c.False).getObject()));
// With striped lines on, odd rows are RGB 250 and even rows RGB 238; _selectdocumentsrowlabel
// restores the same colours when it clears a highlight.
if (_globalcodes._settingsdata.ColorLines==__c.True) { 
if (_i%2==1) { 
_rowbackcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 }else {
_rowbackcolor = __c.Colors.RGB((int) (238),(int) (238),(int) (238));
 };
 }else {
_rowbackcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
// "0 Byte" is shown when the entry has vanished since it was listed.
_filesize = "0 Byte";
if (__c.File.Exists(_folderpath,_docfile)) { 
_filesize = _globalcodes._convertbytes(ba,__c.File.Size(_folderpath,_docfile));
 };
_filedate = _globalcodes._getfiledatetime(ba,_folderpath,_docfile,__c.False);
_srb.Initialize();
// Each line is wrapped in {R}, {B} and {Color} markers, and the calls below apply colour, style
// and relative size to the text between each pair. The first line is the file name in black,
// followed by a line break.
_textrow = "{R}{B}{Color} "+_docfile+"{Color}{B}{R}\n";
_rs.Initialize(BA.ObjectToCharSequence(_textrow));
_rs.Color2(__c.Colors.Black,"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_srb.Append(BA.ObjectToCharSequence(_rs.getObject()));
_textrow = "{R}{B}{Color} "+_filesize+"   "+_filedate+"{Color}{B}{R}";
_rs.Initialize(BA.ObjectToCharSequence(_textrow));
_rs.Color2(__c.Colors.RGB((int) (97),(int) (97),(int) (97)),"{Color}");
_rs.Style2((int) (0),"{B}");
// The second line, with size and date, is grey and 0.8 times the label's text size.
_rs.RelativeSize2((float) (0.8),"{R}");
_srb.Append(BA.ObjectToCharSequence(_rs.getObject()));
_label.Initialize(ba,"ClickDocumentLabel");
_label.setColor(_rowbackcolor);
_label.setTextColor(__c.Colors.Black);
_label.setTypeface(__c.Typeface.SANS_SERIF);
_label.setTextSize((float) (_fontsize));
_label.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_label.setText(BA.ObjectToCharSequence(_srb.getObject()));
// The row index goes on both the label and the background panel; the click handlers and
// _selectdocumentsrowlabel rely on these tags.
_label.setTag((Object)(_i));
_pan = new PanelWrapper();
_pan.Initialize(ba,"");
_pan.setColor(_rowbackcolor);
_pan.setTag((Object)(_i));
// Each row is a background panel under the icon on the left, then the label filling the rest of
// the width. Rows start at i × rowHeight and are 2 px shorter, leaving a gap between them.
_panel.AddView((View)(_pan.getObject()),(int) (0),_i*_rowheight,__c.DipToCurrent((int) (2))+_iheight,_rowheight-2);
_panel.AddView((View)(_image.getObject()),__c.DipToCurrent((int) (4)),_i*_rowheight+__c.DipToCurrent((int) (6)),_iheight-__c.DipToCurrent((int) (10)),_iheight-__c.DipToCurrent((int) (10)));
_panel.AddView((View)(_label.getObject()),__c.DipToCurrent((int) (2))+_iheight,_i*_rowheight,_scrollviewdocuments.getWidth()-_iheight-__c.DipToCurrent((int) (2)),_rowheight-2);
 }
};
// The inner panel is made exactly count × rowHeight tall so the scroll view can scroll through all
// rows.
_panel.setHeight(_documentslist.getSize()*_rowheight);
 };
// Reached with an empty list too when no folder is selected, because _documentslist is cleared
// above.
if (_documentslist.getSize()==0) { 
_labeldocumentsstatus.setText(BA.ObjectToCharSequence("Keine Dokumente vorhanden"));
 }else {
_labeldocumentsstatus.setText(BA.ObjectToCharSequence(BA.NumberToString(_documentslist.getSize())+" Dokumente vorhanden"));
 };
return "";
}
public String  _loadfolders() throws Exception{
LabelWrapper _label = null;
CanvasWrapper.BitmapWrapper _bmp = null;
ImageViewWrapper _image = null;
RichStringBuilder.RichString _rs = null;
RichStringBuilder _srb = null;
PanelWrapper _pan = null;
PanelWrapper _panel = null;
int _rowheight = 0;
int _rowbackcolor = 0;
int _fontsize = 0;
int _iconsize = 0;
String _textrow = "";
int _amountfiles = 0;
int _i = 0;
_label = new LabelWrapper();
_image = new ImageViewWrapper();
_rs = new RichStringBuilder.RichString();
_srb = new RichStringBuilder();
_panel = _scrollviewfolders.getPanel();
_panel.RemoveAllViews();
_fontsize = _globalcodes._getsettingstextsize(ba);
_iconsize = _globalcodes._getlabelheightfromtextsize(ba,(ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_panel.getObject()))),_fontsize,"123");
// The row is 2 dip taller than a label, and the icon size then returns to the label height.
_rowheight = _iconsize+__c.DipToCurrent((int) (2));
_iconsize = _rowheight-__c.DipToCurrent((int) (2));
_scrollviewfolders.setScrollPosition((int) (0));
// The rows are removed above and the list refilled here, so _folderlist always matches the row
// tags built below.
_fillfolderlist();
_bmp = __c.LoadBitmap(__c.File.getDirAssets(),"doc_folder.png");
{
final int step11 = 1;
final int limit11 = (int) (_folderlist.getSize()-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_image.Initialize(ba,"");
_image.setGravity(__c.Gravity.FILL);
_image.setBitmap((Bitmap)(_globalcodes._createscaledbitmap(ba,_bmp,(int) (_iconsize-__c.DipToCurrent((int) (6))),(int) (_iconsize-__c.DipToCurrent((int) (6))),__c.False).getObject()));
if (_globalcodes._settingsdata.ColorLines==__c.True) { 
if (_i%2==1) { 
_rowbackcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 }else {
_rowbackcolor = __c.Colors.RGB((int) (238),(int) (238),(int) (238));
 };
 }else {
_rowbackcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
// The count in brackets is the number of entries ListFiles returns for the folder, subdirectories
// included.
_amountfiles = __c.File.ListFiles(_documentspath+"/"+BA.ObjectToString(_folderlist.Get(_i))).getSize();
_srb.Initialize();
_textrow = "{R}{B}{Color} "+BA.ObjectToString(_folderlist.Get(_i))+"{Color}{B}{R}";
_rs.Initialize(BA.ObjectToCharSequence(_textrow));
_rs.Color2(__c.Colors.Black,"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_srb.Append(BA.ObjectToCharSequence(_rs.getObject()));
// The count is appended in grey at the same size as the name, e.g. "Bills  (3)".
_textrow = "{R}{B}{Color}  ("+BA.NumberToString(_amountfiles)+"){Color}{B}{R}";
_rs.Initialize(BA.ObjectToCharSequence(_textrow));
_rs.Color2(__c.Colors.RGB((int) (97),(int) (97),(int) (97)),"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_srb.Append(BA.ObjectToCharSequence(_rs.getObject()));
_label.Initialize(ba,"ClickFolderLabel");
_label.setColor(_rowbackcolor);
_label.setTextColor(__c.Colors.Black);
_label.setTypeface(__c.Typeface.SANS_SERIF);
_label.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_label.setTextSize((float) (_fontsize));
_label.setText(BA.ObjectToCharSequence(_srb.getObject()));
_label.setTag((Object)(_i));
_pan = new PanelWrapper();
_pan.Initialize(ba,"");
_pan.setColor(_rowbackcolor);
_pan.setTag((Object)(_i));
_panel.AddView((View)(_pan.getObject()),(int) (0),_i*_rowheight,__c.DipToCurrent((int) (2))+_iconsize,_rowheight-2);
_panel.AddView((View)(_image.getObject()),__c.DipToCurrent((int) (2)),_i*_rowheight+__c.DipToCurrent((int) (2)),_iconsize-__c.DipToCurrent((int) (6)),_iconsize-__c.DipToCurrent((int) (6)));
_panel.AddView((View)(_label.getObject()),__c.DipToCurrent((int) (2))+_iconsize,_i*_rowheight,_scrollviewfolders.getWidth()-_iconsize-__c.DipToCurrent((int) (2)),_rowheight-2);
 }
};
// The inner panel is sized to count × rowHeight so every folder row can be scrolled to.
_panel.setHeight(_folderlist.getSize()*_rowheight);
return "";
}
public String  _opendocument(String _filepath) throws Exception{
IntentWrapper _intent1 = null;
_intent1 = new IntentWrapper();
_intent1.Initialize(_intent1.ACTION_VIEW,"file://"+_filepath);
// The MIME type is chosen by case-sensitive extension; .rtf and .doc both get text/rtf.
if (_filepath.endsWith(".txt")) { 
_intent1.SetType("text/plain");
 }else if(_filepath.endsWith(".rtf") || _filepath.endsWith(".doc")) { 
_intent1.SetType("text/rtf");
 }else if(_filepath.endsWith(".pdf")) { 
_intent1.SetType("application/pdf");
 }else if(_filepath.endsWith(".xls")) { 
_intent1.SetType("application/vnd.ms-excel");
 }else if(_filepath.endsWith(".png") || _filepath.endsWith(".jpg") || _filepath.endsWith(".jpeg") || _filepath.endsWith(".bmp")) { 
_intent1.SetType("image/*");
 }else {
// Unknown extensions are offered as generic text.
_intent1.SetType("text/*");
 };
try { 
// If starting the activity throws, only a toast is shown.
__c.StartActivity(ba,(Object)(_intent1.getObject()));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
__c.ToastMessageShow(BA.ObjectToCharSequence("Datei konnte nicht geöffnet werden."),__c.False);
 };
return "";
}
public String  _paneldocumentstop_click() throws Exception{
return "";
}
// Each row consists of a background panel and a label, both tagged with the row index.
public String  _selectdocumentsrowlabel(int _labelindex) throws Exception{
LabelWrapper _label = null;
PanelWrapper _panel = null;
PanelWrapper _panelcover = null;
int _i = 0;
_label = new LabelWrapper();
_panelcover = new PanelWrapper();
// Each row has three views with the same tag: background panel, icon and label.
_panel = _scrollviewdocuments.getPanel();
{
final int step6 = 1;
final int limit6 = (int) (_panel.getNumberOfViews()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
// A view counts as a row label if it is a TextView but neither an ImageView nor a ViewGroup; icons
// match neither branch and are skipped.
if (_panel.GetView(_i).getObjectOrNull() instanceof TextView && (__c.Not(_panel.GetView(_i).getObjectOrNull() instanceof ImageView) && __c.Not(_panel.GetView(_i).getObjectOrNull() instanceof ViewGroup))) { 
_label.setObject((TextView)(_panel.GetView(_i).getObject()));
// Tags are boxed row indexes, so equals compares the numbers; an index of -1 matches no row and
// all rows go back to their normal colours.
if (_label.getTag().equals((Object)(_labelindex))) { 
_label.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
if (_globalcodes._settingsdata.ColorLines==__c.True) { 
if (BA.ObjectToNumber(_label.getTag())%2==1) { 
_label.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 }else {
_label.setColor(__c.Colors.RGB((int) (238),(int) (238),(int) (238)));
 };
 }else {
_label.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 }else if(_panel.GetView(_i).getObjectOrNull() instanceof ViewGroup && (__c.Not(_panel.GetView(_i).getObjectOrNull() instanceof ImageView) && __c.Not(_panel.GetView(_i).getObjectOrNull() instanceof TextView))) { 
_panelcover.setObject((ViewGroup)(_panel.GetView(_i).getObject()));
// The background panel beside the label gets the same highlight or stripe colour, so the whole row
// changes colour.
if (_panelcover.getTag().equals((Object)(_labelindex))) { 
_panelcover.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
if (_globalcodes._settingsdata.ColorLines==__c.True) { 
if (BA.ObjectToNumber(_panelcover.getTag())%2==1) { 
_panelcover.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 }else {
_panelcover.setColor(__c.Colors.RGB((int) (238),(int) (238),(int) (238)));
 };
 }else {
_panelcover.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 }
 }
};
return "";
}
public String  _selectfolderrowlabel(int _labelindex) throws Exception{
LabelWrapper _label = null;
PanelWrapper _panel = null;
PanelWrapper _panelcover = null;
int _i = 0;
_label = new LabelWrapper();
_panelcover = new PanelWrapper();
// Works like _selectdocumentsrowlabel, but on the folder rows built by _loadfolders.
_panel = _scrollviewfolders.getPanel();
{
final int step6 = 1;
final int limit6 = (int) (_panel.getNumberOfViews()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
if (_panel.GetView(_i).getObjectOrNull() instanceof TextView && (__c.Not(_panel.GetView(_i).getObjectOrNull() instanceof ImageView) && __c.Not(_panel.GetView(_i).getObjectOrNull() instanceof ViewGroup))) { 
_label.setObject((TextView)(_panel.GetView(_i).getObject()));
// _show calls this with the saved folder index, so the previous selection is highlighted again
// after the rows are rebuilt.
if (_label.getTag().equals((Object)(_labelindex))) { 
_label.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
if (_globalcodes._settingsdata.ColorLines==__c.True) { 
if (BA.ObjectToNumber(_label.getTag())%2==1) { 
_label.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 }else {
_label.setColor(__c.Colors.RGB((int) (238),(int) (238),(int) (238)));
 };
 }else {
_label.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 }else if(_panel.GetView(_i).getObjectOrNull() instanceof ViewGroup && (__c.Not(_panel.GetView(_i).getObjectOrNull() instanceof ImageView) && __c.Not(_panel.GetView(_i).getObjectOrNull() instanceof TextView))) { 
_panelcover.setObject((ViewGroup)(_panel.GetView(_i).getObject()));
if (_panelcover.getTag().equals((Object)(_labelindex))) { 
_panelcover.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
if (_globalcodes._settingsdata.ColorLines==__c.True) { 
if (BA.ObjectToNumber(_panelcover.getTag())%2==1) { 
_panelcover.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 }else {
_panelcover.setColor(__c.Colors.RGB((int) (238),(int) (238),(int) (238)));
 };
 }else {
_panelcover.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 }
 }
};
return "";
}
public String  _show() throws Exception{
// Does nothing if already visible, so repeated calls do not reload or restart the fade.
if (_isvisible()==__c.False) { 
// Brought to the front because other screens may have been added to the activity later.
_paneldocuments.BringToFront();
_labeldocumentstitle.setText(BA.ObjectToCharSequence("Dokumente"));
_loadfolders();
// The folder index survives _hide in globalcodes, so reopening shows the same folder selected and
// its documents loaded.
_selectfolderrowlabel(_globalcodes._documentsfolderindex);
_loaddocuments();
// Made visible before the fade-in starts, so the alpha animation from 0 to 1 can be seen.
_paneldocuments.setVisible(__c.True);
_ainanimation.Start((View)(_paneldocuments.getObject()));
 };
return "";
}
public String  _updatefolderssize() throws Exception{
PanelWrapper _panel = null;
RichStringBuilder.RichString _rs = null;
RichStringBuilder _srb = null;
LabelWrapper _label = null;
String _textrow = "";
int _i = 0;
int _amountfiles = 0;
_rs = new RichStringBuilder.RichString();
_srb = new RichStringBuilder();
_label = new LabelWrapper();
// Rewrites the label text of the existing folder rows in place, so highlight and scroll position
// stay as they are.
_panel = _scrollviewfolders.getPanel();
{
final int step5 = 1;
final int limit5 = (int) (_panel.getNumberOfViews()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if (_panel.GetView(_i).getObjectOrNull() instanceof TextView && (__c.Not(_panel.GetView(_i).getObjectOrNull() instanceof ImageView) && __c.Not(_panel.GetView(_i).getObjectOrNull() instanceof ViewGroup))) { 
_label.setObject((TextView)(_panel.GetView(_i).getObject()));
// The folder name is found through the label's tag, which relies on _folderlist still matching the
// rows built by the last _loadfolders.
_amountfiles = __c.File.ListFiles(_documentspath+"/"+BA.ObjectToString(_folderlist.Get((int) (BA.ObjectToNumber(_label.getTag()))))).getSize();
_srb.Initialize();
_textrow = "{R}{B}{Color} "+BA.ObjectToString(_folderlist.Get((int) (BA.ObjectToNumber(_label.getTag()))))+"{Color}{B}{R}";
_rs.Initialize(BA.ObjectToCharSequence(_textrow));
_rs.Color2(__c.Colors.Black,"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_srb.Append(BA.ObjectToCharSequence(_rs.getObject()));
_textrow = "{R}{B}{Color}  ("+BA.NumberToString(_amountfiles)+"){Color}{B}{R}";
_rs.Initialize(BA.ObjectToCharSequence(_textrow));
_rs.Color2(__c.Colors.RGB((int) (97),(int) (97),(int) (97)),"{Color}");
_rs.Style2((int) (0),"{B}");
_rs.RelativeSize2((float) (1),"{R}");
_srb.Append(BA.ObjectToCharSequence(_rs.getObject()));
// The text is built the same way as in _loadfolders, so an updated row looks the same as a newly
// built one.
_label.setText(BA.ObjectToCharSequence(_srb.getObject()));
 };
 }
};
return "";
}
/**
 * Stores the sender for the runtime and returns SubNotFound for every name, leaving the call of
 * subs to the runtime.
 */
@Override
public Object callSub(String _subname, Object _sender, Object[] _args) throws Exception {
	BA.senderHolder.set(_sender);
	return BA.SubDelegator.SubNotFound;
}
}
