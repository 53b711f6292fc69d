/*
 * Implements a modal note editor that sits over an activity. _initialize builds a dim backdrop and
 * a centred panel with a title bar, a scrolling form and a Cancel/Save bar, then leaves the panel
 * hidden, so it must run before _show. _show rebuilds the form and either clears it for a new note
 * or fills it from the Notes table, then fades the panel in. _hide fades it out, and
 * _aoutanimation_animationend later removes the form views and clears visibility. _editnoteid is
 * the shared state: empty means Save inserts a new row, and any other value means Save updates
 * that row and then asks main to run NotesUpdate.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class noteseditmodul extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance. The first innerInitialize fills it through
     * loadHtSubs, and later instances reuse that map instead of scanning the class again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, but runs class_globals on every call. Because
     * _initialize calls this first, each _initialize replaces all view wrappers with fresh,
     * uninitialized ones before building them again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.noteseditmodul");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked through reflection; otherwise it is raised as an
        // event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", noteseditmodul.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public de.selrelia.termplan.dimpanel _dpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnotesedit = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnoteseditbottom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonnoteseditsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonnoteseditcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelnotesedittitle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewnotesedit = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _lcanvas = null;
public Object _amodule = null;
public String _aeventname = "";
public anywheresoftware.b4a.objects.IME _ime1 = null;
public String _editnoteid = "";
public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelnote = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editnote = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcolorcaption = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcolor = null;
public b4a.example.dateutils _dateutils = null;
public de.selrelia.termplan.main _main = null;
public de.selrelia.termplan.globalcodes _globalcodes = null;
public de.selrelia.termplan.holidays _holidays = null;
public de.selrelia.termplan.starter _starter = null;
/**
 * Only action 1 acts. It raises the owner's handler named after _aeventname plus "_Click" (for
 * example "NotesEdit_Click" when the event name is "NotesEdit"), but only if that sub exists, and
 * then hides the editor.
 */
public String  _adimpanel_touch(int _action,float _x,float _y) throws Exception{
 // Action: Down=0 / Up=1 / Move=2
if (_action==1) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_amodule,_aeventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_amodule,_aeventname+"_Click");};
_hide();
 };
return "";
}
/**
 * Runs when the 200 ms fade-out ends. The panel only turns invisible here, so _isvisible stays
 * true during the fade and a _show in that window is ignored. The form views are removed because
 * _show builds them again through _initializenoteeditcomponents.
 */
public String  _aoutanimation_animationend() throws Exception{
_scrollviewnotesedit.getPanel().RemoveAllViews();
_panelnotesedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Closes without writing anything, so _editnoteid and the database are left as they are.
 */
public String  _buttonnoteseditcancel_click() throws Exception{
_hide();
return "";
}
/**
 * Checks the input, turns the chosen colour into a hex string, then inserts or updates one Notes
 * row depending on _editnoteid. On failure the dialog stays open and the input is kept.
 */
public String  _buttonnoteseditsave_click() throws Exception{
int _i = 0;
String _hexcolor = "";
String _sql = "";
anywheresoftware.b4a.objects.collections.List _args = null;
_i = 0;
_hexcolor = "";
_sql = "";
// A note made only of blanks counts as empty. The method returns before any ID is created, so the
// dialog stays open.
if (_editnote.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Bitte eine Notiz eingeben!"),BA.ObjectToCharSequence("Hinweis"),ba);
if (true) return "";
 };
// Default when the label colour matches no palette entry. The loop indexes _noteshexcolors with
// the same index as _notescolors, so the hex array needs at least as many entries.
_hexcolor = _globalcodes._noteshexcolors[(int) (2)];
 // take the hex value of the palette entry matching the chosen color
{
final int step2 = 1;
final int limit2 = (int) (_globalcodes._notescolors.length-1);
// step2 is always 1, so this walks indexes 0 to length-1. It does not stop at the first match, so
// the last matching entry wins, and an empty palette keeps the default.
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
// Compares the label's text colour, not its background colour. That is why every colour change
// sets both colours.
if (_labelcolor.getTextColor()==_globalcodes._notescolors[_i]) { 
_hexcolor = _globalcodes._noteshexcolors[_i];
 };
 }
};
 // no ID yet: create a new one and insert, otherwise update
if (_editnoteid.equals("")==anywheresoftware.b4a.keywords.Common.True) { 
// A new note only gets its ID on save. If the insert below then fails, _editnoteid is cleared
// again, so the next Save on the same open dialog inserts.
_editnoteid = _globalcodes._createnewid(ba,"NT","Notes","Note_ID");
// An empty result is treated as failure. _editnoteid stays empty, so the next Save tries again to
// create an ID and insert.
if (_editnoteid.equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fehler beim Erstellen einer neuen ID"),BA.ObjectToCharSequence("Notiz"),ba);
if (true) return "";
 };
// Contact_ID is written as an empty literal. The four list items below fill the ?, ?, ?, ?
// placeholders in order: ID, title, note, colour.
_sql = "INSERT INTO Notes (Note_ID,Contact_ID,Title,Note,Color) VALUES (?,'',?,?,?)";
_args = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_editnoteid,_edittitle.getText().trim(),_editnote.getText().trim(),_hexcolor});
 }else {
// The ID goes last so it binds to the WHERE placeholder. The update uses the same trimmed text and
// colour as the insert.
_sql = "UPDATE Notes SET Title=?,Note=?,Color=? WHERE Note_ID=?";
_args = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_edittitle.getText().trim(),_editnote.getText().trim(),_hexcolor,_editnoteid});
 };
