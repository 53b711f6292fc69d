/*
 * Shows a full-screen overlay listing the documents assigned to the active contact, read from the
 * Documents table of the shared SQL database. Each row is built from a background panel, an icon
 * and a two-line rich-text label. _initialize builds the fixed views once and must run before
 * _show. _show loads the rows and fades the panel in, while _hide fades it out and the fade-out
 * end handler clears the rows. A tap highlights a row and opens its file with a view intent; a
 * long tap shows a popup menu over a dimming panel, and its only item deletes the assignment and
 * reloads the list.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class contactdocumentsmodul extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one method table; it is filled by reflection only for the
     * first instance that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA context is created only once per instance. The class_globals step below gives every
     * field a fresh object, so it must run before _initialize touches any field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.contactdocumentsmodul");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", contactdocumentsmodul.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public dimpanel _dpanel = null;
    public b4a.example.dateutils _dateutils = null;
    public main _main = null;
    public globalcodes _globalcodes = null;
    public popupmenu _contactdocumentsmenu = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panelcontactdocuments = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panelcontactdocumentstop = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _buttoncontactdocumentsback = null;
    public anywheresoftware.b4a.objects.LabelWrapper _labelcontactdocumentstitle = null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewcontactdocuments = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panelcontactdocumentsstatus = null;
    public anywheresoftware.b4a.objects.LabelWrapper _labelcontactdocumentsstatus = null;
    /**
     * Holds the Document_ID of each row in display order. A row's views carry its index as tag, so
     * a tag maps straight back into this list.
     */
    public anywheresoftware.b4a.objects.collections.List _contactdocumentsidlist = null;
    /**
     * Set by a tap or long tap on a row. An empty string means no row is chosen, and
     * _opencontactdocument then returns at once.
     */
    public String _activecontactdocumentid = "";
    /**
     * Root folder for documents, set near the end of _initialize. Each row's folder is found by
     * appending "/" and its Foldername.
     */
    public String _documentspath = "";
    public holidays _holidays = null;
    public anywheresoftware.b4a.objects.LabelWrapper _clickcontactdocumentlabel = null;
    public starter _starter = null;
    public Object _amodule = null;
    public String _aeventname = "";
    /**
     * Both animations are 200 ms alpha fades, in from 0 to 1 and out from 1 to 0.
     */
    public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
    public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
    /**
     * Runs when the fade-out ends. Rows are removed and the panel hidden only here, so it stays
     * visible while fading. _isvisible also stays true until this point, so _hide during the fade
     * starts the animation again.
     */
    public String  _aoutanimation_animationend() throws Exception{
_scrollviewcontactdocuments.getPanel().RemoveAllViews();
_panelcontactdocuments.setVisible(__c.False);
return "";
}
public String  _buttoncontactdocumentsback_click() throws Exception{
_hide();
return "";
}
/**
 * Replaces every field with a new, empty wrapper. The List still needs Initialize, which
 * _initialize does.
 */
public String  _class_globals() throws Exception{
_dpanel = new dimpanel();
_contactdocumentsmenu = new popupmenu();
_panelcontactdocuments = new anywheresoftware.b4a.objects.PanelWrapper();
_panelcontactdocumentstop = new anywheresoftware.b4a.objects.PanelWrapper();
_buttoncontactdocumentsback = new anywheresoftware.b4a.objects.ButtonWrapper();
_labelcontactdocumentstitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewcontactdocuments = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_panelcontactdocumentsstatus = new anywheresoftware.b4a.objects.PanelWrapper();
_labelcontactdocumentsstatus = new anywheresoftware.b4a.objects.LabelWrapper();
_contactdocumentsidlist = new anywheresoftware.b4a.objects.collections.List();
_activecontactdocumentid = "";
_documentspath = "";
_clickcontactdocumentlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_amodule = new Object();
_aeventname = "";
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * Fires only for row labels, because only they are created with this event name. The sender's tag
 * is the row index: a tap on the third row gives tag 2, which reads
 * _contactdocumentsidlist.Get(2), highlights that row and opens its file.
 */
public String  _clickcontactdocumentlabel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject((android.view.View)(__c.Sender(ba)));
_activecontactdocumentid = BA.ObjectToString(_contactdocumentsidlist.Get((int) (BA.ObjectToNumber(_v.getTag()))));
_selectcontactdocumentsrowlabel((int) (BA.ObjectToNumber(_v.getTag())));
_opencontactdocument();
return "";
}
/**
 * Works like a tap but shows the popup menu instead of opening the file, and only when the chosen
 * id is not empty.
 */
