/*
 * Shows a modal "sector" editor dialog over an activity and saves the sector to the Sectors table
 * of the shared database. _initialize builds the dim overlay, the fade animations, the title bar,
 * a scroll area and a two-button bar once, and leaves the dialog hidden. _show rebuilds the name
 * and color rows, then clears them for a new sector (empty id) or fills them from the database,
 * and fades the dialog in. _hide fades it out, and the fade-out end handler makes it invisible and
 * removes the rows again. Saving inserts or updates one row, closes the dialog and calls
 * SectorsUpdate on the main module with the sector id.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class sectoreditmodul extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; it is loaded from the class only by the first
     * instance to initialize, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so calling initialize again keeps the
        // existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.sectoreditmodul");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which creates every view and animation wrapper; this
        // must happen before _initialize configures them.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", sectoreditmodul.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
public de.selrelia.termplan.dimpanel _dpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsectoredit = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsectoreditbottom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsectoreditsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsectoreditcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsectoredittitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewsectoredit = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _lcanvas = null;
/**
 * Owner module and event prefix; a release touch on the dim panel calls the owner's <prefix>_Click
 * sub, if it exists.
 */
public Object _amodule = null;
public String _aeventname = "";
public anywheresoftware.b4a.objects.IME _ime1 = null;
/**
 * Id of the sector being edited; empty means a new sector, and save fills it with a newly created
 * id before inserting.
 */
public String _editsectorid = "";
public anywheresoftware.b4a.objects.LabelWrapper _clicklabeldate = null;
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcolorcaption = null;
/**
 * The swatch keeps the chosen color as both background and text color; save and the color picker
 * read the text color as the current value.
 */
public anywheresoftware.b4a.objects.LabelWrapper _labelcolor = null;
public String  _adimpanel_touch(int _action,float _x,float _y) throws Exception{
// action 1 (touch released): notify the owner's <EventName>_Click sub and close
if (_action==1) { 
// The owner sub is called only if it exists, so an owner without it still gets the dialog closed.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_amodule,_aeventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_amodule,_aeventname+"_Click");};
_hide();
 };
return "";
}
/**
 * The panel becomes invisible only here, after the 200 ms fade-out; until then _isvisible stays
 * true, so a _show call during the fade is ignored. Removing the rows is safe because _show
 * rebuilds them.
 */
public String  _aoutanimation_animationend() throws Exception{
_scrollviewsectoredit.getPanel().RemoveAllViews();
_panelsectoredit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _buttonsectoreditcancel_click() throws Exception{
_hide();
return "";
}
/**
 * Needs a non-empty trimmed name. Saves a new row when _editsectorid is empty and updates the
 * existing row otherwise, then closes the dialog.
 */
public String  _buttonsectoreditsave_click() throws Exception{
int _i = 0;
String _sql = "";
String _s = "";
String _hexcolor = "";
anywheresoftware.b4a.objects.collections.List _args = null;
_s = _edittitle.getText().trim();
// A name of only spaces trims to empty and is rejected here, before any database work.
if (_s.equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Bitte einen Namen angeben!"),BA.ObjectToCharSequence("Hinweis"),ba);
return "";
 };
// look up the hex code of the chosen color, falling back to the second default color
_hexcolor = _globalcodes._defaulthexcolors[(int) (1)];
{
final int step6 = 1;
final int limit6 = (int) (_globalcodes._defaultcolors.length-1);
// The loop has no early exit, so if the palette holds the same color twice, the last matching
// index decides the hex code.
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
if (_labelcolor.getTextColor()==_globalcodes._defaultcolors[_i]) { 
_hexcolor = _globalcodes._defaulthexcolors[_i];
 };
 }
};
if (_editsectorid.equals("")) { 
// New ids are requested with prefix "SE" against Sectors.Sector_ID; an empty result is treated as
// failure and nothing is written.
_editsectorid = _globalcodes._createnewid(ba,"SE","Sectors","Sector_ID");
if (_editsectorid.equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fehler beim Erstellen einer neuen ID"),BA.ObjectToCharSequence("Bereich"),ba);
return "";
 };
_sql = "INSERT INTO Sectors (Sector_ID,Title,Color) VALUES (?,?,?)";
// Argument order matches the placeholders: id, title, color.
_args = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_editsectorid),(Object)(_s),(Object)(_hexcolor)});
 }