try {
// The toast, _hide and the NotesUpdate call are also inside this try, so an exception from any of
// them lands in the same catch.
_globalcodes._tpsql.ExecNonQuery2(_sql,_args);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Notiz wurde gespeichert"),anywheresoftware.b4a.keywords.Common.False);
_hide();
// Calls NotesUpdate on main's object after the fade-out has started.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"NotesUpdate");
 } 
       catch (Exception e25) {
			// Stores the exception so it can be read later as the last exception.
			ba.setLastException(e25);
// Only a failed insert clears the ID, so the next Save inserts again. After a failed update the ID
// is kept, and a retry updates the same row.
if (_sql.startsWith("INSERT")) { 
_editnoteid = "";};
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Notiz wurde nicht gespeichert!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
return "";
}
/**
 * Gives every view and animation field a new, uninitialized wrapper. Nothing can be shown until
 * _initialize and _initializenoteeditcomponents have called Initialize on them.
 */
public String  _class_globals() throws Exception{
_dpanel = new de.selrelia.termplan.dimpanel();
_panelnotesedit = new anywheresoftware.b4a.objects.PanelWrapper();
_panelnoteseditbottom = new anywheresoftware.b4a.objects.PanelWrapper();
_buttonnoteseditsave = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonnoteseditcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_labelnotesedittitle = new anywheresoftware.b4a.objects.LabelWrapper();
_scrollviewnotesedit = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 // canvas for drawing lines
_lcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
 // module whose event is raised
_amodule = new Object();
 // name of the event
_aeventname = "";
_ime1 = new anywheresoftware.b4a.objects.IME();
_editnoteid = "";
_ainanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_aoutanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_edittitle = new anywheresoftware.b4a.objects.EditTextWrapper();
_labelnote = new anywheresoftware.b4a.objects.LabelWrapper();
_editnote = new anywheresoftware.b4a.objects.EditTextWrapper();
_labelcolorcaption = new anywheresoftware.b4a.objects.LabelWrapper();
_labelcolor = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Sets both the background and the text colour to palette entry 2, because Save reads the text
 * colour back to pick the stored hex value.
 */
public String  _clearnoteeditdata() throws Exception{
_edittitle.setText(BA.ObjectToCharSequence(""));
_editnote.setText(BA.ObjectToCharSequence(""));
_labelcolor.setColor((int) (_globalcodes._getcolorfromhex(ba,_globalcodes._noteshexcolors[(int) (2)])));
_labelcolor.setTextColor((int) (_globalcodes._getcolorfromhex(ba,_globalcodes._noteshexcolors[(int) (2)])));
return "";
}
/**
 * Handles clicks from the dim panel, which was registered with event name "DimPanel" in
 * _initialize. It only hides the editor and does not raise the owner's event.
 */
public String  _dimpanel_click() throws Exception{
_hide();
return "";
}
/**
 * Does nothing when the panel is already invisible. Visibility itself is cleared later, in
 * _aoutanimation_animationend.
 */
public String  _hide() throws Exception{
if (_isvisible()) { 
_ime1.HideKeyboard(ba);
_aoutanimation.Start((android.view.View)(_panelnotesedit.getObject()));
_dpanel._hide();
 };
return "";
}
/**
 * _atop and _awidth are accepted but not read. The dim panel covers the activity's
 * full width.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _aactivity,Object _amodule1,String _aeventname1,int _atop,int _awidth) throws Exception{
// Must run before anything else here, because it creates ba and resets all fields through
// class_globals.
innerInitialize(_ba);
int _titleheight = 0;
int _bottomheight = 0;
_amodule = _amodule1;
_aeventname = _aeventname1;
// Passes this instance as the event target, with top 0 and full activity width. That is why the
// _atop and _awidth arguments have no effect.
_dpanel._initialize(ba,_aactivity,this,"DimPanel",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
_panelnotesedit.Initialize(ba,"PanelNotesEdit");
// Fade-in from alpha 0 to 1 over 200 ms. The "aInAnimation" prefix names its events.
_ainanimation.InitializeAlpha(ba,"aInAnimation",(float) (0),(float) (1));
_ainanimation.setDuration((long) (200));
_ainanimation.setRepeatCount((int) (0));
// The "aOutAnimation" prefix links this animation's end event to _aoutanimation_animationend.
_aoutanimation.InitializeAlpha(ba,"aOutAnimation",(float) (1),(float) (0));
_aoutanimation.setDuration((long) (200));
_aoutanimation.setRepeatCount((int) (0));
 // landscape: narrower panel
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)) { 
_aactivity.AddView((android.view.View)(_panelnotesedit.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
 }else {
_aactivity.AddView((android.view.View)(_panelnotesedit.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),ba)),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)2)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
 };
_panelnotesedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelnotesedittitle.Initialize(ba,"LabelNotesEditTitle");
// Title height is the measured label height for 1.2 times the toolbar text size, plus 4 dip.
_titleheight = (int) (_globalcodes._getlabelheightfromtextsize(ba,_aactivity,(int) (_globalcodes._toobartextsize*1.2),"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The panel already has its size from AddView, so getWidth is valid here. The title is inset 1%x
// on each side.
_panelnotesedit.AddView((android.view.View)(_labelnotesedittitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba),(int) (0),_panelnotesedit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),_titleheight);
_labelnotesedittitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_labelnotesedittitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelnotesedittitle.setTextSize((float) (_globalcodes._toobartextsize*1.2));
_labelnotesedittitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labelnotesedittitle.setText(BA.ObjectToCharSequence("Notiz"));
 // underline the title
_lcanvas.Initialize((android.view.View)(_labelnotesedittitle.getObject()));
_lcanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// A 2 dip line placed 2 dip above the title's bottom, in the same blue as the title text.
_lcanvas.DrawLine((float) (0),(float) (_titleheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(float) (_labelnotesedittitle.getWidth()),(float) (_titleheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_panelnoteseditbottom.Initialize(ba,"PanelNotesEditBottom");
// The value passed here is only the initial inner height. _initializenoteeditcomponents later sets
// the real content height.
_scrollviewnotesedit.Initialize(ba,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_globalcodes._toobarheight));
_buttonnoteseditsave.Initialize(ba,"ButtonNotesEditSave");
_buttonnoteseditcancel.Initialize(ba,"ButtonNotesEditCancel");
// Measures at normal toolbar text size, using the panel wrapped as an activity for the measuring
// call.
_bottomheight = (int) (_globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_panelnotesedit.getObject()))),_globalcodes._toobartextsize,"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The form sits 4 dip below the title and is inset 2%x on each side. Its height is what is left
// after the title, the bottom bar and 10 dip.
_panelnotesedit.AddView((android.view.View)(_scrollviewnotesedit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),(int) (_titleheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_panelnotesedit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),_panelnotesedit.getHeight()-_titleheight-_bottomheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_scrollviewnotesedit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// The bottom bar is pinned to the panel's bottom edge at full width, and is 12 dip taller than the
// measured text height.
_panelnotesedit.AddView((android.view.View)(_panelnoteseditbottom.getObject()),(int) (0),(int) (_panelnotesedit.getHeight()-_bottomheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),_panelnotesedit.getWidth(),(int) (_bottomheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
_panelnoteseditbottom.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_globalcodes._setbuttoncolors(ba,_buttonnoteseditcancel,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
// Cancel takes the left half and Save the right half. On a 1000 px wide screen with a 600 px bar,
// Cancel is at 20 with width 270, and Save is at 310 with width 270, which leaves 20 px on the
// right.
_panelnoteseditbottom.AddView((android.view.View)(_buttonnoteseditcancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_panelnoteseditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_bottomheight);
_buttonnoteseditcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonnoteseditcancel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonnoteseditcancel.setTextSize((float) (_globalcodes._toobartextsize));
_buttonnoteseditcancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_buttonnoteseditcancel.setText(BA.ObjectToCharSequence("Abbrechen"));
_globalcodes._setbuttoncolors(ba,_buttonnoteseditsave,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (81),(int) (127),(int) (176)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (61),(int) (107),(int) (156)));
_panelnoteseditbottom.AddView((android.view.View)(_buttonnoteseditsave.getObject()),(int) (_panelnoteseditbottom.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_panelnoteseditbottom.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_bottomheight);
_buttonnoteseditsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_buttonnoteseditsave.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_buttonnoteseditsave.setTextSize((float) (_globalcodes._toobartextsize));
_buttonnoteseditsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_buttonnoteseditsave.setText(BA.ObjectToCharSequence("Speichern"));
_ime1.Initialize("IME1");
_editnoteid = "";
// Builds the form once so the views exist before the first _show. _show builds it again each time.
_initializenoteeditcomponents();
// The editor starts hidden, so the first _show passes its visibility check.
_panelnotesedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Lays out the form on a grid of rows that are each _labelheight high, with captions in a left
 * column _leftsepx wide. Title uses row 0, the note field rows 1 to 3, and colour row 4. Because
 * _show calls this every time, a changed text size setting takes effect on the next opening.
 */
public String  _initializenoteeditcomponents() throws Exception{
int _textsize = 0;
anywheresoftware.b4a.objects.PanelWrapper _scrollviewpanel = null;
int _labelheight = 0;
int _i = 0;
int _leftsepx = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
_scrollviewpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_textsize = 0;
_labelheight = 0;
 // _i is the current row
_i = 0;
_leftsepx = 0;
_scrollviewpanel = _scrollviewnotesedit.getPanel();
_textsize = _globalcodes._getsettingstextsize(ba);
// The row height follows the text size from the settings, plus 8 dip of padding.
_labelheight = _globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_scrollviewpanel.getObject()))),_textsize,"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
// The caption column is as wide as "Farbe: " plus 6 dip. All three captions are right-aligned
// within it, minus 2 px.
_leftsepx = _globalcodes._gettextwidth(ba,"Farbe: ",_textsize,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF)))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));
 // remove views that may still be present