public String  _clickcontactdocumentlabel_longclick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject((android.view.View)(__c.Sender(ba)));
_activecontactdocumentid = BA.ObjectToString(_contactdocumentsidlist.Get((int) (BA.ObjectToNumber(_v.getTag()))));
_selectcontactdocumentsrowlabel((int) (BA.ObjectToNumber(_v.getTag())));
if ((_activecontactdocumentid).equals("") == false) { 
_contactdocumentsmenushow();};
return "";
}
/**
 * Item 1 is the only item that _initialize adds. The menu and dim panel are closed before the
 * modal question appears.
 */
public String  _contactdocumentsmenu_click(Object _item) throws Exception{
int _itemid = 0;
int _result = 0;
_itemid = (int) (BA.ObjectToNumber(_item));
_contactdocumentsmenuhide();
switch (_itemid) {
case 1: {
_result = __c.Msgbox2(BA.ObjectToCharSequence("Zuweisung entfernen?"),BA.ObjectToCharSequence("Dokumente"),"Ja","Nein","",(android.graphics.Bitmap)(__c.Null),ba);
// Only the positive answer deletes the Documents row. This code leaves the file on disk alone. The
// reload then rebuilds every row and updates the count in the status bar.
if (_result==__c.DialogResponse.POSITIVE) { 
_globalcodes._tpsql.ExecNonQuery2("DELETE FROM Documents WHERE Document_ID=?",__c.ArrayToList(new Object[]{_activecontactdocumentid}));
__c.ToastMessageShow(BA.ObjectToCharSequence("Die Zuweisung wurde entfernt."),__c.False);
_loadcontactdocuments();
 };
 break; }
}
;
return "";
}
/**
 * The menu and dim panel are always hidden together, matching _contactdocumentsmenushow.
 */
public String  _contactdocumentsmenuhide() throws Exception{
_contactdocumentsmenu._hide();
_dpanel._hide();
return "";
}
public String  _contactdocumentsmenushow() throws Exception{
// The dim panel is shown first so the menu is then shown on top of it.
_dpanel._show();
_contactdocumentsmenu._show("Dokumente",(int) (0),(int) (0),__c.True);
return "";
}
/**
 * A tap on the dimmed area closes the open menu. Otherwise the tap does nothing.
 */