else {
_sql = "UPDATE Sectors SET Title=?,Color=? WHERE Sector_ID=?";
// In the UPDATE the id moves last to match the WHERE placeholder.
_args = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_s),(Object)(_hexcolor),(Object)(_editsectorid)});
 };
try {
_globalcodes._tpsql.ExecNonQuery2(_sql,_args);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Bereich wurde gespeichert"),anywheresoftware.b4a.keywords.Common.False);
// The dialog is hidden before SectorsUpdate runs, and that call passes the new or existing id.
// None of these steps runs if the statement throws.
_hide();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(_main.getObject()),"SectorsUpdate",(Object)(_editsectorid));
 } 
       catch (Exception e) {
			// The exception is only recorded and shown as a message; the dialog stays open so the
			// user can retry or cancel.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Bereich wurde nicht gespeichert!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
return "";
}
public String  _class_globals() throws Exception{
_dpanel = new de.selrelia.termplan.dimpanel();
_panelsectoredit = new anywheresoftware.b4a.objects.PanelWrapper();
_panelsectoreditbottom = new anywheresoftware.b4a.objects.PanelWrapper();
_buttonsectoreditsave = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonsectoreditcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_labelsectoredittitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewsectoredit = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_lcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_amodule = new Object();
_aeventname = "";
_ime1 = new anywheresoftware.b4a.objects.IME();
_editsectorid = "";
_clicklabeldate = new anywheresoftware.b4a.objects.LabelWrapper();
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_edittitle = new anywheresoftware.b4a.objects.EditTextWrapper();
_labelcolorcaption = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcolor = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Resets the fields for a new sector: empty name and the swatch set to defaulthexcolors[1], the
 * same fallback that save uses.
 */
public String  _clearsectoreditdata() throws Exception{
_edittitle.setText(BA.ObjectToCharSequence(""));
_labelcolor.setColor((int) (_globalcodes._getcolorfromhex(ba,_globalcodes._defaulthexcolors[(int) (1)])));
_labelcolor.setTextColor((int) (_globalcodes._getcolorfromhex(ba,_globalcodes._defaulthexcolors[(int) (1)])));
return "";
}
/**
 * A click on the dim overlay outside the dialog cancels it, just like the cancel button.
 */
public String  _dimpanel_click() throws Exception{
_hide();
return "";
}
/**
 * Does nothing when already hidden. Visibility is switched off only later, in the fade-out end
 * handler.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
_ime1.HideKeyboard(ba);
_aoutanimation.Start((android.view.View)(_panelsectoredit.getObject()));
_dpanel._hide();
 };
return "";
}
/**
 * Must run once before _show. _top and _width are not used for the layout, which is sized from
 * screen percentages instead.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activityref,Object _module,String _eventname,int _top,int _width) throws Exception{
int _h = 0;
int _hbottom = 0;
innerInitialize(_ba);
_amodule = _module;
_aeventname = _eventname;
// The dim panel reports its events to this instance under the "DimPanel" prefix, which routes
// clicks to _dimpanel_click.
_dpanel._initialize(ba,_activityref,this,"DimPanel",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panelsectoredit.Initialize(ba,"PanelSectorEdit");
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
// landscape: narrower dialog, centered on screen
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
_activityref.AddView((android.view.View)(_panelsectoredit.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
 }else {
_activityref.AddView((android.view.View)(_panelsectoredit.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
 };
_panelsectoredit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelsectoredittitle.Initialize(ba,"LabelSectorEditTitle");
// height of the title bar
_h = _globalcodes._getlabelheightfromtextsize(ba,_activityref,(int) (_globalcodes._toobartextsize*1.2),"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
_panelsectoredit.AddView((android.view.View)(_labelsectoredittitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(int) (0),_panelsectoredit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_h);
_labelsectoredittitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_labelsectoredittitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelsectoredittitle.setTextSize((float) (_globalcodes._toobartextsize*1.2));
_labelsectoredittitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labelsectoredittitle.setText(BA.ObjectToCharSequence("Bereich"));
// underline below the title
_lcanvas.Initialize((android.view.View)(_labelsectoredittitle.getObject()));
_lcanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The line is drawn 2 dip above the bottom edge of the title label, 2 dip thick, in the same RGB
// as the title text.
_lcanvas.DrawLine((float) (0),(float) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(float) (_labelsectoredittitle.getWidth()),(float) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_panelsectoreditbottom.Initialize(ba,"PanelSectorEditBottom");
// The scroll height given here is replaced by the AddView size below.
_scrollviewsectoredit.Initialize(ba,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-globalcodes._toobarheight));
_buttonsectoreditsave.Initialize(ba,"ButtonSectorEditSave");
_buttonsectoreditcancel.Initialize(ba,"ButtonSectorEditCancel");
// height of the button bar
_hbottom = (int) (_globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_panelsectoredit.getObject()))),_globalcodes._toobartextsize,"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The scroll area starts 4 dip below the title and leaves room for the bottom bar plus 10 dip.
// Example: panel 420 high, _h 40, _hbottom 30 gives a height of 420-40-30-10=340 px, taking 10 dip
// as 10 px.
_panelsectoredit.AddView((android.view.View)(_scrollviewsectoredit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_panelsectoredit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),(int) (_panelsectoredit.getHeight()-_h-_hbottom-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_scrollviewsectoredit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// The bottom bar is 12 dip taller than one text line and sits flush with the panel's lower edge.
_panelsectoredit.AddView((android.view.View)(_panelsectoreditbottom.getObject()),(int) (0),(int) (_panelsectoredit.getHeight()-_hbottom-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),_panelsectoredit.getWidth(),(int) (_hbottom+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_panelsectoreditbottom.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_globalcodes._setbuttoncolors(ba,_buttonsectoreditcancel,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
// Margins use percentages of the screen width, not the panel width. Example: panel 600 wide on a
// 1000 px screen gives cancel at 20 with width 270 and save at 310 with width 270, leaving 20 px
// at each edge and between the buttons.
_panelsectoreditbottom.AddView((android.view.View)(_buttonsectoreditcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_panelsectoreditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),_hbottom+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_buttonsectoreditcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonsectoreditcancel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonsectoreditcancel.setTextSize(_globalcodes._toobartextsize);
_buttonsectoreditcancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_buttonsectoreditcancel.setText(BA.ObjectToCharSequence("Abbrechen"));
_globalcodes._setbuttoncolors(ba,_buttonsectoreditsave,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_panelsectoreditbottom.AddView((android.view.View)(_buttonsectoreditsave.getObject()),(int) (_panelsectoreditbottom.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_panelsectoreditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),_hbottom+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_buttonsectoreditsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonsectoreditsave.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonsectoreditsave.setTextSize(_globalcodes._toobartextsize);
_buttonsectoreditsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttonsectoreditsave.setText(BA.ObjectToCharSequence("Speichern"));
_ime1.Initialize("IME1");
_editsectorid = "";
// The rows are built here and again in every _show, because the fade-out removes them.
_initializesectoreditcomponents();
_panelsectoredit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Builds two rows of height _h in the scroll panel: name caption and edit field, then color
 * caption and swatch. The caption column is wide enough for "Farbe: " plus 6 dip.
 */
public String  _initializesectoreditcomponents() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _textsize = 0;
int _h = 0;
int _w1 = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _scrollviewsectoredit.getPanel();
_textsize = _globalcodes._getsettingstextsize(ba);
// row height and width of the caption column
_h = (int) (_globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_p.getObject()))),_textsize,"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_w1 = (int) (_globalcodes._gettextwidth(ba,"Farbe: ",_textsize,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
// Clearing first keeps repeated calls from stacking duplicate views; each Initialize below creates
// a fresh view for the same wrapper.
_p.RemoveAllViews();
_p.setHeight(_h);
_scrollviewsectoredit.setScrollPosition((int) (0));
_labeltitle.Initialize(ba,"LabelTitle");
_labeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltitle.setTextSize(_textsize);
_labeltitle.setText(BA.ObjectToCharSequence("Name: "));
_labeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_labeltitle.getObject());
// The label wrapper has no single-line setter, so the view's setSingleLine(true) is invoked
// through reflection.
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
// Each view is 2 px shorter than its row, leaving a gap between rows; the caption column is 2 px
// narrower than _w1.
_p.AddView((android.view.View)(_labeltitle.getObject()),(int) (0),(int) (_h*(0)),(int) (_w1-2),(int) (_h-2));
_edittitle.Initialize(ba,"EditTitle");
_edittitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittitle.setTextSize((float) (_textsize));
_edittitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittitle.setText(BA.ObjectToCharSequence(""));
_edittitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_p.AddView((android.view.View)(_edittitle.getObject()),_w1,(int) (_h*0),(int) (_scrollviewsectoredit.getWidth()-_w1),(int) (_h-2));
_labelcolorcaption.Initialize(ba,"LabelColorCaption");
_labelcolorcaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelcolorcaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelcolorcaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcolorcaption.setTextSize(_textsize);
_labelcolorcaption.setText(BA.ObjectToCharSequence("Farbe: "));
_labelcolorcaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_labelcolorcaption.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_p.AddView((android.view.View)(_labelcolorcaption.getObject()),(int) (0),(int) (_h*(1)),(int) (_w1-2),(int) (_h-2));
// color swatch: background and text color both hold the chosen color
_labelcolor.Initialize(ba,"LabelColor");
// Initial swatch color. _show then overrides it with defaulthexcolors[1] for a new sector, or with
// the stored color when a row is found.
_labelcolor.setColor((int) (_globalcodes._getcolorfromhex(ba,"#005499")));
_labelcolor.setTextColor((int) (_globalcodes._getcolorfromhex(ba,"#005499")));
_labelcolor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcolor.setText(BA.ObjectToCharSequence(""));
_labelcolor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_p.AddView((android.view.View)(_labelcolor.getObject()),_w1,(int) (_h*(1)),(int) (_scrollviewsectoredit.getWidth()-_w1),(int) (_h-2));
// Final content height covers both rows plus 4 px. Example: _h of 50 gives 104.
_p.setHeight((int) (2*_h+4));
return "";
}
public boolean  _isvisible() throws Exception{
return _panelsectoredit.getVisible();
}
/**
 * Sender gives the label that raised the click, so the picker reads and writes that view. The
 * empty middle text hides the neutral button, and only OK applies the color.
 */