_scrollviewpanel.RemoveAllViews();
// Temporary height while rows are added. The final height is set at the end of this method.
_scrollviewpanel.setHeight(_labelheight);
// Returns to the top so a reopened editor does not keep an old scroll offset.
_scrollviewnotesedit.setScrollPosition((int) (0));
_labeltitle.Initialize(ba,"LabelTitle");
_labeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltitle.setTextSize((float) (_textsize));
_labeltitle.setText(BA.ObjectToCharSequence("Titel: "));
_labeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Calls setSingleLine(true) on the label's underlying TextView through reflection, so the caption
// stays on one line.
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = _labeltitle.getObject();
_reflection.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
// The caption is 2 px narrower and 2 px shorter than its cell, which leaves a small gap between
// rows and columns.
_scrollviewpanel.AddView((android.view.View)(_labeltitle.getObject()),(int) (0),(int) (_labelheight*_i),(int) (_leftsepx-2),(int) (_labelheight-2));
_edittitle.Initialize(ba,"EditTitle");
_edittitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittitle.setTextSize((float) (_textsize));
_edittitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittitle.setText(BA.ObjectToCharSequence(""));
_edittitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Each field spans from the caption column to the right edge of the scroll view.
_scrollviewpanel.AddView((android.view.View)(_edittitle.getObject()),_leftsepx,(int) (_labelheight*_i),_scrollviewnotesedit.getWidth()-_leftsepx,_labelheight-2);
_i = (int) (1);
_labelnote.Initialize(ba,"LabelNote");
_labelnote.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelnote.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelnote.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelnote.setTextSize((float) (_textsize));
_labelnote.setText(BA.ObjectToCharSequence("Notiz: "));
_labelnote.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = _labelnote.getObject();
_reflection.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_scrollviewpanel.AddView((android.view.View)(_labelnote.getObject()),(int) (0),(int) (_labelheight*_i),(int) (_leftsepx-2),(int) (_labelheight-2));
_editnote.Initialize(ba,"EditNote");
_editnote.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editnote.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editnote.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editnote.setTextSize((float) (_textsize));
_editnote.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_editnote.setText(BA.ObjectToCharSequence(""));
_editnote.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
 // the note field spans three rows