public String  _dimpanel_click() throws Exception{
if (_contactdocumentsmenu._isvisible()) { 
_contactdocumentsmenuhide();};
return "";
}
/**
 * Only starts the fade-out. The views are cleared and the panel hidden in
 * _aoutanimation_animationend.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
_aoutanimation.Start((android.view.View)(_panelcontactdocuments.getObject()));};
return "";
}
/**
 * _top is not used. _width is overwritten below with the menu width.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width) throws Exception{
// Must come first: it creates ba and the field objects that every later line uses.
innerInitialize(_ba);


_amodule = _module;
_aeventname = _eventname;
_contactdocumentsidlist.Initialize();
// The dim panel gets this class as module and "DimPanel" as event name, so its clicks reach
// _dimpanel_click.
_dpanel._initialize(ba,_activity,this,"DimPanel",__c.DipToCurrent(0),__c.PerXToCurrent((float) (100),ba));
_panelcontactdocuments.Initialize(ba,"PanelContactDocuments");
_panelcontactdocumentstop.Initialize(ba,"PanelContactDocumentsTop");
_panelcontactdocumentsstatus.Initialize(ba,"PanelContactDocumentsStatus");
// The inner height given here is screen height minus one toolbar. _loadcontactdocuments later sets
// it to fit the rows.
_scrollviewcontactdocuments.Initialize(ba,__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight);
_buttoncontactdocumentsback.Initialize(ba,"ButtonContactDocumentsBack");
_labelcontactdocumentstitle.Initialize(ba,"LabelContactDocumentsTitle");
_labelcontactdocumentsstatus.Initialize(ba,"LabelContactDocumentsStatus");
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
// Layout: a full-screen panel with the top bar at y 0, the status bar at the bottom and the scroll
// view filling the gap. For a 1000 px screen and a 56 px toolbar, the status bar starts at 944 and
// the scroll view spans 56 to 944, a height of 888.
_activity.AddView((android.view.View)(_panelcontactdocuments.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelcontactdocuments.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_panelcontactdocuments.AddView((android.view.View)(_panelcontactdocumentstop.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_panelcontactdocumentstop.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_panelcontactdocuments.AddView((android.view.View)(_panelcontactdocumentsstatus.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_panelcontactdocumentsstatus.setColor(__c.Colors.RGB((int) (61),(int) (107),(int) (156)));
_panelcontactdocuments.AddView((android.view.View)(_scrollviewcontactdocuments.getObject()),(int) (0),_globalcodes._toobarheight,__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight*2));
_scrollviewcontactdocuments.setColor(__c.Colors.RGB((int) (176),(int) (176),(int) (176)));
_globalcodes._setbuttonimages(ba,_buttoncontactdocumentsback,"back.png","back_press.png");
_panelcontactdocumentstop.AddView((android.view.View)(_buttoncontactdocumentsback.getObject()),(int) (0),(int) (0),_globalcodes._toobarheight,_globalcodes._toobarheight);
_buttoncontactdocumentsback.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttoncontactdocumentsback.setTypeface(__c.Typeface.SANS_SERIF);
_buttoncontactdocumentsback.setTextSize((float) (14));
_buttoncontactdocumentsback.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_buttoncontactdocumentsback.setText(BA.ObjectToCharSequence(""));
// The title starts 1% of the screen width to the right of the square back button. Its width is 98%
// of the screen minus one toolbar height.
_panelcontactdocumentstop.AddView((android.view.View)(_labelcontactdocumentstitle.getObject()),(int) (_globalcodes._toobarheight+__c.PerXToCurrent((float) (1),ba)),(int) (0),(int) (__c.PerXToCurrent((float) (98),ba)-_globalcodes._toobarheight),_globalcodes._toobarheight);
_labelcontactdocumentstitle.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelcontactdocumentstitle.setTypeface(__c.Typeface.SANS_SERIF);
_labelcontactdocumentstitle.setSingleLine(__c.True);
_labelcontactdocumentstitle.setTextSize((float) (_globalcodes._toobartextsize));
_labelcontactdocumentstitle.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelcontactdocumentstitle.setText(BA.ObjectToCharSequence("Dokumente"));
_panelcontactdocumentsstatus.AddView((android.view.View)(_labelcontactdocumentsstatus.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_globalcodes._toobarheight);
_labelcontactdocumentsstatus.setTextColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelcontactdocumentsstatus.setTypeface(__c.Typeface.SANS_SERIF);
_labelcontactdocumentsstatus.setTextSize((float) (_globalcodes._toobartextsize));
_labelcontactdocumentsstatus.setGravity(__c.Gravity.CENTER);
_labelcontactdocumentsstatus.setText(BA.ObjectToCharSequence("Keine Dokumente zugewiesen"));
// popup menu width: 200dip, at most 80% of the screen width
_width = __c.DipToCurrent((int) (200));
// Example: 200dip at a density of 2 gives 400 px. On a 450 px wide screen, 80% is 360, so the menu
// is 360 px wide.
if (_width>__c.PerXToCurrent((float) (80),ba)) { 
_width = __c.PerXToCurrent((float) (80),ba);};
// The event name "ContactDocumentsMenu" routes item clicks to _contactdocumentsmenu_click.
_contactdocumentsmenu._initialize(ba,_activity,this,"ContactDocumentsMenu",_globalcodes._toobarheight,_width);
_contactdocumentsmenu._additem("Zuweisung entfernen",(int) (1));
_documentspath = __c.File.getDirRootExternal()+"/"+_globalcodes._tpdocumentspath;
// Starts hidden, so the visibility check in the first _show passes.
_panelcontactdocuments.setVisible(__c.False);
return "";
}
public boolean  _isvisible() throws Exception{
return _panelcontactdocuments.getVisible();
}
/**
 * Rebuilds the whole list every time it is called. The id list, the row views and the scroll
 * position are cleared before the query.
 */