public String  _labelcolor_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _colordialog = null;
int _res = 0;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_colordialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_label.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_colordialog.setPalette(_globalcodes._defaultcolors);
_colordialog.setRGB(_label.getTextColor());
_res = 0;
_res = _colordialog.Show("Farbe","OK","","Abbrechen",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_label.setColor(_colordialog.getRGB());
// Setting the text color as well keeps the value that save matches against the palette.
_label.setTextColor(_colordialog.getRGB());
 };
return "";
}
/**
 * Does nothing for an empty id. If no row matches, the fields keep the values set by
 * _initializesectoreditcomponents.
 */
public String  _loadsectoreditdata() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _color = 0;
if (_editsectorid.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The id is passed as a bound parameter, and only the first row of the result is used.
_c.setObject(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Sectors Where Sector_ID=?",new String[]{_editsectorid}));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_edittitle.setText(BA.ObjectToCharSequence(_c.GetString("Title")));
_color = 0;
// an empty stored color falls back to the second default color
if (_c.GetString("Color").trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_color = (int) (_globalcodes._getcolorfromhex(ba,_c.GetString("Color")));
 }else {
_color = (int) (_globalcodes._getcolorfromhex(ba,_globalcodes._defaulthexcolors[(int) (1)]));
 };
_labelcolor.setColor(_color);
_labelcolor.setTextColor(_color);
 };
// The cursor is closed whether or not a row was found.
_c.Close();
 };