_scrollviewpanel.AddView((android.view.View)(_editnote.getObject()),_leftsepx,(int) (_labelheight*_i),_scrollviewnotesedit.getWidth()-_leftsepx,(int) (_labelheight*3-2));
// Jumps to row 4 because the note field took rows 1 to 3.
_i = (int) (4);
_labelcolorcaption.Initialize(ba,"LabelColorCaption");
_labelcolorcaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelcolorcaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelcolorcaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcolorcaption.setTextSize((float) (_textsize));
_labelcolorcaption.setText(BA.ObjectToCharSequence("Farbe: "));
_labelcolorcaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = _labelcolorcaption.getObject();
_reflection.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_scrollviewpanel.AddView((android.view.View)(_labelcolorcaption.getObject()),(int) (0),(int) (_labelheight*_i),(int) (_leftsepx-2),(int) (_labelheight-2));
_labelcolor.Initialize(ba,"LabelColor");
// The initial colour here is a fixed hex value, not palette entry 2. It stays in place only when
// _show loads an ID that has no matching row.
_labelcolor.setColor((int) (_globalcodes._getcolorfromhex(ba,"#FFF176")));
_labelcolor.setTextColor((int) (_globalcodes._getcolorfromhex(ba,"#FFF176")));
_labelcolor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcolor.setText(BA.ObjectToCharSequence(""));
_labelcolor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The colour row is a clickable label. Its click handler opens the colour picker.
_scrollviewpanel.AddView((android.view.View)(_labelcolor.getObject()),_leftsepx,(int) (_labelheight*_i),_scrollviewnotesedit.getWidth()-_leftsepx,_labelheight-2);
 // total height of the scroll content: five rows