public String  _loadcontactdocuments() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsrow = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _labelrow = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rstr = null;
String _filesize = "";
String _filedate = "";
anywheresoftware.b4a.agraham.richstring.RichStringBuilder _richbuilder = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.objects.PanelWrapper _rowpan = null;
int _textsize = 0;
int _rowheight = 0;
int _imagedim = 0;
int _rowcolor = 0;
String _foldername = "";
String _filename = "";
int _i = 0;
_rsrow = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_labelrow = new anywheresoftware.b4a.objects.LabelWrapper();
_rstr = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_richbuilder = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan = _scrollviewcontactdocuments.getPanel();
_textsize = _globalcodes._getsettingstextsize(ba);
// The row height is the height of a label showing "123" at the chosen text size, plus that size
// divided by 1.2 and rounded. For size 18 this adds 15 px. The icon area is 2dip less than the row
// height.
_rowheight = (int) (_globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_pan.getObject()))),_textsize,"123")+__c.Round(_textsize/1.2));
_imagedim = (int) (_rowheight-__c.DipToCurrent((int) (2)));
_contactdocumentsidlist.Clear();
_scrollviewcontactdocuments.getPanel().RemoveAllViews();
_scrollviewcontactdocuments.setScrollPosition((int) (0));
// Rows are ordered by Foldername. The loop index i becomes both the position in the id list and
// the tag of the row's views.
_rsrow.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Documents WHERE Contact_ID=? ORDER BY Foldername",new String[]{_globalcodes._activecontactid})));
if (_rsrow.getRowCount()>0) { 
{
final int step30 = 1;
final int limit30 = (int) ((_rsrow.getRowCount()-1));
_i = (int) (0) ;
for (;(step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30) ;_i = ((int)(0 + _i + step30))  ) {
_rsrow.setPosition(_i);
_contactdocumentsidlist.Add((Object)(_rsrow.GetString("Document_ID")));
_foldername = _rsrow.GetString("Foldername");
_filename = _rsrow.GetString("Filename");
// Initialize gives the reused wrapper a new view on each pass, so each row gets its own icon. The
// empty event name means the icon raises no events.
_iv.Initialize(ba,"");
_iv.setGravity(__c.Gravity.FILL);
// icon by file extension
if (_filename.endsWith(".txt")) { 
_bm = __c.LoadBitmap(__c.File.getDirAssets(),"doc_txt.png");
 }else if(_filename.endsWith(".rtf") || _filename.endsWith(".doc")) { 
_bm = __c.LoadBitmap(__c.File.getDirAssets(),"doc_doc.png");
 }else if(_filename.endsWith(".xls")) { 
_bm = __c.LoadBitmap(__c.File.getDirAssets(),"doc_xls.png");
 }else if(_filename.endsWith(".pdf")) { 
_bm = __c.LoadBitmap(__c.File.getDirAssets(),"doc_pdf.png");
 }else if(_filename.endsWith(".png") || _filename.endsWith(".jpg") || _filename.endsWith(".jpeg") || _filename.endsWith(".bmp")) { 
_bm = __c.LoadBitmap(__c.File.getDirAssets(),"doc_img.png");
 }else {
// Files with any other extension get the same icon as .txt.
_bm = __c.LoadBitmap(__c.File.getDirAssets(),"doc_txt.png");
 };
// The icon is scaled to a square 6dip smaller than the icon area, matching the size it is added
// with below.
_iv.setBitmap((android.graphics.Bitmap)(_globalcodes._createscaledbitmap(ba,_bm,_imagedim-__c.DipToCurrent((int) (6)),_imagedim-__c.DipToCurrent((int) (6)),__c.False).getObject()));
_rowcolor = 0;
// With ColorLines on, odd rows are lighter (250) and even rows darker (238).
// _selectcontactdocumentsrowlabel uses the same rule to restore colors after a highlight.
if (_globalcodes._settingsdata.ColorLines) { 
if (_i%2==1) { 
_rowcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 }else {
_rowcolor = __c.Colors.RGB((int) (238),(int) (238),(int) (238));
 };
 }else {
_rowcolor = __c.Colors.RGB((int) (250),(int) (250),(int) (250));
 };
// A file missing from disk shows "0 Byte" instead of its size.
_filesize = "0 Byte";
if (__c.File.Exists(_documentspath+"/"+_foldername,_filename)) { 
_filesize = _globalcodes._convertbytes(ba,__c.File.Size(_documentspath+"/"+_foldername,_filename));
 };
_filedate = _globalcodes._getfiledatetime(ba,_documentspath+"/"+_foldername,_filename,__c.False);
_richbuilder.Initialize();
// first line: folder and file name, second line: size and date in grey
_rstr.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} "+_foldername+" | "+_filename+"{Color}{B}{R}"+"\n"));
// Each style call applies to the text between a matching pair of markers, so the whole first line
// is black, normal weight and full size.
_rstr.Color2(__c.Colors.Black,"{Color}");
_rstr.Style2(__c.Typeface.STYLE_NORMAL,"{B}");
_rstr.RelativeSize2((float) (1),"{R}");
_richbuilder.Append(BA.ObjectToCharSequence(_rstr.getObject()));
_rstr.Initialize(BA.ObjectToCharSequence("{R}{B}{Color} "+_filesize+"   "+_filedate+"{Color}{B}{R}"));
_rstr.Color2(__c.Colors.RGB((int) (97),(int) (97),(int) (97)),"{Color}");
_rstr.Style2(__c.Typeface.STYLE_NORMAL,"{B}");
// The second line is grey and 0.8 times the label's text size.
_rstr.RelativeSize2((float) (0.8),"{R}");
_richbuilder.Append(BA.ObjectToCharSequence(_rstr.getObject()));
// This event name routes the label's tap and long tap to the handlers above.
_labelrow.Initialize(ba,"ClickContactDocumentLabel");
_labelrow.setColor(_rowcolor);
_labelrow.setTextColor(__c.Colors.Black);
_labelrow.setTypeface(__c.Typeface.SANS_SERIF);
_labelrow.setTextSize((float) (_textsize));
_labelrow.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_labelrow.setText(BA.ObjectToCharSequence(_richbuilder.getObject()));
// The label and the row panel both carry the index as a boxed Integer.
// _selectcontactdocumentsrowlabel compares against that same type.
_labelrow.setTag((Object)(_i));
_rowpan = new anywheresoftware.b4a.objects.PanelWrapper();
_rowpan.Initialize(ba,"");
_rowpan.setColor(_rowcolor);
_rowpan.setTag((Object)(_i));
// Each row sits at y = rowheight*i: the panel covers the icon column, the icon is inset by 2dip,
// and the label fills the rest of the width. Heights of rowheight-2 leave a gap where the grey
// scroll view shows through as a separator.
_scrollviewcontactdocuments.getPanel().AddView((android.view.View)(_rowpan.getObject()),(int) (0),(int) (_rowheight*_i),_imagedim+__c.DipToCurrent((int) (2)),_rowheight-2);
_scrollviewcontactdocuments.getPanel().AddView((android.view.View)(_iv.getObject()),__c.DipToCurrent((int) (2)),(int) (_rowheight*_i+__c.DipToCurrent((int) (2))),_imagedim-__c.DipToCurrent((int) (6)),_imagedim-__c.DipToCurrent((int) (6)));
_scrollviewcontactdocuments.getPanel().AddView((android.view.View)(_labelrow.getObject()),_imagedim+__c.DipToCurrent((int) (2)),_rowheight*_i,_scrollviewcontactdocuments.getWidth()-_imagedim-__c.DipToCurrent((int) (2)),_rowheight-2);
 }
};
// The inner panel is sized to fit all rows, so scrolling works. For example, 5 rows of 60 px give
// 300 px.
_scrollviewcontactdocuments.getPanel().setHeight(_contactdocumentsidlist.getSize()*_rowheight);
 };