return "";
}
/**
 * Clicks on the bottom bar are handled here and do nothing.
 */
public String  _panelsectoreditbottom_click() throws Exception{
return "";
}
/**
 * Ignored while the dialog is visible, which includes the fade-out period. The dim panel is shown
 * first and the dialog is then brought in front of it.
 */
public String  _show(String _sectorid) throws Exception{
if (_isvisible()==anywheresoftware.b4a.keywords.Common.False) { 
_dpanel._show();
_panelsectoredit.BringToFront();
// Surrounding spaces are trimmed, so an id of only spaces opens the dialog for a new sector.
_editsectorid = _sectorid.trim();
_initializesectoreditcomponents();
// an empty id opens the dialog for a new sector
if (_editsectorid.equals("")) { 
_labelsectoredittitle.setText(BA.ObjectToCharSequence(" Neuer Bereich"));
_clearsectoreditdata();
 }else {
_labelsectoredittitle.setText(BA.ObjectToCharSequence(" Bereich bearbeiten"));
_loadsectoreditdata();
 };
// The panel is made visible before the fade-in starts, since the animation runs on the visible
// view.
_panelsectoredit.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ainanimation.Start((android.view.View)(_panelsectoredit.getObject()));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored so that Sender(ba) inside handlers such as _labelcolor_click returns the
// clicking view; every sub name is then reported as not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