_scrollviewpanel.setHeight((int) (_labelheight*5+4));
return "";
}
/**
 * Mirrors the panel's visibility, which remains true until the fade-out ends.
 */
public boolean  _isvisible() throws Exception{
return _panelnotesedit.getVisible();
}
/**
 * Sender(ba) supplies the clicked label. The picker offers the notes palette and starts on the
 * label's current text colour.
 */
public String  _labelcolor_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _picker = null;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_picker = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_label.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_picker.setPalette(_globalcodes._notescolors);
_picker.setRGB(_label.getTextColor());
// Only the positive button applies the colour. Cancel or closing the dialog leaves the label
// unchanged.
if (_picker.Show("Farbe","OK","","Abbrechen",ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Both colours are set because Save matches the text colour against the palette.
_label.setColor(_picker.getRGB());
_label.setTextColor(_picker.getRGB());
 };
return "";
}
/**
 * Does nothing for an empty ID. When the ID has no row, the fields keep the values they were built
 * with: empty text and the initial colour.
 */
public String  _loadnoteeditdata() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _res = null;
int _color = 0;
if (_editnoteid.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_res = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_res.setObject((android.database.Cursor)(_globalcodes._tpsql.ExecQuery2("SELECT * FROM Notes Where Note_ID=?",new String[]{_editnoteid})));
if (_res.getRowCount()>0) { 
_res.setPosition((int) (0));
_edittitle.setText(BA.ObjectToCharSequence(_res.GetString("Title")));
_editnote.setText(BA.ObjectToCharSequence(_res.GetString("Note")));
 // fall back to the default note color when none is stored
if (_res.GetString("Color").trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// A stored colour is used as it is. Only an empty or blank value falls back to palette entry 2.
_color = (int) (_globalcodes._getcolorfromhex(ba,_res.GetString("Color")));
 }else {
_color = (int) (_globalcodes._getcolorfromhex(ba,_globalcodes._noteshexcolors[(int) (2)]));
 };
_labelcolor.setColor(_color);
_labelcolor.setTextColor(_color);
 };
// Closes the cursor whether or not a row was found.
_res.Close();
 };
return "";
}
public String  _panelnoteseditbottom_click() throws Exception{
 // swallows clicks on the bottom panel
return "";
}
/**
 * Ignored while the panel is visible, including during the fade-out.
 */
public String  _show(String _aeditnoteid) throws Exception{
 // an empty ID creates a new note
if (_isvisible()==anywheresoftware.b4a.keywords.Common.False) { 
// The dim panel is shown first, and the editor is then brought in front of it.
_dpanel._show();
_panelnotesedit.BringToFront();
// The ID is trimmed, so an ID made only of blanks is treated as a new note.
_editnoteid = _aeditnoteid.trim();
// Rebuilds the views, which also resets the scroll position before the data is filled in.
_initializenoteeditcomponents();
if (_editnoteid.equals("")) { 
_labelnotesedittitle.setText(BA.ObjectToCharSequence(" Neue Notiz"));
_clearnoteeditdata();
 }else {
_labelnotesedittitle.setText(BA.ObjectToCharSequence(" Notiz bearbeiten"));
_loadnoteeditdata();
 };
// Must be visible before the fade-in starts, or the animation would not be seen.
_panelnotesedit.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ainanimation.Start((android.view.View)(_panelnotesedit.getObject()));
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Stores the sender so that Sender(ba) can return it. SubNotFound means no sub is dispatched from
// here.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