_rsrow.Close();
// The status bar shows either the empty message or the number of listed documents.
if (_contactdocumentsidlist.getSize()==0) { 
_labelcontactdocumentsstatus.setText(BA.ObjectToCharSequence("Keine Dokumente zugewiesen"));
 }else {
_labelcontactdocumentsstatus.setText(BA.ObjectToCharSequence(BA.NumberToString(_contactdocumentsidlist.getSize())+" Dokumente"));
 };
return "";
}
/**
 * Looks the record up again by id instead of reading the row views. A row deleted since the list
 * was loaded returns no record, and then nothing happens.
 */
public String  _opencontactdocument() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _r = null;
String _folderpath = "";
String _filename = "";
if ((_activecontactdocumentid).equals("")) { 
if (true) return "";};
_r = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_r.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Documents WHERE Document_ID=?",new String[]{_activecontactdocumentid})));
if (_r.getRowCount()>0) { 
_r.setPosition((int) (0));
_folderpath = _documentspath+"/"+_r.GetString("Foldername");
_filename = _r.GetString("Filename");
// If the file is not on disk, a dialog is shown instead of starting an intent.
if (__c.File.Exists(_folderpath,_filename)) { 
_opendocument(_folderpath+"/"+_filename);
 }else {
__c.Msgbox(BA.ObjectToCharSequence("Dokument konnte nicht geöffnet werden!"),BA.ObjectToCharSequence("Hinweis"),ba);
 };
 };
