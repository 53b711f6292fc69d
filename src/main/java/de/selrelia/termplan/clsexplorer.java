package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Modal file and folder chooser. _explorer2 lays a dialog over the activity (current path, a list
 * with ".." and the folders, then the files that match the filter, OK and Cancel) and returns only
 * after the user answered; the answer is then in _selection.
 */
public class clsexplorer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.clsexplorer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", de.selrelia.termplan.clsexplorer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * After Cancel, Canceled is True and path and file are "". After OK, ChosenPath holds the folder
 * and ChosenFile holds the file, or "" in folder mode.
 */
public static class _explorerselection{
public boolean IsInitialized;
public boolean Canceled;
public String ChosenPath;
public String ChosenFile;
public void Initialize() {
IsInitialized = true;
Canceled = false;
ChosenPath = "";
ChosenFile = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.objects.ActivityWrapper _aactivity = null;
public String _currentpath = "";
public String _filter = "";
public boolean _showfiles = false;
public boolean _foldermode = false;
public String _oktext = "";
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dialogrect = null;
public int _backgroundcolor = 0;
public int _bordercolor = 0;
public int _foldertextcolor = 0;
public int _filetextcolor1 = 0;
public int _filetextcolor2 = 0;
public int _dividercolor = 0;
public boolean _fastscrollenabled = false;
public _explorerselection _selection = null;
public boolean _active = false;
public String _chosenfile = "";
public int _rowheight = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlback = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldialog = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpath = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svlist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblchosen = null;

public String  _class_globals() throws Exception{
_aactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_currentpath = "";
_filter = "";
_showfiles = false;
_foldermode = false;
_oktext = "";
_dialogrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_backgroundcolor = 0;
_bordercolor = 0;
_foldertextcolor = 0;
_filetextcolor1 = 0;
_filetextcolor2 = 0;
_dividercolor = 0;
_fastscrollenabled = false;
_selection = new _explorerselection();
_active = false;
_chosenfile = "";
_rowheight = 0;
_pnlback = new anywheresoftware.b4a.objects.PanelWrapper();
_pnldialog = new anywheresoftware.b4a.objects.PanelWrapper();
_lblpath = new anywheresoftware.b4a.objects.LabelWrapper();
_svlist = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
_btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblchosen = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * _showfiles lists the files that match _filter (comma-separated endings like ".txt,.rtf", "" for
 * all) below the folders; _foldermode makes OK pick the current folder instead of a file. The
 * dialog covers the whole activity until the caller sets _dialogrect.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _dir,String _filefilter,boolean _withfiles,boolean _choosefolder,String _okbuttontext) throws Exception{
innerInitialize(_ba);
_aactivity = _activity;
_currentpath = _dir;
_filter = _filefilter;
_showfiles = _withfiles;
_foldermode = _choosefolder;
_oktext = _okbuttontext;
_dialogrect.Initialize((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_selection.Initialize();
return "";
}
/**
 * Shows the dialog and waits in a nested message loop until OK or Cancel closed it. The argument
 * is not used: the callers always pass False and need no other mode.
 */
public String  _explorer2(boolean _unused) throws Exception{
int _border = 0;
int _width = 0;
int _height = 0;
int _buttonwidth = 0;
// Cleared and preset to cancelled, so a close that is not by OK never returns the previous answer.
_selection.Initialize();
_selection.Canceled = __c.True;
_chosenfile = "";
_rowheight = __c.DipToCurrent((int) (40));
_border = __c.DipToCurrent((int) (2));
_width = _dialogrect.getObject().width();
_height = _dialogrect.getObject().height();
// The dimmed back panel takes every touch outside the dialog, so nothing behind it reacts.
_pnlback.Initialize(ba,"pnlBack");
_aactivity.AddView((android.view.View)(_pnlback.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_pnlback.setColor(__c.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
_pnldialog.Initialize(ba,"pnlDialog");
_pnlback.AddView((android.view.View)(_pnldialog.getObject()),_dialogrect.getObject().left,_dialogrect.getObject().top,_width,_height);
_pnldialog.setColor(_bordercolor);
_lblpath.Initialize(ba,"");
_pnldialog.AddView((android.view.View)(_lblpath.getObject()),_border,_border,(int) (_width-2*_border),_rowheight);
_lblpath.setColor(_backgroundcolor);
_lblpath.setTextColor(_foldertextcolor);
_lblpath.setTextSize((float) (14));
_lblpath.setSingleLine(__c.True);
_lblpath.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
// A long path is cut at its start, so the current folder's name stays readable.
((android.widget.TextView) _lblpath.getObject()).setEllipsize(android.text.TextUtils.TruncateAt.START);
// The list sits between the path and the buttons; its own colour shows as the divider between rows.
_svlist.Initialize(ba,_rowheight);
// The row height fixes the list height. A 1000 px dialog with 80 px rows and a 4 px border leaves
// 1000-160-16 = 824 px for the list.
_pnldialog.AddView((android.view.View)(_svlist.getObject()),_border,(int) (_rowheight+2*_border),(int) (_width-2*_border),(int) (_height-2*_rowheight-4*_border));
_svlist.setColor(_dividercolor);
// A scroll view has no fast-scroll thumb; with _fastscrollenabled its scroll bar stays visible.
((android.view.View) _svlist.getObject()).setScrollbarFadingEnabled(__c.Not(_fastscrollenabled));
// Three borders (left, between, right) share the width. A 700 px dialog with 4 px borders gives
// (700-12)/2 = 344 px per button.
_buttonwidth = (int) ((_width-3*_border)/(double)2);
_btnok.Initialize(ba,"btnOK");
_pnldialog.AddView((android.view.View)(_btnok.getObject()),_border,(int) (_height-_rowheight-_border),_buttonwidth,_rowheight);
_btnok.setText(BA.ObjectToCharSequence(_oktext));
_btnok.setTextSize((float) (14));
_btncancel.Initialize(ba,"btnCancel");
_pnldialog.AddView((android.view.View)(_btncancel.getObject()),(int) (2*_border+_buttonwidth),(int) (_height-_rowheight-_border),_buttonwidth,_rowheight);
_btncancel.setText(BA.ObjectToCharSequence("Abbrechen"));
_btncancel.setTextSize((float) (14));
// The buttons are narrow on a phone: without side padding "Abbrechen" fits.
((android.view.View) _btnok.getObject()).setPadding(0,0,0,0);
((android.view.View) _btncancel.getObject()).setPadding(0,0,0,0);
_showfolder(_currentpath);
// Must be True before the wait, or the wait ends at once.
_active = __c.True;
anywheresoftware.b4a.Msgbox.waitFor(() -> !_active);
// The wait also ends when the activity pauses; the dialog then closes as cancelled.
if (_active) { 
_btncancel_click();};
return "";
}
public boolean  _isactive() throws Exception{
return _active;
}
/**
 * Only there so that the back panel takes the clicks outside the dialog.
 */
public String  _pnlback_click() throws Exception{
return "";
}
public String  _btnok_click() throws Exception{
_selection.Canceled = __c.False;
_selection.ChosenPath = _currentpath;
// In folder mode the current folder is the answer; otherwise the highlighted file ("" if none).
if (_foldermode) { 
_selection.ChosenFile = "";
 }else {
_selection.ChosenFile = _chosenfile;
 };
_close();
return "";
}
public String  _btncancel_click() throws Exception{
_selection.Canceled = __c.True;
_selection.ChosenPath = "";
_selection.ChosenFile = "";
_close();
return "";
}
public String  _close() throws Exception{
// The dialog and its rows live inside the back panel, so removing it removes them all. Clearing
// _active then ends the wait in _explorer2.
_pnlback.RemoveView();
_active = __c.False;
return "";
}
/**
 * A folder row opens that folder (".." the parent folder).
 */
public String  _lblfolder_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _row = null;
String _name = "";
_row = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the tapped row. Its tag holds the bare folder name or "..", while its text shows
// "/name".
_row.setObject((android.widget.TextView)(__c.Sender(ba)));
_name = BA.ObjectToString(_row.getTag());
if ((_name).equals("..")) { 
_showfolder(_parentfolder(_currentpath));
 }else {
_showfolder(__c.File.Combine(_currentpath,_name));
 };
return "";
}
/**
 * A file row becomes the chosen file and is highlighted; OK then returns it.
 */
public String  _lblfile_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _row = null;
_row = new anywheresoftware.b4a.objects.LabelWrapper();
_row.setObject((android.widget.TextView)(__c.Sender(ba)));
// _showfolder replaces _lblchosen with an uninitialized wrapper, so a row of the folder left
// before is never recoloured.
if (_lblchosen.IsInitialized()) { 
_lblchosen.setColor(_backgroundcolor);
_lblchosen.setTextColor(_filetextcolor1);
 };
// The highlight swaps colours: filetextcolor1 becomes the background and filetextcolor2 the text.
// The previous row gets the normal colours back.
_row.setColor(_filetextcolor1);
_row.setTextColor(_filetextcolor2);
_lblchosen = _row;
_chosenfile = BA.ObjectToString(_row.getTag());
return "";
}
/**
 * "/sdcard/Download" gives "/sdcard"; "/sdcard" and a path without "/" give the root "/".
 */
public String  _parentfolder(String _path) throws Exception{
int _i = 0;
_i = _path.lastIndexOf("/");
if (_i<=0) { 
return "/";};
return _path.substring((int) (0),_i);
}
/**
 * Endings are compared case-insensitively and empty parts are skipped. With ".txt, .rtf" the name
 * "Notiz.TXT" matches; a blank filter matches every name.
 */
public boolean  _matchesfilter(String _name) throws Exception{
String _ending = "";
if ((_filter.trim()).equals("")) { 
return __c.True;};
for (String _part : _filter.split(",")) {
_ending = _part.trim().toLowerCase(BA.cul);
if (_ending.length()>0 && _name.toLowerCase(BA.cul).endsWith(_ending)) { 
return __c.True;};
}
return __c.False;
}
/**
 * Lists the folder: ".." unless it is the root, the sub folders, then (if files are shown) the
 * matching files, each group sorted by name. A folder that cannot be read shows as empty.
 */
public String  _showfolder(String _path) throws Exception{
java.util.ArrayList<String> _folders = null;
java.util.ArrayList<String> _files = null;
anywheresoftware.b4a.objects.collections.List _names = null;
anywheresoftware.b4a.objects.PanelWrapper _content = null;
String _name = "";
int _row = 0;
// Drops one trailing slash but keeps the root: "/sdcard/" becomes "/sdcard" and "/" stays. The
// root test and _parentfolder therefore see a single form.
if (_path.length()>1 && _path.endsWith("/")) { 
_path = _path.substring((int) (0),(int) (_path.length()-1));};
_currentpath = _path;
// A file chosen in the previous folder must not be returned from this one.
_chosenfile = "";
_lblchosen = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpath.setText(BA.ObjectToCharSequence(" "+_currentpath));
_folders = new java.util.ArrayList<String>();
_files = new java.util.ArrayList<String>();
try {
_names = __c.File.ListFiles(_currentpath);
// A list that is not initialized is treated like an empty folder.
if (_names.IsInitialized()) { 
for (int _i = 0; _i < _names.getSize(); _i++) {
_name = BA.ObjectToString(_names.Get(_i));
if (__c.File.IsDirectory(_currentpath,_name)) { 
_folders.add(_name);
 }else if (_showfiles && _matchesfilter(_name)) { 
_files.add(_name);
 };
}
 };
 } 
       catch (Exception e) {
			// The error is only recorded; the rows are still built from what was collected.
			ba.setLastException(e);
 };
java.util.Collections.sort(_folders,String.CASE_INSENSITIVE_ORDER);
java.util.Collections.sort(_files,String.CASE_INSENSITIVE_ORDER);
_content = _svlist.getPanel();
_content.RemoveAllViews();
_row = 0;
// The root has no parent, so it gets no ".." row.
if (!(_currentpath).equals("/")) { 
_addrow("lblFolder","..","..",_foldertextcolor,_row);
_row = _row+1;
 };
for (String _folder : _folders) {
_addrow("lblFolder",_folder,"/"+_folder,_foldertextcolor,_row);
_row = _row+1;
}
for (String _file : _files) {
_addrow("lblFile",_file,_file,_filetextcolor1,_row);
_row = _row+1;
}
// At least one row high, so the content never gets height 0. With 80 px rows, 3 rows give 240 px
// and an empty root gives 80 px.
_content.setHeight((int) (Math.max(1,_row)*_rowheight));
// Each folder opens at its top, not at the scroll position of the previous one.
_svlist.setScrollPosition((int) (0));
return "";
}
public String  _addrow(String _eventname,String _name,String _text,int _textcolor,int _row) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,_eventname);
// The click handlers read back the tag, not the shown text.
_label.setTag((Object)(_name));
_label.setText(BA.ObjectToCharSequence(" "+_text));
_label.setTextColor(_textcolor);
_label.setColor(_backgroundcolor);
_label.setTextSize((float) (16));
_label.setSingleLine(__c.True);
_label.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
// One pixel less than the row height leaves a line of the list colour between the rows.
_svlist.getPanel().AddView((android.view.View)(_label.getObject()),(int) (0),(int) (_row*_rowheight),_svlist.getWidth(),(int) (_rowheight-1));
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