_r.Close();
return "";
}
public String  _opendocument(String _path) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"file://"+_path);
if (_path.endsWith(".txt")) { 
_in.SetType("text/plain");
 }else if(_path.endsWith(".rtf") || _path.endsWith(".doc")) { 
_in.SetType("text/rtf");
 }else if(_path.endsWith(".pdf")) { 
_in.SetType("application/pdf");
 }else if(_path.endsWith(".xls")) { 
_in.SetType("application/vnd.ms-excel");
 }else if(_path.endsWith(".png") || _path.endsWith(".jpg") || _path.endsWith(".jpeg") || _path.endsWith(".bmp")) { 
_in.SetType("image/*");
 }else {
_in.SetType("text/*");
 };
// Starting the activity can throw, for example when no app handles the type. The exception is
// recorded on ba and a toast is shown instead.
try {
__c.StartActivity(ba,(Object)(_in.getObject()));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.ToastMessageShow(BA.ObjectToCharSequence("Datei konnte nicht geöffnet werden."),__c.False);
 };
return "";
}
public String  _panelcontactdocumentstop_click() throws Exception{
return "";
}
/**
 * Walks every view of the scroll panel. A label or row panel whose tag equals _labelid gets the
 * highlight color. Every other label and panel gets its normal row color back, and icons are
 * skipped by the type checks. Only one row is highlighted at a time.
 */
public String  _selectcontactdocumentsrowlabel(int _labelid) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan = _scrollviewcontactdocuments.getPanel();
{
final int step2 = 1;
final int limit2 = (int) (_pan.getNumberOfViews()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
// Plain labels are TextViews that are neither ImageViews nor ViewGroups. The branch below matches
// the row panels, which are ViewGroups.
if ((_pan.GetView(_i).getObjectOrNull() instanceof android.widget.TextView) && __c.Not(_pan.GetView(_i).getObjectOrNull() instanceof android.widget.ImageView) && __c.Not(_pan.GetView(_i).getObjectOrNull() instanceof android.view.ViewGroup)) { 
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.setObject((android.widget.TextView)(_pan.GetView(_i).getObject()));
if ((_lab.getTag()).equals((Object)(_labelid))) { 
_lab.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
if (_globalcodes._settingsdata.ColorLines) { 
if (BA.ObjectToNumber(_lab.getTag())%2==1) { 
_lab.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 }else {
_lab.setColor(__c.Colors.RGB((int) (238),(int) (238),(int) (238)));
 };
 }else {
_lab.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 }else if(_pan.GetView(_i).getObjectOrNull() instanceof android.view.ViewGroup && __c.Not(_pan.GetView(_i).getObjectOrNull() instanceof android.widget.ImageView) && __c.Not(_pan.GetView(_i).getObjectOrNull() instanceof android.widget.TextView)) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_pan.GetView(_i).getObject()));
if ((_p.getTag()).equals((Object)(_labelid))) { 
_p.setColor(__c.Colors.RGB((int) (240),(int) (235),(int) (135)));
 }else {
if (_globalcodes._settingsdata.ColorLines) { 
if (BA.ObjectToNumber(_p.getTag())%2==1) { 
_p.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 }else {
_p.setColor(__c.Colors.RGB((int) (238),(int) (238),(int) (238)));
 };
 }else {
_p.setColor(__c.Colors.RGB((int) (250),(int) (250),(int) (250)));
 };
 };
 };
}
};
return "";
}
/**
 * Does nothing if the panel is already visible. The list and title come from
 * _globalcodes._activecontactid, so the caller sets that before calling. Rows are loaded before
 * the panel is made visible and faded in.
 */
public String  _show() throws Exception{
if (_isvisible()==__c.False) { 
_panelcontactdocuments.BringToFront();
_labelcontactdocumentstitle.setText(BA.ObjectToCharSequence("Dokumente"+" - "+_globalcodes._getcontactnamefromid(ba,_globalcodes._activecontactid,__c.True)));
_loadcontactdocuments();
_panelcontactdocuments.setVisible(__c.True);
_ainanimation.Start((android.view.View)(_panelcontactdocuments.getObject()));
 };
return "";
}

/**
 * Records the sender and returns the not-found marker for every name, so this class dispatches no
 * sub directly.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
