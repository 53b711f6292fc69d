/*
 * Implements a contact editor: a hidden full-screen panel with a toolbar and a scroll view. All of
 * its form fields are created in code and written to the Contacts table through the SQL connection
 * held by globalcodes. _initialize must run first; it builds the toolbar and scroll view once and
 * leaves the panel hidden. _show rebuilds the form on every call, then fills it either from the
 * row named by the ID or with defaults for a new contact, and fades the panel in. The save button
 * validates the form, turns spinner positions and text into one INSERT or UPDATE statement, runs
 * it, hides the panel and calls main so it can refresh. _editcontactid is the shared state that
 * decides between insert and update, and each hide ends in the fade-out handler, which removes the
 * form views.
 */
package de.selrelia.termplan;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import android.view.View;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.sql.SQL;
import android.graphics.Bitmap;
import android.widget.TextView;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import b4a.example.dateutils;

/**
 * Edit panel for one contact row in the Contacts table; an empty _editcontactid means a new contact
 * is being created, otherwise that contact's row is edited.
 *
 * Editor screen for one contact: a full-screen panel with a toolbar (back button, title, save
 * button) over a scroll view holding the input fields. The panel is built hidden and is shown and
 * hidden with 200 ms alpha fades.
 *
 * Builds the scrollable contact edit form. Each row pairs a caption in the left column with an
 * input in the right column, and section headers span the full width. All views are created in
 * code on the ScrollView's inner panel.
 */
public class contactdetailsedit extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	   /**
	    * Name-to-method table handed to every BA this class creates. Because it is static, it is
	    * filled once for the whole class rather than once per instance.
	    */
	   private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	public Common __c = null;
	/**
	 * Root panel added to the activity at full screen size. Its Visible flag is the state
	 * _isvisible reports, and it stays true throughout the fade-out until
	 * _aoutanimation_animationend clears it.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _paneldetailsedit = null;
	/**
	 * Toolbar strip along the top, one toolbar height tall and the full screen width. It is blue
	 * after _initialize, and _loaddetailseditdata switches it to gray for a contact stored as
	 * inactive.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _paneldetailsedittop = null;
	/**
	 * Square image button at the right end of the toolbar; its event name routes clicks to
	 * _buttondetailseditsave_click.
	 */
	public anywheresoftware.b4a.objects.ButtonWrapper _buttondetailseditsave = null;
	/**
	 * Square image button at the left end of the toolbar; its clicks reach
	 * _buttondetailseditback_click, which closes the editor without saving.
	 */
	public anywheresoftware.b4a.objects.ButtonWrapper _buttondetailseditback = null;
	/**
	 * Title text in the toolbar between the two buttons. _show sets it to the new-contact or edit
	 * wording every time the editor opens.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper _labeldetailsedittitle = null;
	/**
	 * Scroll view below the toolbar. Its inner panel holds every form view; that panel is emptied
	 * at the start of each rebuild and again after each fade-out.
	 */
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewdetailsedit = null;
	/**
	 * Module that created this editor; _adimpanel_touch looks on it for a sub named after
	 * _aeventname with the suffix _Click.
	 */
	public Object _amodule = null;
	/**
	 * Prefix for the sub called on _amodule when the editor is dismissed by touch, for example
	 * Edit gives Edit_Click.
	 */
	public String _aeventname = "";
	/**
	 * Used only to close the soft keyboard before the fade-out starts.
	 */
	public anywheresoftware.b4a.objects.IME _ime1 = null;
	/**
	 * Set from the trimmed argument of _show, replaced by a freshly created ID while a new contact
	 * is being saved, and cleared again if that save fails. The UPDATE statement uses it in its
	 * WHERE clause and main receives it after an insert.
	 */
	public String _editcontactid = "";
	/**
	 * Alpha fade from 0 to 1 over 200 ms, started by _show once the panel is visible.
	 */
	public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
	/**
	 * Alpha fade from 1 to 0 over 200 ms, started by _hide; its end event performs the actual
	 * hide.
	 */
	public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelidnr = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editidnr = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelactiv = null;
	/**
	 * Checked state becomes the Activ column, written as the text 1 or 0.
	 */
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxactiv = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelcategory = null;
	/**
	 * Its item positions are the Category codes stored in the table, so the order of its items
	 * must not change.
	 */
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnercategory = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelpriority = null;
	/**
	 * Two items whose positions are the Priority codes, 0 and 1.
	 */
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerpriority = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelgroup = null;
	/**
	 * Filled with group titles in the order of globalcodes._grouplist; globalcodes converts
	 * between its position and a Group_ID.
	 */
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnergroup = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelstammdaten = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelfirma = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editfirma = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelsalut = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editsalut = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittitle = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelsalutation = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editsalutation = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelfirstname = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editfirstname = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labellastname = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editlastname = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labeladressdaten = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelstreet = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editstreet = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelplz = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editplz = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelplace = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editplace = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelstate = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editstate = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelcountry = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editcountry = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelangaben = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelbirthdatecaption = null;
	/**
	 * Shows the birth date as two spaces followed by the date. It is a tappable label rather than
	 * an edit, so its text changes only through the date dialog or when a row is loaded.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper _labelbirthdate = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelbirthname = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editbirthname = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelmaristat = null;
	/**
	 * Positions 0 to 4 are the MariStat codes written to and read from the table.
	 */
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnermaristat = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelnational = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editnational = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelconfession = null;
	/**
	 * Positions 0 to 5 are the Confession codes written to and read from the table.
	 */
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerconfession = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labeljob = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editjob = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelkommunikation = null;
	/**
	 * Editable caption for the first phone number. Users can rename it, and its text is stored as
	 * TelName1 next to the number in TelNumber1.
	 */
	public anywheresoftware.b4a.objects.EditTextWrapper _edittelname1 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittelnumber1 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittelname2 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittelnumber2 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittelname3 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittelnumber3 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittelname4 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittelnumber4 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittelname5 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittelnumber5 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelemail = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editemail = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelwebsite = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editwebsite = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelkundendaten = null;
	/**
	 * Editable name for the first self-defined field, stored as SelfDefName1; the value beside it
	 * goes to SelfDefText1.
	 */
	public anywheresoftware.b4a.objects.EditTextWrapper _editselfdefname1 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editselfdeftext1 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editselfdefname2 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editselfdeftext2 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editselfdefname3 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editselfdeftext3 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editselfdefname4 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editselfdeftext4 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editselfdefname5 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editselfdeftext5 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelbemerkungen = null;
	/**
	 * Multi-line free text stored in the Description column; it occupies the last three rows of
	 * the form.
	 */
	public anywheresoftware.b4a.objects.EditTextWrapper _editdescription = null;
	public dateutils _dateutils = null;
	/**
	 * Target of the ContactsUpdate and DetailsUpdate calls made after a successful save.
	 */
	public de.selrelia.termplan.main _main = null;
	public de.selrelia.termplan.globalcodes _globalcodes = null;
	public de.selrelia.termplan.holidays _holidays = null;
	public de.selrelia.termplan.starter _starter = null;

private void innerInitialize(BA _ba) throws Exception {
    // The BA is created only on the first call for this instance; a second _initialize call reuses
    // it.
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.contactdetailsedit");
        // Only the first instance to get here scans the class with loadHtSubs; every later
        // instance passes the already filled static map to its BA.
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    // In shell mode the globals sub is invoked by reflection, otherwise through the class_globals
    // event. In both cases it runs on every initialize call and replaces every view wrapper and
    // resets _editcontactid.
    if (BA.isShellModeRuntimeCheck(ba)) this.getClass().getMethod("_class_globals", contactdetailsedit.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

	/**
	 * Reacts only to ACTION_UP (1), so a touch-down or a move does nothing. On release it calls
	 * the owner's <eventName>_Click sub if the owner has one, then hides the editor whether or not
	 * that sub exists. With an event name of Edit the sub looked up is Edit_Click. Nothing is
	 * saved on this path.
	 */
	public String  _adimpanel_touch(int _action,float _x,float _y) throws Exception{
 //BA.debugLine="Private Sub aDimPanel_Touch (Action As Int, X As Float, Y As Float)";
 //BA.debugLine="If Action = 1 Then '0 = ACTION_DOWN, 1 = ACTION_UP";
if (_action==1) { 
 //BA.debugLine="If SubExists(amodule, aeventname & \"_Click\") Then";
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_amodule,_aeventname+"_Click")) { 
 //BA.debugLine="CallSub(amodule, aeventname & \"_Click\")";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_amodule,_aeventname+"_Click");
 };
 //BA.debugLine="hide";
_hide();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs when the 200 ms fade-out finishes. Only now are the form views removed and the panel made
 * invisible, so until this handler runs _isvisible stays true and a call to _show is ignored.
 */
public String  _aoutanimation_animationend() throws Exception{
 //BA.debugLine="Private Sub aOutAnimation_AnimationEnd";
 //BA.debugLine="scrollviewdetailsEdit.Panel.RemoveAllViews";
_scrollviewdetailsedit.getPanel().RemoveAllViews();
 //BA.debugLine="panelDetailsEdit.Visible = False";
_paneldetailsedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Closes without saving. Unsaved input is lost for good, because the fade-out handler removes the
 * views and _show rebuilds every field from defaults or from the database.
 */
public String  _buttondetailseditback_click() throws Exception{
 //BA.debugLine="Private Sub buttonDetailsEditBack_Click";
 //BA.debugLine="hide";
_hide();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Validates, normalizes and stores the form in one statement. A new ID is requested only after the
 * check for company or last name, so an empty form never consumes one. The caption fields are
 * rewritten before the SQL text is built, so the stored values are the normalized ones. On success
 * the panel starts hiding before main is notified; on a database error it stays open with the
 * input in place.
 */
public String  _buttondetailseditsave_click() throws Exception{
// Set to 1 when this save inserts a new row and 0 when it updates. It is fixed before CreateNewID
// fills _editcontactid, which is why the later branches test this flag rather than the ID.
int _updateaddednew = 0;
// Written as the text 1 or 0. _loaddetailseditdata reads the column back with GetInt and treats
// only 1 as active.
String _activ = "";
// Resolved by globalcodes from the group spinner position. This relies on the spinner holding the
// titles of globalcodes._grouplist in list order, as _initializedetailseditcomponents adds them.
String _groupid = "";
// Saved as the spinner index itself. _loaddetailseditdata maps stored 1, 2 and 3 back to indices 1
// to 3, so index and code are the same number. For example, Geschäftlich is index 2 and is written
// as 2.
int _category = 0;
// Index 0 is Normal and 1 is Wichtig. On load only a stored 1 selects Wichtig; any other value
// shows Normal.
int _priority = 0;
// Written as index 0 to 4. On load, codes 1 to 4 select those indices and anything else falls back
// to index 0, the dash entry.
int _maristat = 0;
// Written as index 0 to 5. On load, codes 1 to 5 select those indices and anything else falls back
// to the dash at index 0.
int _confession = 0;
// Birth date in the form globalcodes uses for SQL, converted from the label text. That text is
// passed in with its two leading display spaces still in place.
String _datestring = "";
String _temp = "";
// Today's date as yyyy-MM-dd. An insert uses it for both Created and Updated, an update only for
// Updated; it holds no time of day.
String _datetimestring = "";
// Built by concatenation: every free-text value has each single quote doubled, so it's becomes
// 'it''s', while IDs and numeric codes go in as quoted text. The INSERT's column list and VALUES
// list each have 52 entries in the same order. A new column therefore needs its value at the
// matching position. The four Bank columns are written as empty strings by both statements.
String _sqlquery = "";

 //BA.debugLine="Private Sub buttonDetailsEditSave_Click";
 //BA.debugLine="If editFirma.Trim.Equals(\"\") AND editLastName.Trim";
if ((_editfirma.getText().trim().equals("") && _editlastname.getText().trim().equals(""))) { 
 //BA.debugLine="Msgbox(\"Bitte Firma oder Name angeben!\", \"Hinweis";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Bitte Firma oder Name angeben!"),BA.ObjectToCharSequence("Hinweis"),ba);
 }else {
 //BA.debugLine="Dim updateAddedNew As Int = 0";
_updateaddednew = 0;
 //BA.debugLine="If editContactID.Equals(\"\") Then updateAddedNew";
if (_editcontactid.equals("")) { 
// The ID is compared exactly as _show stored it, already trimmed, so an ID made only of spaces
// also leads to an insert.
_updateaddednew = 1;}
else {
_updateaddednew = 0;};
 //BA.debugLine="Dim activ As String = \"0\"";
_activ = "0";
 //BA.debugLine="If checkBoxActiv.Checked Then activ = \"1\"";
if (_checkboxactiv.getChecked()) { 
// An unchecked box stores 0. A new form starts checked, because _initializedetailseditcomponents
// turns the box on.
_activ = "1";};
 //BA.debugLine="Dim groupID As String = globalCodes.GetGroupIDFro";
_groupid = _globalcodes._getgroupidfromlist(ba,_spinnergroup.getSelectedIndex());
 //BA.debugLine="Dim category As Int = spinnerCategory.SelectedInd";
_category = _spinnercategory.getSelectedIndex();
 //BA.debugLine="If category < 0 Then category = 0";
if (_category<0) { 
// SelectedIndex is -1 when a spinner has no selection. Clamping keeps the stored code at 0 rather
// than -1, and the same clamp follows for priority, marital status and confession.
_category = (int) (0);};
 //BA.debugLine="Dim priority As Int = spinnerPriority.SelectedInd";
_priority = _spinnerpriority.getSelectedIndex();
 //BA.debugLine="If priority < 0 Then priority = 0";
if (_priority<0) { 
_priority = (int) (0);};
 //BA.debugLine="Dim maristat As Int = spinnerMariStat.SelectedInd";
_maristat = _spinnermaristat.getSelectedIndex();
 //BA.debugLine="If maristat < 0 Then maristat = 0";
if (_maristat<0) { 
_maristat = (int) (0);};
 //BA.debugLine="Dim confession As Int = spinnerConfession.Selecte";
_confession = _spinnerconfession.getSelectedIndex();
 //BA.debugLine="If confession < 0 Then confession = 0";
if (_confession<0) { 
_confession = (int) (0);};
 //BA.debugLine="Dim dateString As String = globalCodes.StringToSQ";
_datestring = _globalcodes._stringtosqldate(ba,_labelbirthdate.getText());
 // Phone labels are stored without a trailing colon
 //BA.debugLine="Dim temp As String = editTelName1.Text.Trim";
_temp = _edittelname1.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) > -1 Then editT";
if (_temp.indexOf(":",(int) (_temp.length()-1))>-1) { 
// Example: Mobil: has a colon as its last character, so the field becomes Mobil. The default
// Telefon persönlich has no colon and keeps its trailing space, because the trimmed copy is
// written back only when a colon is removed. For an empty field indexOf starts at -1, finds
// nothing, and the field stays empty.
_edittelname1.setText(BA.ObjectToCharSequence(_temp.substring((int) (0),(int) (_temp.length()-1))));};
 //BA.debugLine="temp = editTelName2.Text.Trim";
_temp = _edittelname2.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) > -1 Then editT";
if (_temp.indexOf(":",(int) (_temp.length()-1))>-1) { 
// Only one trailing colon is removed per save: Fax:: becomes Fax:.
_edittelname2.setText(BA.ObjectToCharSequence(_temp.substring((int) (0),(int) (_temp.length()-1))));};
 //BA.debugLine="temp = editTelName3.Text.Trim";
_temp = _edittelname3.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) > -1 Then editT";
if (_temp.indexOf(":",(int) (_temp.length()-1))>-1) { 
// The field is rewritten in place, so the change shows in the form and remains even if the
// database write below fails.
_edittelname3.setText(BA.ObjectToCharSequence(_temp.substring((int) (0),(int) (_temp.length()-1))));};
 //BA.debugLine="temp = editTelName4.Text.Trim";
_temp = _edittelname4.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) > -1 Then editT";
if (_temp.indexOf(":",(int) (_temp.length()-1))>-1) { 
_edittelname4.setText(BA.ObjectToCharSequence(_temp.substring((int) (0),(int) (_temp.length()-1))));};
 //BA.debugLine="temp = editTelName5.Text.Trim";
_temp = _edittelname5.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) > -1 Then editT";
if (_temp.indexOf(":",(int) (_temp.length()-1))>-1) { 
_edittelname5.setText(BA.ObjectToCharSequence(_temp.substring((int) (0),(int) (_temp.length()-1))));};
 // Self-defined field names always end with a colon
 //BA.debugLine="temp = editSelfDefName1.Text.Trim";
_temp = _editselfdefname1.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) = -1 Then edit";
if (_temp.indexOf(":",(int) (_temp.length()-1))==-1) { 
// Example: the default Kundennummer: with its trailing space trims to text that already ends in a
// colon, so the field keeps its original text, space included. Bezirk becomes Bezirk:. An empty
// field also receives the colon and is stored as a lone colon.
_editselfdefname1.setText(BA.ObjectToCharSequence(_temp+":"));};
 //BA.debugLine="temp = editSelfDefName2.Text.Trim";
_temp = _editselfdefname2.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) = -1 Then edit";
if (_temp.indexOf(":",(int) (_temp.length()-1))==-1) { 
// The colon rule covers the names only; the matching SelfDefText fields are stored exactly as
// typed.
_editselfdefname2.setText(BA.ObjectToCharSequence(_temp+":"));};
 //BA.debugLine="temp = editSelfDefName3.Text.Trim";
_temp = _editselfdefname3.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) = -1 Then edit";
if (_temp.indexOf(":",(int) (_temp.length()-1))==-1) { 
_editselfdefname3.setText(BA.ObjectToCharSequence(_temp+":"));};
 //BA.debugLine="temp = editSelfDefName4.Text.Trim";
_temp = _editselfdefname4.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) = -1 Then edit";
if (_temp.indexOf(":",(int) (_temp.length()-1))==-1) { 
_editselfdefname4.setText(BA.ObjectToCharSequence(_temp+":"));};
 //BA.debugLine="temp = editSelfDefName5.Text.Trim";
_temp = _editselfdefname5.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) = -1 Then edit";
if (_temp.indexOf(":",(int) (_temp.length()-1))==-1) { 
_editselfdefname5.setText(BA.ObjectToCharSequence(_temp+":"));};
 //BA.debugLine="Dim temp As String = DateTime.DateFormat";
_temp = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
 //BA.debugLine="DateTime.DateFormat = \"yyyy-MM-dd\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 //BA.debugLine="Dim dateTimeString As String = DateTime.Date(Date";
_datetimestring = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="DateTime.DateFormat = temp";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_temp);
 //BA.debugLine="If updateAddedNew = 1 Then";
if (_updateaddednew==1) { 
 //BA.debugLine="editContactID = globalCodes.CreateNewID(\"CT\",";
_editcontactid = _globalcodes._createnewid(ba,"CT","Contacts","Contact_ID");
 //BA.debugLine="If editContactID.Equals(\"\") Then";
if (_editcontactid.equals("")) { 
 //BA.debugLine="Msgbox(\"Fehler beim Erstellen einer neuen ID\",";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fehler beim Erstellen einer neuen ID"),BA.ObjectToCharSequence("Neuer Kontakt"),ba);
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="Dim sqlquery = \"INSERT INTO Contacts (Contact_I";
_sqlquery = "INSERT INTO Contacts (Contact_ID,Group_ID,IDNr,Activ,Category,Priority,Firma,Salut,Title,Salutation,FirstName,LastName,Street,PLZ,Place,State,Country,BirthDate,BirthName,MariStat,National,Confession,Job,TelName1,TelName2,TelName3,TelName4,TelName5,TelNumber1,TelNumber2,TelNumber3,TelNumber4,TelNumber5,EMail,Website,BankHolder,BankName,BankIBAN,BankBIC,Description,SelfDefName1,SelfDefName2,SelfDefName3,SelfDefName4,SelfDefName5,SelfDefText1,SelfDefText2,SelfDefText3,SelfDefText4,SelfDefText5,Created,Updated)";
 //BA.debugLine="sqlquery = sqlquery & \" VALUES ('\" & editContact";
_sqlquery = _sqlquery+" VALUES ('"+_editcontactid+"','"+_groupid+"','"+_editidnr.getText().replace("'","''")+"','"+_activ+"','"+BA.NumberToString(_category)+"','"+BA.NumberToString(_priority)+"','"+_editfirma.getText().replace("'","''")+"','"+_editsalut.getText().replace("'","''")+"','"+_edittitle.getText().replace("'","''")+"','"+_editsalutation.getText().replace("'","''")+"','"+_editfirstname.getText().replace("'","''")+"','"+_editlastname.getText().replace("'","''")+"','"+_editstreet.getText().replace("'","''")+"','"+_editplz.getText().replace("'","''")+"','"+_editplace.getText().replace("'","''")+"','"+_editstate.getText().replace("'","''")+"','"+_editcountry.getText().replace("'","''")+"','"+_datestring+"','"+_editbirthname.getText().replace("'","''")+"','"+BA.NumberToString(_maristat)+"','"+_editnational.getText().replace("'","''")+"','"+BA.NumberToString(_confession)+"','"+_editjob.getText().replace("'","''")+"','"+_edittelname1.getText().replace("'","''")+"','"+_edittelname2.getText().replace("'","''")+"','"+_edittelname3.getText().replace("'","''")+"','"+_edittelname4.getText().replace("'","''")+"','"+_edittelname5.getText().replace("'","''")+"','"+_edittelnumber1.getText().replace("'","''")+"','"+_edittelnumber2.getText().replace("'","''")+"','"+_edittelnumber3.getText().replace("'","''")+"','"+_edittelnumber4.getText().replace("'","''")+"','"+_edittelnumber5.getText().replace("'","''")+"','"+_editemail.getText().replace("'","''")+"','"+_editwebsite.getText().replace("'","''")+"','','','','','"+_editdescription.getText().replace("'","''")+"','";
 //BA.debugLine="sqlquery = sqlquery & editSelfDefName1.Text & \"','\"";
_sqlquery = _sqlquery+_editselfdefname1.getText().replace("'","''")+"','"+_editselfdefname2.getText().replace("'","''")+"','"+_editselfdefname3.getText().replace("'","''")+"','"+_editselfdefname4.getText().replace("'","''")+"','"+_editselfdefname5.getText().replace("'","''")+"','"+_editselfdeftext1.getText().replace("'","''")+"','"+_editselfdeftext2.getText().replace("'","''")+"','"+_editselfdeftext3.getText().replace("'","''")+"','"+_editselfdeftext4.getText().replace("'","''")+"','"+_editselfdeftext5.getText().replace("'","''")+"','"+_datetimestring+"','"+_datetimestring+"')";
 }else {
 //BA.debugLine="Dim sqlquery = \"UPDATE Contacts SET IDNr='\" & e";
_sqlquery = "UPDATE Contacts SET IDNr='"+_editidnr.getText().replace("'","''")+"',Group_ID='"+_groupid+"',Activ='"+_activ+"',Category='"+BA.NumberToString(_category)+"',Priority='"+BA.NumberToString(_priority)+"',Firma='"+_editfirma.getText().replace("'","''")+"',Salut='"+_editsalut.getText().replace("'","''")+"',Title='"+_edittitle.getText().replace("'","''")+"',Salutation='"+_editsalutation.getText().replace("'","''")+"',FirstName='"+_editfirstname.getText().replace("'","''")+"',LastName='"+_editlastname.getText().replace("'","''")+"',Street='"+_editstreet.getText().replace("'","''")+"',PLZ='"+_editplz.getText().replace("'","''")+"',Place='"+_editplace.getText().replace("'","''")+"',State='"+_editstate.getText().replace("'","''")+"',Country='"+_editcountry.getText().replace("'","''")+"',BirthDate='"+_datestring+"',BirthName='"+_editbirthname.getText().replace("'","''")+"',MariStat='"+BA.NumberToString(_maristat)+"',National='"+_editnational.getText().replace("'","''")+"',Confession='"+BA.NumberToString(_confession)+"',Job='"+_editjob.getText().replace("'","''")+"',TelName1='"+_edittelname1.getText().replace("'","''")+"',TelName2='"+_edittelname2.getText().replace("'","''")+"',TelName3='"+_edittelname3.getText().replace("'","''")+"',TelName4='"+_edittelname4.getText().replace("'","''")+"',TelName5='"+_edittelname5.getText().replace("'","''")+"',TelNumber1='"+_edittelnumber1.getText().replace("'","''")+"',TelNumber2='"+_edittelnumber2.getText().replace("'","''")+"',TelNumber3='"+_edittelnumber3.getText().replace("'","''")+"',TelNumber4='"+_edittelnumber4.getText().replace("'","''")+"',TelNumber5='"+_edittelnumber5.getText().replace("'","''")+"',EMail='"+_editemail.getText().replace("'","''")+"',Website='"+_editwebsite.getText().replace("'","''")+"',BankHolder='',BankName='',BankIBAN='',BankBIC='',Description='"+_editdescription.getText().replace("'","''")+"',SelfDefName1='"+_editselfdefname1.getText().replace("'","''")+"',SelfDefName2='"+_editselfdefname2.getText().replace("'","''")+"',SelfDefName3='"+_editselfdefname3.getText().replace("'","''")+"',SelfDefName4='"+_editselfdefname4.getText().replace("'","''")+"',SelfDefName5='"+_editselfdefname5.getText().replace("'","''")+"',SelfDefText1='"+_editselfdeftext1.getText().replace("'","''")+"',SelfDefText2='"+_editselfdeftext2.getText().replace("'","''")+"',SelfDefText3='"+_editselfdeftext3.getText().replace("'","''")+"',SelfDefText4='"+_editselfdeftext4.getText().replace("'","''")+"',SelfDefText5='"+_editselfdeftext5.getText().replace("'","''")+"',Updated='"+_datetimestring+"' WHERE Contact_ID='"+_editcontactid+"'";
 };
 //BA.debugLine="Try";
try { //BA.debugLine="globalCodes.tpSQL.ExecNonQuery(sqlquery)";
// The statement runs inside the try block together with the toast, the hide and the call into
// main. After success, an insert hands the new ID to main's ContactsUpdate, and an edit only
// triggers DetailsUpdate. _editcontactid still holds the ID at that point, because _hide does not
// clear it.
_globalcodes._tpsql.ExecNonQuery(_sqlquery);
 //BA.debugLine="ToastMessageShow(\"Kontaktdaten wurden gespeic";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Kontaktdaten wurden gespeichert"),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="hide";
_hide();
 //BA.debugLine="If updateAddedNew = 1 Then";
if (_updateaddednew==1) { 
 //BA.debugLine="CallSub2(main, \"ContactsUpdate\", editCon";
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_main.getObject(),"ContactsUpdate",_editcontactid);
 }else {
 //BA.debugLine="CallSub(main, \"DetailsUpdate\")";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_main.getObject(),"DetailsUpdate");
 };
 } 
       catch (Exception e) {
			// On failure the panel stays open with the user's input, and nothing is reported to
			// main. A new contact's ID is cleared again, so the next save inserts.
			ba.setLastException(e); //BA.debugLine="Msgbox(\"Kontaktdaten wurden nicht gespeichert!\"";
// The cleared ID means a retry asks CreateNewID for a fresh ID. An edit keeps its ID, so retrying
// repeats the same UPDATE against the same row.
if (_updateaddednew==1) { 
_editcontactid = "";};
// The form keeps the captions normalized earlier in this method, so a retry builds the statement
// from those same values.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Kontaktdaten wurden nicht gespeichert!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 };
 //BA.debugLine="End Sub";
return "";
}

    /**
     * Gives each field a new wrapper that wraps no view yet. The views are created later by the
     * Initialize calls in _initialize and _initializedetailseditcomponents, so the widget fields
     * cannot be used until those have run.
     */
    public String _class_globals() throws Exception {
        _paneldetailsedit = new PanelWrapper();
        _paneldetailsedittop = new PanelWrapper();
        _buttondetailseditsave = new ButtonWrapper();
        _buttondetailseditback = new ButtonWrapper();
        _labeldetailsedittitle = new LabelWrapper();
        _scrollviewdetailsedit = new ScrollViewWrapper();
        // Plain placeholder until _initialize stores the real owner module.
        _amodule = new Object();
        _aeventname = "";
        _ime1 = new IME();
        // Starts empty, so an editor that was initialized but never shown counts as editing a new
        // contact.
        _editcontactid = "";
        _ainanimation = new AnimationWrapper();
        _aoutanimation = new AnimationWrapper();
        _labelidnr = new LabelWrapper();
        _editidnr = new EditTextWrapper();
        _labelactiv = new LabelWrapper();
        _checkboxactiv = new CompoundButtonWrapper.CheckBoxWrapper();
        _labelcategory = new LabelWrapper();
        _spinnercategory = new SpinnerWrapper();
        _labelpriority = new LabelWrapper();
        _spinnerpriority = new SpinnerWrapper();
        _labelgroup = new LabelWrapper();
        _spinnergroup = new SpinnerWrapper();
        _labelstammdaten = new LabelWrapper();
        _labelfirma = new LabelWrapper();
        _editfirma = new EditTextWrapper();
        _labelsalut = new LabelWrapper();
        _editsalut = new EditTextWrapper();
        _labeltitle = new LabelWrapper();
        _edittitle = new EditTextWrapper();
        _labelsalutation = new LabelWrapper();
        _editsalutation = new EditTextWrapper();
        _labelfirstname = new LabelWrapper();
        _editfirstname = new EditTextWrapper();
        _labellastname = new LabelWrapper();
        _editlastname = new EditTextWrapper();
        _labeladressdaten = new LabelWrapper();
        _labelstreet = new LabelWrapper();
        _editstreet = new EditTextWrapper();
        _labelplz = new LabelWrapper();
        _editplz = new EditTextWrapper();
        _labelplace = new LabelWrapper();
        _editplace = new EditTextWrapper();
        _labelstate = new LabelWrapper();
        _editstate = new EditTextWrapper();
        _labelcountry = new LabelWrapper();
        _editcountry = new EditTextWrapper();
        _labelangaben = new LabelWrapper();
        _labelbirthdatecaption = new LabelWrapper();
        _labelbirthdate = new LabelWrapper();
        _labelbirthname = new LabelWrapper();
        _editbirthname = new EditTextWrapper();
        _labelmaristat = new LabelWrapper();
        _spinnermaristat = new SpinnerWrapper();
        _labelnational = new LabelWrapper();
        _editnational = new EditTextWrapper();
        _labelconfession = new LabelWrapper();
        _spinnerconfession = new SpinnerWrapper();
        _labeljob = new LabelWrapper();
        _editjob = new EditTextWrapper();
        _labelkommunikation = new LabelWrapper();
        _edittelname1 = new EditTextWrapper();
        _edittelnumber1 = new EditTextWrapper();
        _edittelname2 = new EditTextWrapper();
        _edittelnumber2 = new EditTextWrapper();
        _edittelname3 = new EditTextWrapper();
        _edittelnumber3 = new EditTextWrapper();
        _edittelname4 = new EditTextWrapper();
        _edittelnumber4 = new EditTextWrapper();
        _edittelname5 = new EditTextWrapper();
        _edittelnumber5 = new EditTextWrapper();
        _labelemail = new LabelWrapper();
        _editemail = new EditTextWrapper();
        _labelwebsite = new LabelWrapper();
        _editwebsite = new EditTextWrapper();
        _labelkundendaten = new LabelWrapper();
        _editselfdefname1 = new EditTextWrapper();
        _editselfdeftext1 = new EditTextWrapper();
        _editselfdefname2 = new EditTextWrapper();
        _editselfdeftext2 = new EditTextWrapper();
        _editselfdefname3 = new EditTextWrapper();
        _editselfdeftext3 = new EditTextWrapper();
        _editselfdefname4 = new EditTextWrapper();
        _editselfdeftext4 = new EditTextWrapper();
        _editselfdefname5 = new EditTextWrapper();
        _editselfdeftext5 = new EditTextWrapper();
        _labelbemerkungen = new LabelWrapper();
        _editdescription = new EditTextWrapper();
        return "";
    }

    // Returns the next free IDNr, zero-padded to six digits.
    public String _createnewidnr() throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        // SQLite computes the highest IDNr plus one. For example, when 41 is the highest, the
        // query yields 42, which is padded below.
        cursor.setObject(globalcodes._tpsql.ExecQuery("SELECT MAX(IDNr) + 1 AS NewIDNr FROM Contacts"));
        String newIdNr;
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            // The sum is read as an integer and turned back into text for the padding loop.
            newIdNr = BA.NumberToString(cursor.GetInt("NewIDNr"));
            // A result of 0 becomes 1, so the first number handed out is 000001.
            if (newIdNr.equals(BA.NumberToString(0)) || newIdNr.trim().equals("")) {
                newIdNr = "1";
            }
            // Left-pads with zeros to six characters: 42 becomes 000042. A number with six or more
            // digits, such as 1234567, is returned unchanged.
            while (newIdNr.length() < 6) {
                newIdNr = "0" + newIdNr;
            }
        } else {
            newIdNr = "000001";
        }
        // The cursor is closed on both branches before the value is returned.
        cursor.Close();
        return newIdNr;
    }

    public String _hide() throws Exception {
        // Does nothing when the panel is already hidden. Otherwise it only starts the fade-out;
        // the panel stays visible and keeps its views until _aoutanimation_animationend runs 200
        // ms later.
        if (_isvisible()) {
            // The keyboard is closed first so it does not remain on screen over what lies behind
            // the editor.
            _ime1.HideKeyboard(ba);
            _aoutanimation.Start(_paneldetailsedit.getObject());
        }
        return "";
    }

    /**
     * The event name and module are stored so events can be raised back to the caller. top and
     * width are not read here.
     */
    public String _initialize(BA ba, ActivityWrapper activity, Object module, String eventName, int top, int width) throws Exception {
        // This must come first: it creates this instance's BA and runs _class_globals, which
        // replaces every view wrapper. Every Initialize call below works on those new wrappers.
        innerInitialize(ba);
        _amodule = module;
        _aeventname = eventName;
        // The event names given here decide which methods receive the views' events. The toolbar's
        // click reaches _paneldetailsedittop_click.
        _paneldetailsedit.Initialize(this.ba, "PanelDetailsEdit");
        _paneldetailsedittop.Initialize(this.ba, "PanelDetailsEditTop");
        // The scroll view's inner height equals the screen height minus the toolbar, matching the
        // height the view is given when it is added below.
        _scrollviewdetailsedit.Initialize(this.ba, Common.PerYToCurrent(100.0F, this.ba) - globalcodes._toobarheight);
        // ButtonDetailsEditSave and ButtonDetailsEditBack route clicks to
        // _buttondetailseditsave_click and _buttondetailseditback_click.
        _buttondetailseditsave.Initialize(this.ba, "ButtonDetailsEditSave");
        _buttondetailseditback.Initialize(this.ba, "ButtonDetailsEditBack");
        _labeldetailsedittitle.Initialize(this.ba, "LabelDetailsEditTitle");
        // Fades from fully transparent to opaque. The repeat count of 0 below makes it play once
        // per start.
        _ainanimation.InitializeAlpha(this.ba, "aInAnimation", 0.0F, 1.0F);
        _ainanimation.setDuration(200L);
        _ainanimation.setRepeatCount(0);
        // Fades from opaque to transparent. The event name aOutAnimation makes its end event call
        // _aoutanimation_animationend, which finishes the hide.
        _aoutanimation.InitializeAlpha(this.ba, "aOutAnimation", 1.0F, 0.0F);
        _aoutanimation.setDuration(200L);
        _aoutanimation.setRepeatCount(0);

        View panelView = _paneldetailsedit.getObject();
        // Covers the whole activity from its top-left corner: 100%x wide and 100%y tall.
        activity.AddView(panelView, 0, 0, Common.PerXToCurrent(100.0F, this.ba), Common.PerYToCurrent(100.0F, this.ba));
        _paneldetailsedit.setColor(Colors.RGB(250, 250, 250));

        // Toolbar across the top of the root panel, one toolbar height tall.
        _paneldetailsedit.AddView(_paneldetailsedittop.getObject(), 0, 0, Common.PerXToCurrent(100.0F, this.ba), globalcodes._toobarheight);
        _paneldetailsedittop.setColor(Colors.RGB(61, 107, 156));

        // Placed directly below the toolbar, so toolbar and scroll view together fill exactly
        // 100%y. With a 120 px toolbar the scroll view starts at y = 120.
        _paneldetailsedit.AddView(_scrollviewdetailsedit.getObject(), 0, globalcodes._toobarheight, Common.PerXToCurrent(100.0F, this.ba), Common.PerYToCurrent(100.0F, this.ba) - globalcodes._toobarheight);
        _scrollviewdetailsedit.setColor(Colors.RGB(176, 176, 176));

        // globalcodes sets a normal and a pressed image; the button text is set to an empty string
        // below, so only the images show.
        globalcodes._setbuttonimages(this.ba, _buttondetailseditback, "back.png", "back_press.png");
        // The back button is a square toolbar-height cell at the far left. The save button takes
        // the matching cell at the far right.
        _paneldetailsedittop.AddView(_buttondetailseditback.getObject(), 0, 0, globalcodes._toobarheight, globalcodes._toobarheight);
        _buttondetailseditback.setTextColor(Colors.RGB(250, 250, 250));
        _buttondetailseditback.setTypeface(TypefaceWrapper.SANS_SERIF);
        _buttondetailseditback.setTextSize(14.0F);
        _buttondetailseditback.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
        _buttondetailseditback.setText(BA.ObjectToCharSequence(""));

        // Example with a 1000 px wide screen and a 120 px toolbar: the title starts at 120 + 10 =
        // 130 and is 980 - 240 = 740 wide. It ends at 870, which leaves a gap before the save
        // button at 880.
        int titleLeft = globalcodes._toobarheight + Common.PerXToCurrent(1.0F, this.ba);
        int titleWidth = Common.PerXToCurrent(98.0F, this.ba) - globalcodes._toobarheight * 2;
        _paneldetailsedittop.AddView(_labeldetailsedittitle.getObject(), titleLeft, 0, titleWidth, globalcodes._toobarheight);
        _labeldetailsedittitle.setTextColor(Colors.RGB(250, 250, 250));
        _labeldetailsedittitle.setTypeface(TypefaceWrapper.SANS_SERIF);
        // Uses the shared toolbar text size from globalcodes, while the two buttons use a fixed
        // size of 14.
        _labeldetailsedittitle.setTextSize(globalcodes._toobartextsize);
        _labeldetailsedittitle.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
        // Placeholder title; _show overwrites it every time the editor opens.
        _labeldetailsedittitle.setText(BA.ObjectToCharSequence(" Kontaktdaten bearbeiten"));

        globalcodes._setbuttonimages(this.ba, _buttondetailseditsave, "ok.png", "ok_press.png");
        // Its left edge is the screen width minus one toolbar height, so the button ends exactly
        // at the right edge. With 1000 px and 120 px it spans x = 880 to 1000.
        _paneldetailsedittop.AddView(_buttondetailseditsave.getObject(), Common.PerXToCurrent(100.0F, this.ba) - globalcodes._toobarheight, 0, globalcodes._toobarheight, globalcodes._toobarheight);
        _buttondetailseditsave.setTextColor(Colors.RGB(250, 250, 250));
        _buttondetailseditsave.setTypeface(TypefaceWrapper.SANS_SERIF);
        _buttondetailseditsave.setTextSize(14.0F);
        _buttondetailseditsave.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
        _buttondetailseditsave.setText(BA.ObjectToCharSequence(""));

        // A fresh IME replaces the one created by _class_globals.
        _ime1 = new IME();
        _editcontactid = "";
        // The form is built here as well as on every _show call, so the scroll view already holds
        // views while the panel is still hidden.
        _initializedetailseditcomponents();
        // Hidden once everything is in place; in the code here only _show makes it visible again.
        _paneldetailsedit.setVisible(false);
        return "";
    }

    /**
     * Rebuilds the whole form from scratch on each call. It empties the scroll view's inner panel,
     * re-initializes every field wrapper with a new view, restores default texts and selections
     * and places each view on a grid of rows. Any earlier input or loaded data is gone afterwards,
     * so callers must fill fields only after it returns, as _show does.
     */
    public String  _initializedetailseditcomponents() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnldetailsedit = null;
int _formbasefont = 0;
int _formbaserow = 0;
int _formbasex1 = 0;
int _formbasex2 = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_pnldetailsedit = new anywheresoftware.b4a.objects.PanelWrapper();
// All form views go onto the scroll view's inner panel, not onto the root panel.
_pnldetailsedit = _scrollviewdetailsedit.getPanel();
// Text size taken from the user's settings; every caption, edit, checkbox and spinner in the form
// uses it.
_formbasefont = _globalcodes._getsettingstextsize(ba);
// Row pitch: the label height globalcodes computes for the text 123 at that size, plus 8 dip; the
// inner panel is passed to it wrapped as an ActivityWrapper. Each view gets this height minus 2,
// leaving a 2 px gap between rows. Example: a 40 px label height plus 8 dip at density 2 gives a
// 56 px row and 54 px tall views.
_formbaserow = (int) (_globalcodes._getlabelheightfromtextsize(ba,(anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_pnldetailsedit.getObject())),_formbasefont,"123")+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
// Left column starts at the panel's left edge.
_formbasex1 = (int) (0);
// Right column start: the width of the caption Telefon geschäftlich: in the form font, plus 4 dip.
// Left-column views are this minus 2 wide. Example: a 300 px caption width plus 8 px puts the
// inputs at x = 308 and makes captions 306 px wide.
_formbasex2 = (int) (_globalcodes._gettextwidth(ba,"Telefon geschäftlich: ",_formbasefont,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// Removes the views of a previous build before the new ones are added; otherwise each rebuild
// would add another copy of the form on top of the old one.
_pnldetailsedit.RemoveAllViews();
// The height is set to one row here and raised to the full 43 rows at the end of the method.
_pnldetailsedit.setHeight((int) (_formbaserow));
// Scrolls back to the top so that a reopened editor starts at the first row.
_scrollviewdetailsedit.setScrollPosition((int) (0));
 //=======UserID / Active ===========================
_labelidnr.Initialize(ba,"LabelIDNr");
_labelidnr.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelidnr.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelidnr.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelidnr.setTextSize((float) (_formbasefont));
_labelidnr.setText(BA.ObjectToCharSequence("IDNr. "));
// Captions are right-aligned so their text ends next to the input column; inputs are left-aligned.
_labelidnr.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// A single Reflection object is reused: its Target is reassigned before each caption and header
// that follows.
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_labelidnr.getObject());
// Calls TextView.setSingleLine(true) on the caption through reflection. RunMethod2 takes the
// argument as text together with the type name that selects the boolean overload.
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
// Row 0, left column: x = 0, y = row pitch times 0, width x2 - 2, height row pitch - 2. Each later
// row n uses y = row pitch times n.
_pnldetailsedit.AddView((android.view.View)(_labelidnr.getObject()),_formbasex1,(int) (_formbaserow*0),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editidnr.Initialize(ba,"EditIDNr");
_editidnr.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editidnr.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editidnr.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editidnr.setTextSize((float) (_formbasefont));
_editidnr.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editidnr.setText(BA.ObjectToCharSequence(""));
_editidnr.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Inputs span from x2 to the right screen edge, so their width is 100%x - x2. With a 1000 px
// screen and x2 = 308 that is 692 px.
_pnldetailsedit.AddView((android.view.View)(_editidnr.getObject()),_formbasex2,(int) (_formbaserow*0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelactiv.Initialize(ba,"LabelActiv");
_labelactiv.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelactiv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelactiv.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelactiv.setTextSize((float) (_formbasefont));
_labelactiv.setText(BA.ObjectToCharSequence("Aktiv: "));
_labelactiv.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelactiv.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelactiv.getObject()),_formbasex1,(int) (_formbaserow*1),(int) (_formbasex2-2),(int) (_formbaserow-2));
_checkboxactiv.Initialize(ba,"CheckBoxActiv");
_checkboxactiv.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_checkboxactiv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_checkboxactiv.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_checkboxactiv.setTextSize((float) (_formbasefont));
_checkboxactiv.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_checkboxactiv.setText(BA.ObjectToCharSequence(""));
// New contacts start active; _loaddetailseditdata overrides the box when an existing row is
// loaded.
_checkboxactiv.setChecked(anywheresoftware.b4a.keywords.Common.True);
_pnldetailsedit.AddView((android.view.View)(_checkboxactiv.getObject()),_formbasex2,(int) (_formbaserow*1),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelcategory.Initialize(ba,"LabelCategory");
_labelcategory.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelcategory.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelcategory.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcategory.setTextSize((float) (_formbasefont));
_labelcategory.setText(BA.ObjectToCharSequence("Kategorie: "));
_labelcategory.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelcategory.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelcategory.getObject()),_formbasex1,(int) (_formbaserow*2),(int) (_formbasex2-2),(int) (_formbaserow-2));
_spinnercategory.Initialize(ba,"SpinnerCategory");
_spinnercategory.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnercategory.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnercategory.setTextSize((float) (_formbasefont));
// The open dropdown list uses a dark blue background with near-white text, unlike the light closed
// spinner.
_spinnercategory.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnercategory.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// Items are cleared before adding, and their positions are the stored Category codes: Keine 0,
// Privat 1, Geschäftlich 2, Allgemein 3.
_spinnercategory.Clear();
_spinnercategory.Add("Keine");
_spinnercategory.Add("Privat");
_spinnercategory.Add("Geschäftlich");
_spinnercategory.Add("Allgemein");
// Index 0 is the value a new contact is saved with unless the user changes it.
_spinnercategory.setSelectedIndex((int) (0));
_pnldetailsedit.AddView((android.view.View)(_spinnercategory.getObject()),_formbasex2,(int) (_formbaserow*2),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelpriority.Initialize(ba,"LabelPriority");
_labelpriority.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelpriority.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelpriority.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelpriority.setTextSize((float) (_formbasefont));
_labelpriority.setText(BA.ObjectToCharSequence("Priorität: "));
_labelpriority.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelpriority.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelpriority.getObject()),_formbasex1,(int) (_formbaserow*3),(int) (_formbasex2-2),(int) (_formbaserow-2));
_spinnerpriority.Initialize(ba,"SpinnerPriority");
_spinnerpriority.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnerpriority.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnerpriority.setTextSize((float) (_formbasefont));
_spinnerpriority.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnerpriority.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_spinnerpriority.Clear();
// Priority codes are the positions: Normal 0, Wichtig 1.
_spinnerpriority.Add("Normal");
_spinnerpriority.Add("Wichtig");
_spinnerpriority.setSelectedIndex((int) (0));
_pnldetailsedit.AddView((android.view.View)(_spinnerpriority.getObject()),_formbasex2,(int) (_formbaserow*3),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelgroup.Initialize(ba,"LabelGroup");
_labelgroup.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelgroup.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelgroup.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelgroup.setTextSize((float) (_formbasefont));
_labelgroup.setText(BA.ObjectToCharSequence("Gruppe: "));
_labelgroup.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelgroup.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelgroup.getObject()),_formbasex1,(int) (_formbaserow*4),(int) (_formbasex2-2),(int) (_formbaserow-2));
_spinnergroup.Initialize(ba,"SpinnerGroup");
_spinnergroup.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnergroup.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnergroup.setTextSize((float) (_formbasefont));
_spinnergroup.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnergroup.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_spinnergroup.Clear();
{
final int step63 = 1;
// Upper bound is the last index of the group list. With an empty list it is -1 and the loop adds
// nothing.
final int limit63 = (int) (_globalcodes._grouplist.getSize()-1);
// The step is fixed at 1, so only the first half of the condition ever applies.
for (int _n = (int) (0) ; (step63 > 0 && _n <= limit63) || (step63 < 0 && _n >= limit63); _n = ((int)(0 + _n + step63)) ) {
de.selrelia.termplan.globalcodes._grouplistdata _grouplistdata = new de.selrelia.termplan.globalcodes._grouplistdata();
// Copies each group title in list order, so spinner position n is list element n, which is what
// the Group_ID conversions in globalcodes rely on.
_grouplistdata = (de.selrelia.termplan.globalcodes._grouplistdata)(_globalcodes._grouplist.Get(_n));
_spinnergroup.Add(_grouplistdata.Title);
 }
};
// Starts on the first group; _show or _loaddetailseditdata then moves it to the active group or
// the stored one.
_spinnergroup.setSelectedIndex((int) (0));
_pnldetailsedit.AddView((android.view.View)(_spinnergroup.getObject()),_formbasex2,(int) (_formbaserow*4),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
 //=======Personal ===========================
_labelstammdaten.Initialize(ba,"LabelSTAMMDATEN");
_labelstammdaten.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelstammdaten.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (224),(int) (224)));
_labelstammdaten.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelstammdaten.setTextSize((float) (_formbasefont));
_labelstammdaten.setText(BA.ObjectToCharSequence("  STAMMDATEN"));
_labelstammdaten.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelstammdaten.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
// Section headers start at x = 0, span the full 100%x width, use a darker gray than the captions
// and take a row of their own, row 5 here.
_pnldetailsedit.AddView((android.view.View)(_labelstammdaten.getObject()),_formbasex1,(int) (_formbaserow*5),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)),(int) (_formbaserow-2));
_labelfirma.Initialize(ba,"LabelFirma");
_labelfirma.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelfirma.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelfirma.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelfirma.setTextSize((float) (_formbasefont));
_labelfirma.setText(BA.ObjectToCharSequence("Firma: "));
_labelfirma.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelfirma.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelfirma.getObject()),_formbasex1,(int) (_formbaserow*6),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editfirma.Initialize(ba,"EditFirma");
_editfirma.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editfirma.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editfirma.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editfirma.setTextSize((float) (_formbasefont));
_editfirma.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editfirma.setText(BA.ObjectToCharSequence(""));
_editfirma.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Firma and Nachname are the two fields the save checks: at least one of them must contain
// non-blank text.
_pnldetailsedit.AddView((android.view.View)(_editfirma.getObject()),_formbasex2,(int) (_formbaserow*6),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelfirstname.Initialize(ba,"LabelFirstName");
_labelfirstname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelfirstname.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelfirstname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelfirstname.setTextSize((float) (_formbasefont));
_labelfirstname.setText(BA.ObjectToCharSequence("Vorname: "));
_labelfirstname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelfirstname.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelfirstname.getObject()),_formbasex1,(int) (_formbaserow*7),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editfirstname.Initialize(ba,"EditFirstName");
_editfirstname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editfirstname.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editfirstname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editfirstname.setTextSize((float) (_formbasefont));
_editfirstname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editfirstname.setText(BA.ObjectToCharSequence(""));
_editfirstname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editfirstname.getObject()),_formbasex2,(int) (_formbaserow*7),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labellastname.Initialize(ba,"LabelLastName");
_labellastname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labellastname.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labellastname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labellastname.setTextSize((float) (_formbasefont));
_labellastname.setText(BA.ObjectToCharSequence("Nachname: "));
_labellastname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labellastname.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labellastname.getObject()),_formbasex1,(int) (_formbaserow*8),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editlastname.Initialize(ba,"EditLastName");
_editlastname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editlastname.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editlastname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editlastname.setTextSize((float) (_formbasefont));
_editlastname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editlastname.setText(BA.ObjectToCharSequence(""));
_editlastname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editlastname.getObject()),_formbasex2,(int) (_formbaserow*8),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelsalut.Initialize(ba,"LabelSalut");
_labelsalut.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelsalut.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelsalut.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelsalut.setTextSize((float) (_formbasefont));
_labelsalut.setText(BA.ObjectToCharSequence("Anrede: "));
_labelsalut.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelsalut.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelsalut.getObject()),_formbasex1,(int) (_formbaserow*9),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editsalut.Initialize(ba,"EditSalut");
_editsalut.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editsalut.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editsalut.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editsalut.setTextSize((float) (_formbasefont));
_editsalut.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editsalut.setText(BA.ObjectToCharSequence(""));
_editsalut.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editsalut.getObject()),_formbasex2,(int) (_formbaserow*9),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labeltitle.Initialize(ba,"LabelTitle");
_labeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeltitle.setTextSize((float) (_formbasefont));
_labeltitle.setText(BA.ObjectToCharSequence("Titel: "));
_labeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labeltitle.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labeltitle.getObject()),_formbasex1,(int) (_formbaserow*10),(int) (_formbasex2-2),(int) (_formbaserow-2));
_edittitle.Initialize(ba,"EditTitle");
_edittitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittitle.setTextSize((float) (_formbasefont));
_edittitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittitle.setText(BA.ObjectToCharSequence(""));
_edittitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_edittitle.getObject()),_formbasex2,(int) (_formbaserow*10),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelsalutation.Initialize(ba,"LabelSalutation");
_labelsalutation.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelsalutation.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelsalutation.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelsalutation.setTextSize((float) (_formbasefont));
_labelsalutation.setText(BA.ObjectToCharSequence("Briefanrede: "));
_labelsalutation.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelsalutation.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelsalutation.getObject()),_formbasex1,(int) (_formbaserow*11),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editsalutation.Initialize(ba,"EditSalutation");
_editsalutation.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editsalutation.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editsalutation.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editsalutation.setTextSize((float) (_formbasefont));
_editsalutation.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editsalutation.setText(BA.ObjectToCharSequence(""));
_editsalutation.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editsalutation.getObject()),_formbasex2,(int) (_formbaserow*11),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
 //=======Anschrift ===========================
_labeladressdaten.Initialize(ba,"LabelADRESSDATEN");
_labeladressdaten.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeladressdaten.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (224),(int) (224)));
_labeladressdaten.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeladressdaten.setTextSize((float) (_formbasefont));
_labeladressdaten.setText(BA.ObjectToCharSequence("  ADRESSDATEN"));
_labeladressdaten.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labeladressdaten.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
// Rows are numbered by hand. Inserting a field means raising the multiplier of every later row as
// well as the final height of 43 rows.
_pnldetailsedit.AddView((android.view.View)(_labeladressdaten.getObject()),_formbasex1,(int) (_formbaserow*12),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)),(int) (_formbaserow-2));
_labelstreet.Initialize(ba,"LabelStreet");
_labelstreet.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelstreet.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelstreet.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelstreet.setTextSize((float) (_formbasefont));
_labelstreet.setText(BA.ObjectToCharSequence("Straße: "));
_labelstreet.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelstreet.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelstreet.getObject()),_formbasex1,(int) (_formbaserow*13),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editstreet.Initialize(ba,"EditStreet");
_editstreet.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editstreet.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editstreet.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editstreet.setTextSize((float) (_formbasefont));
_editstreet.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editstreet.setText(BA.ObjectToCharSequence(""));
_editstreet.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editstreet.getObject()),_formbasex2,(int) (_formbaserow*13),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelplz.Initialize(ba,"LabelPLZ");
_labelplz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelplz.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelplz.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelplz.setTextSize((float) (_formbasefont));
_labelplz.setText(BA.ObjectToCharSequence("Plz: "));
_labelplz.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelplz.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelplz.getObject()),_formbasex1,(int) (_formbaserow*14),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editplz.Initialize(ba,"EditPLZ");
_editplz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editplz.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editplz.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editplz.setTextSize((float) (_formbasefont));
_editplz.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editplz.setText(BA.ObjectToCharSequence(""));
_editplz.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editplz.getObject()),_formbasex2,(int) (_formbaserow*14),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelplace.Initialize(ba,"LabelPlace");
_labelplace.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelplace.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelplace.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelplace.setTextSize((float) (_formbasefont));
_labelplace.setText(BA.ObjectToCharSequence("Wohnort: "));
_labelplace.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelplace.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelplace.getObject()),_formbasex1,(int) (_formbaserow*15),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editplace.Initialize(ba,"EditPlace");
_editplace.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editplace.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editplace.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editplace.setTextSize((float) (_formbasefont));
_editplace.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editplace.setText(BA.ObjectToCharSequence(""));
_editplace.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editplace.getObject()),_formbasex2,(int) (_formbaserow*15),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelstate.Initialize(ba,"LabelState");
_labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelstate.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelstate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelstate.setTextSize((float) (_formbasefont));
_labelstate.setText(BA.ObjectToCharSequence("Bundesland: "));
_labelstate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelstate.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelstate.getObject()),_formbasex1,(int) (_formbaserow*16),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editstate.Initialize(ba,"EditState");
_editstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editstate.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editstate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editstate.setTextSize((float) (_formbasefont));
_editstate.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editstate.setText(BA.ObjectToCharSequence(""));
_editstate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editstate.getObject()),_formbasex2,(int) (_formbaserow*16),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelcountry.Initialize(ba,"LabelCountry");
_labelcountry.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelcountry.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelcountry.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelcountry.setTextSize((float) (_formbasefont));
_labelcountry.setText(BA.ObjectToCharSequence("Land: "));
_labelcountry.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelcountry.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelcountry.getObject()),_formbasex1,(int) (_formbaserow*17),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editcountry.Initialize(ba,"EditCountry");
_editcountry.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editcountry.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editcountry.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editcountry.setTextSize((float) (_formbasefont));
_editcountry.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editcountry.setText(BA.ObjectToCharSequence(""));
_editcountry.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editcountry.getObject()),_formbasex2,(int) (_formbaserow*17),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
 //=======Angaben ===========================
_labelangaben.Initialize(ba,"LabelANGABEN");
_labelangaben.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelangaben.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (224),(int) (224)));
_labelangaben.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelangaben.setTextSize((float) (_formbasefont));
_labelangaben.setText(BA.ObjectToCharSequence("  WEITERE ANGABEN"));
_labelangaben.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelangaben.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelangaben.getObject()),_formbasex1,(int) (_formbaserow*18),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)),(int) (_formbaserow-2));
// An empty event name means this caption raises no events, unlike the date label beside it.
_labelbirthdatecaption.Initialize(ba,"");
_labelbirthdatecaption.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelbirthdatecaption.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelbirthdatecaption.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelbirthdatecaption.setTextSize((float) (_formbasefont));
_labelbirthdatecaption.setText(BA.ObjectToCharSequence("Geburtsdatum: "));
_labelbirthdatecaption.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelbirthdatecaption.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelbirthdatecaption.getObject()),_formbasex1,(int) (_formbaserow*19),(int) (_formbasex2-2),(int) (_formbaserow-2));
// The event name LabelBirthDate routes taps on this label to _labelbirthdate_click, which opens a
// date dialog.
_labelbirthdate.Initialize(ba,"LabelBirthDate");
_labelbirthdate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelbirthdate.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_labelbirthdate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelbirthdate.setTextSize((float) (_formbasefont));
// Empty text means no birth date is set; the click handler then opens the dialog at the current
// date.
_labelbirthdate.setText(BA.ObjectToCharSequence(""));
_labelbirthdate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelbirthdate.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelbirthdate.getObject()),_formbasex2,(int) (_formbaserow*19),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelbirthname.Initialize(ba,"LabelBirthName");
_labelbirthname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelbirthname.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelbirthname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelbirthname.setTextSize((float) (_formbasefont));
_labelbirthname.setText(BA.ObjectToCharSequence("Geburtsname: "));
_labelbirthname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelbirthname.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelbirthname.getObject()),_formbasex1,(int) (_formbaserow*20),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editbirthname.Initialize(ba,"EditBirthName");
_editbirthname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editbirthname.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editbirthname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editbirthname.setTextSize((float) (_formbasefont));
_editbirthname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editbirthname.setText(BA.ObjectToCharSequence(""));
_editbirthname.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editbirthname.getObject()),_formbasex2,(int) (_formbaserow*20),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelmaristat.Initialize(ba,"LabelMariStat");
_labelmaristat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelmaristat.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelmaristat.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelmaristat.setTextSize((float) (_formbasefont));
_labelmaristat.setText(BA.ObjectToCharSequence("Familienstand: "));
_labelmaristat.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelmaristat.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelmaristat.getObject()),_formbasex1,(int) (_formbaserow*21),(int) (_formbasex2-2),(int) (_formbaserow-2));
_spinnermaristat.Initialize(ba,"SpinnerMariStat");
_spinnermaristat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnermaristat.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnermaristat.setTextSize((float) (_formbasefont));
_spinnermaristat.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnermaristat.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_spinnermaristat.Clear();
// Marital status items: dash 0, ledig 1, verheiratet 2, verwitwet 3, geschieden 4. The position is
// the stored MariStat code.
_spinnermaristat.Add("-");
_spinnermaristat.Add("ledig");
_spinnermaristat.Add("verheiratet");
_spinnermaristat.Add("verwitwet");
_spinnermaristat.Add("geschieden");
_spinnermaristat.setSelectedIndex((int) (0));
_pnldetailsedit.AddView((android.view.View)(_spinnermaristat.getObject()),_formbasex2,(int) (_formbaserow*21),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelnational.Initialize(ba,"LabelNational");
_labelnational.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelnational.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelnational.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelnational.setTextSize((float) (_formbasefont));
_labelnational.setText(BA.ObjectToCharSequence("Nationalität: "));
_labelnational.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelnational.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelnational.getObject()),_formbasex1,(int) (_formbaserow*22),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editnational.Initialize(ba,"EditNational");
_editnational.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editnational.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editnational.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editnational.setTextSize((float) (_formbasefont));
_editnational.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editnational.setText(BA.ObjectToCharSequence(""));
_editnational.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editnational.getObject()),_formbasex2,(int) (_formbaserow*22),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelconfession.Initialize(ba,"LabelConfession");
_labelconfession.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelconfession.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelconfession.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelconfession.setTextSize((float) (_formbasefont));
_labelconfession.setText(BA.ObjectToCharSequence("Konfession: "));
_labelconfession.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelconfession.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelconfession.getObject()),_formbasex1,(int) (_formbaserow*23),(int) (_formbasex2-2),(int) (_formbaserow-2));
_spinnerconfession.Initialize(ba,"SpinnerConfession");
_spinnerconfession.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spinnerconfession.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_spinnerconfession.setTextSize((float) (_formbasefont));
_spinnerconfession.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (86),(int) (121)));
_spinnerconfession.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_spinnerconfession.Clear();
// Confession positions 0 to 5, in this order, are the stored Confession codes; reordering these
// items would change the meaning of rows already stored.
_spinnerconfession.Add("-");
_spinnerconfession.Add("evangelisch");
_spinnerconfession.Add("katholisch");
_spinnerconfession.Add("protestantisch");
_spinnerconfession.Add("Islam");
_spinnerconfession.Add("Atheist");
_spinnerconfession.setSelectedIndex((int) (0));
_pnldetailsedit.AddView((android.view.View)(_spinnerconfession.getObject()),_formbasex2,(int) (_formbaserow*23),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labeljob.Initialize(ba,"LabelJob");
_labeljob.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labeljob.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labeljob.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labeljob.setTextSize((float) (_formbasefont));
_labeljob.setText(BA.ObjectToCharSequence("Beruf: "));
_labeljob.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labeljob.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labeljob.getObject()),_formbasex1,(int) (_formbaserow*24),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editjob.Initialize(ba,"EditJob");
_editjob.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editjob.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editjob.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editjob.setTextSize((float) (_formbasefont));
_editjob.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editjob.setText(BA.ObjectToCharSequence(""));
_editjob.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editjob.getObject()),_formbasex2,(int) (_formbaserow*24),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
 //=======Communication ===========================
_labelkommunikation.Initialize(ba,"LabelKOMMUNIKATION");
_labelkommunikation.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelkommunikation.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (224),(int) (224)));
_labelkommunikation.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelkommunikation.setTextSize((float) (_formbasefont));
_labelkommunikation.setText(BA.ObjectToCharSequence("  KOMMUNIKATION"));
_labelkommunikation.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelkommunikation.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelkommunikation.getObject()),_formbasex1,(int) (_formbaserow*25),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)),(int) (_formbaserow-2));
_edittelname1.Initialize(ba,"EditTelName1");
_edittelname1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittelname1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittelname1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittelname1.setTextSize((float) (_formbasefont));
_edittelname1.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// Phone captions are editable fields in the left column, so users can rename them. The default
// text ends in a space and has no colon, and it is saved as TelName1 exactly as it stands.
_edittelname1.setText(BA.ObjectToCharSequence("Telefon persönlich "));
_edittelname1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_edittelname1.getObject()),_formbasex1,(int) (_formbaserow*26),(int) (_formbasex2-2),(int) (_formbaserow-2));
_edittelnumber1.Initialize(ba,"EditTelNumber1");
_edittelnumber1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittelnumber1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittelnumber1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittelnumber1.setTextSize((float) (_formbasefont));
_edittelnumber1.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittelnumber1.setText(BA.ObjectToCharSequence(""));
_edittelnumber1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_edittelnumber1.getObject()),_formbasex2,(int) (_formbaserow*26),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_edittelname2.Initialize(ba,"EditTelName2");
_edittelname2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittelname2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittelname2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittelname2.setTextSize((float) (_formbasefont));
_edittelname2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittelname2.setText(BA.ObjectToCharSequence("Telefax persönlich "));
_edittelname2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_edittelname2.getObject()),_formbasex1,(int) (_formbaserow*27),(int) (_formbasex2-2),(int) (_formbaserow-2));
_edittelnumber2.Initialize(ba,"EditTelNumber2");
_edittelnumber2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittelnumber2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittelnumber2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittelnumber2.setTextSize((float) (_formbasefont));
_edittelnumber2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittelnumber2.setText(BA.ObjectToCharSequence(""));
_edittelnumber2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_edittelnumber2.getObject()),_formbasex2,(int) (_formbaserow*27),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_edittelname3.Initialize(ba,"EditTelName3");
_edittelname3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittelname3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittelname3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittelname3.setTextSize((float) (_formbasefont));
_edittelname3.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittelname3.setText(BA.ObjectToCharSequence("Telefon geschäftl. "));
_edittelname3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_edittelname3.getObject()),_formbasex1,(int) (_formbaserow*28),(int) (_formbasex2-2),(int) (_formbaserow-2));
_edittelnumber3.Initialize(ba,"EditTelNumber3");
_edittelnumber3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittelnumber3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittelnumber3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittelnumber3.setTextSize((float) (_formbasefont));
_edittelnumber3.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittelnumber3.setText(BA.ObjectToCharSequence(""));
_edittelnumber3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_edittelnumber3.getObject()),_formbasex2,(int) (_formbaserow*28),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_edittelname4.Initialize(ba,"EditTelName4");
_edittelname4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittelname4.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittelname4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittelname4.setTextSize((float) (_formbasefont));
_edittelname4.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittelname4.setText(BA.ObjectToCharSequence("Telefax geschäftl. "));
_edittelname4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_edittelname4.getObject()),_formbasex1,(int) (_formbaserow*29),(int) (_formbasex2-2),(int) (_formbaserow-2));
_edittelnumber4.Initialize(ba,"EditTelNumber4");
_edittelnumber4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittelnumber4.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittelnumber4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittelnumber4.setTextSize((float) (_formbasefont));
_edittelnumber4.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittelnumber4.setText(BA.ObjectToCharSequence(""));
_edittelnumber4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_edittelnumber4.getObject()),_formbasex2,(int) (_formbaserow*29),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_edittelname5.Initialize(ba,"EditTelName5");
_edittelname5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittelname5.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittelname5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittelname5.setTextSize((float) (_formbasefont));
_edittelname5.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittelname5.setText(BA.ObjectToCharSequence("Mobiltelefon "));
_edittelname5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_edittelname5.getObject()),_formbasex1,(int) (_formbaserow*30),(int) (_formbasex2-2),(int) (_formbaserow-2));
_edittelnumber5.Initialize(ba,"EditTelNumber5");
_edittelnumber5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_edittelnumber5.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_edittelnumber5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_edittelnumber5.setTextSize((float) (_formbasefont));
_edittelnumber5.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_edittelnumber5.setText(BA.ObjectToCharSequence(""));
_edittelnumber5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_edittelnumber5.getObject()),_formbasex2,(int) (_formbaserow*30),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelemail.Initialize(ba,"LabelEMail");
_labelemail.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelemail.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelemail.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelemail.setTextSize((float) (_formbasefont));
_labelemail.setText(BA.ObjectToCharSequence("E-Mail: "));
_labelemail.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelemail.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelemail.getObject()),_formbasex1,(int) (_formbaserow*31),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editemail.Initialize(ba,"EditEMail");
_editemail.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editemail.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editemail.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editemail.setTextSize((float) (_formbasefont));
_editemail.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editemail.setText(BA.ObjectToCharSequence(""));
_editemail.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editemail.getObject()),_formbasex2,(int) (_formbaserow*31),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelwebsite.Initialize(ba,"LabelWebsite");
_labelwebsite.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelwebsite.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_labelwebsite.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelwebsite.setTextSize((float) (_formbasefont));
_labelwebsite.setText(BA.ObjectToCharSequence("Internet: "));
_labelwebsite.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelwebsite.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelwebsite.getObject()),_formbasex1,(int) (_formbaserow*32),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editwebsite.Initialize(ba,"EditWebsite");
_editwebsite.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editwebsite.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editwebsite.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editwebsite.setTextSize((float) (_formbasefont));
_editwebsite.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editwebsite.setText(BA.ObjectToCharSequence(""));
_editwebsite.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editwebsite.getObject()),_formbasex2,(int) (_formbaserow*32),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
 //=======Customersupplement ===========================
_labelkundendaten.Initialize(ba,"LabelKUNDENDATEN");
_labelkundendaten.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelkundendaten.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (224),(int) (224)));
_labelkundendaten.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelkundendaten.setTextSize((float) (_formbasefont));
_labelkundendaten.setText(BA.ObjectToCharSequence("  KUNDENDATEN"));
_labelkundendaten.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelkundendaten.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelkundendaten.getObject()),_formbasex1,(int) (_formbaserow*33),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)),(int) (_formbaserow-2));
_editselfdefname1.Initialize(ba,"EditSelfDefName1");
_editselfdefname1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editselfdefname1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editselfdefname1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editselfdefname1.setTextSize((float) (_formbasefont));
_editselfdefname1.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// Default names of the self-defined fields end in a colon and a space, which the save keeps. They
// are editable, and the save appends a colon to any name that lacks one.
_editselfdefname1.setText(BA.ObjectToCharSequence("Kundennummer: "));
_editselfdefname1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editselfdefname1.getObject()),_formbasex1,(int) (_formbaserow*34),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editselfdeftext1.Initialize(ba,"EditSelfDefText1");
_editselfdeftext1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editselfdeftext1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editselfdeftext1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editselfdeftext1.setTextSize((float) (_formbasefont));
_editselfdeftext1.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editselfdeftext1.setText(BA.ObjectToCharSequence(""));
_editselfdeftext1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editselfdeftext1.getObject()),_formbasex2,(int) (_formbaserow*34),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_editselfdefname2.Initialize(ba,"EditSelfDefName2");
_editselfdefname2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editselfdefname2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editselfdefname2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editselfdefname2.setTextSize((float) (_formbasefont));
_editselfdefname2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editselfdefname2.setText(BA.ObjectToCharSequence("Bezirk: "));
_editselfdefname2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editselfdefname2.getObject()),_formbasex1,(int) (_formbaserow*35),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editselfdeftext2.Initialize(ba,"EditSelfDefText2");
_editselfdeftext2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editselfdeftext2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editselfdeftext2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editselfdeftext2.setTextSize((float) (_formbasefont));
_editselfdeftext2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editselfdeftext2.setText(BA.ObjectToCharSequence(""));
_editselfdeftext2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editselfdeftext2.getObject()),_formbasex2,(int) (_formbaserow*35),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_editselfdefname3.Initialize(ba,"EditSelfDefName3");
_editselfdefname3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editselfdefname3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editselfdefname3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editselfdefname3.setTextSize((float) (_formbasefont));
_editselfdefname3.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editselfdefname3.setText(BA.ObjectToCharSequence("Betreuer: "));
_editselfdefname3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editselfdefname3.getObject()),_formbasex1,(int) (_formbaserow*36),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editselfdeftext3.Initialize(ba,"EditSelfDefText3");
_editselfdeftext3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editselfdeftext3.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editselfdeftext3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editselfdeftext3.setTextSize((float) (_formbasefont));
_editselfdeftext3.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editselfdeftext3.setText(BA.ObjectToCharSequence(""));
_editselfdeftext3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editselfdeftext3.getObject()),_formbasex2,(int) (_formbaserow*36),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_editselfdefname4.Initialize(ba,"EditSelfDefName4");
_editselfdefname4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editselfdefname4.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editselfdefname4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editselfdefname4.setTextSize((float) (_formbasefont));
_editselfdefname4.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editselfdefname4.setText(BA.ObjectToCharSequence("Letzter Kontakt: "));
_editselfdefname4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editselfdefname4.getObject()),_formbasex1,(int) (_formbaserow*37),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editselfdeftext4.Initialize(ba,"EditSelfDefText4");
_editselfdeftext4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editselfdeftext4.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editselfdeftext4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editselfdeftext4.setTextSize((float) (_formbasefont));
_editselfdeftext4.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editselfdeftext4.setText(BA.ObjectToCharSequence(""));
_editselfdeftext4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editselfdeftext4.getObject()),_formbasex2,(int) (_formbaserow*37),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_editselfdefname5.Initialize(ba,"EditSelfDefName5");
_editselfdefname5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editselfdefname5.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editselfdefname5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editselfdefname5.setTextSize((float) (_formbasefont));
_editselfdefname5.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editselfdefname5.setText(BA.ObjectToCharSequence("Bemerkung: "));
_editselfdefname5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editselfdefname5.getObject()),_formbasex1,(int) (_formbaserow*38),(int) (_formbasex2-2),(int) (_formbaserow-2));
_editselfdeftext5.Initialize(ba,"EditSelfDefText5");
_editselfdeftext5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editselfdeftext5.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editselfdeftext5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editselfdeftext5.setTextSize((float) (_formbasefont));
_editselfdeftext5.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_editselfdeftext5.setText(BA.ObjectToCharSequence(""));
_editselfdeftext5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_pnldetailsedit.AddView((android.view.View)(_editselfdeftext5.getObject()),_formbasex2,(int) (_formbaserow*38),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_formbasex2),(int) (_formbaserow-2));
_labelbemerkungen.Initialize(ba,"LabelBEMERKUNGEN");
_labelbemerkungen.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_labelbemerkungen.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (224),(int) (224),(int) (224)));
_labelbemerkungen.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_labelbemerkungen.setTextSize((float) (_formbasefont));
_labelbemerkungen.setText(BA.ObjectToCharSequence("  BEMERKUNGEN"));
_labelbemerkungen.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ref.Target = (Object)(_labelbemerkungen.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_pnldetailsedit.AddView((android.view.View)(_labelbemerkungen.getObject()),_formbasex1,(int) (_formbaserow*39),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)),(int) (_formbaserow-2));
_editdescription.Initialize(ba,"EditDescription");
_editdescription.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_editdescription.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (227),(int) (242),(int) (253)));
_editdescription.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
_editdescription.setTextSize((float) (_formbasefont));
// The only multi-line input in the form; every other edit is single-line.
_editdescription.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_editdescription.setText(BA.ObjectToCharSequence(""));
// Top-left gravity so the text starts at the top of its three-row box rather than in its vertical
// middle.
_editdescription.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
// Starts at row 40, spans the full width from x = 0, and is three rows tall minus the 2 px gap.
_pnldetailsedit.AddView((android.view.View)(_editdescription.getObject()),_formbasex1,(int) (_formbaserow*40),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)),(int) (_formbaserow*3-2));
// Total inner height: rows 0 to 39 plus the three description rows, 43 rows in all. With a 56 px
// row this is 2408 px, which the scroll view scrolls through.
_pnldetailsedit.setHeight((int) (_formbaserow*43));
return "";
}

    public boolean _isvisible() throws Exception {
        // Serves as the guard for _show and _hide: _show acts only when this is false, _hide only
        // when it is true.
        return _paneldetailsedit.getVisible();
    }

    public String _labelbirthdate_click() throws Exception {
        // Opens a date picker for the birth-date label and writes the chosen date back to it;
        // cancelling leaves the label unchanged.
        LabelWrapper label = new LabelWrapper();
        InputDialog.DateDialog dialog = new InputDialog.DateDialog();
        // The label is taken from the event sender rather than from _labelbirthdate, so the
        // handler acts on whichever label raised the click.
        label.setObject((TextView) Common.Sender(this.ba));
        // Sets the global DateTime format that both DateParse below and DateTime.Date in the
        // result line use, so the label is read and written as dd.MM.yyyy.
        DateTime.setDateFormat("dd.MM.yyyy");
        // Loaded and picked dates are shown with two leading spaces (see _loaddetailseditdata and
        // the date picker below). The trim removes them so DateParse sees only "dd.MM.yyyy".
        String dateText = label.getText().trim();
        if (dateText.equals("")) {
            // No date yet, so the dialog opens at the current date.
            dialog.setDateTicks(DateTime.getNow());
        } else {
            try {
                dialog.setDateTicks(DateTime.DateParse(dateText));
            } catch (Exception e) {
                // unparsable label text: fall back to today
                this.ba.setLastException(e);
                dialog.setDateTicks(DateTime.getNow());
            }
        }
        // Shows the picker without the calendar view.
        dialog.setShowCalendar(false);
        int result = dialog.Show("", "Geburtsdatum", "OK", "", "Abbrechen", this.ba, (Bitmap) Common.Null);
        // Only the positive response changes the label; any other result returns with the text as
        // it was.
        if (result == DialogResponse.POSITIVE) {
            // Writes two spaces followed by the date as dd.MM.yyyy. The save passes that text,
            // spaces included, to StringToSQLDate.
            label.setText(BA.ObjectToCharSequence("  " + DateTime.Date(dialog.getDateTicks())));
        }
        return "";
    }

    public String _loaddetailseditdata() throws Exception {
        // With an empty ID nothing is loaded, and the defaults from
        // _initializedetailseditcomponents stay in place.
        if (!_editcontactid.equals("")) {
            SQL.CursorWrapper cursor = new SQL.CursorWrapper();
            // The ID is bound as a query parameter rather than joined into the SQL text.
            cursor.setObject(globalcodes._tpsql.ExecQuery2("SELECT * FROM Contacts Where Contact_ID=?",
                    new String[] { _editcontactid }));
            // When no row matches, no field changes and the form keeps its defaults, even though
            // the title already reads as an edit.
            if (cursor.getRowCount() > 0) {
                // Only the first matching row is read.
                cursor.setPosition(0);
                // header colour shows whether the contact is active
                if (cursor.GetInt("Activ") == 1) {
                    // The same Activ value also drives the checkbox below, so the toolbar colour
                    // and the box always agree for a loaded row.
                    _paneldetailsedittop.setColor(Colors.RGB(61, 107, 156));
                } else {
                    _paneldetailsedittop.setColor(Colors.RGB(122, 122, 122));
                }
                _editidnr.setText(BA.ObjectToCharSequence(cursor.GetString("IDNr")));
                if (cursor.GetInt("Activ") == 1) {
                    _checkboxactiv.setChecked(true);
                } else {
                    _checkboxactiv.setChecked(false);
                }
                // stored codes map to spinner indices; unknown codes select the first entry
                switch (BA.switchObjectToInt(cursor.GetInt("Category"), 1, 2, 3)) {
                    // switchObjectToInt returns the position of the value among 1, 2, 3, or -1 if
                    // it matches none. Example: a stored Category of 2 is position 1 and selects
                    // index 2, Geschäftlich; a stored 0 or 7 matches nothing and selects index 0.
                    case 0:
                        _spinnercategory.setSelectedIndex(1);
                        break;
                    case 1:
                        _spinnercategory.setSelectedIndex(2);
                        break;
                    case 2:
                        _spinnercategory.setSelectedIndex(3);
                        break;
                    default:
                        _spinnercategory.setSelectedIndex(0);
                        break;
                }
                // Only a stored 1 selects Wichtig; 0 or any other number shows Normal.
                if (cursor.GetInt("Priority") == 1) {
                    _spinnerpriority.setSelectedIndex(1);
                } else {
                    _spinnerpriority.setSelectedIndex(0);
                }
                // globalcodes turns the stored Group_ID into a position in _grouplist, which is
                // also the spinner position because the spinner was filled in list order.
                _spinnergroup.setSelectedIndex(globalcodes._getgrouplistindexfromid(ba, cursor.GetString("Group_ID")));
                _editfirma.setText(BA.ObjectToCharSequence(cursor.GetString("Firma")));
                _editfirstname.setText(BA.ObjectToCharSequence(cursor.GetString("FirstName")));
                _editlastname.setText(BA.ObjectToCharSequence(cursor.GetString("LastName")));
                _editsalut.setText(BA.ObjectToCharSequence(cursor.GetString("Salut")));
                _edittitle.setText(BA.ObjectToCharSequence(cursor.GetString("Title")));
                _editsalutation.setText(BA.ObjectToCharSequence(cursor.GetString("Salutation")));
                _editstreet.setText(BA.ObjectToCharSequence(cursor.GetString("Street")));
                _editplz.setText(BA.ObjectToCharSequence(cursor.GetString("PLZ")));
                _editplace.setText(BA.ObjectToCharSequence(cursor.GetString("Place")));
                _editstate.setText(BA.ObjectToCharSequence(cursor.GetString("State")));
                _editcountry.setText(BA.ObjectToCharSequence(cursor.GetString("Country")));
                // A NULL BirthDate leaves the label empty. Otherwise the SQL date is converted for
                // display and prefixed with two spaces, matching what the date dialog writes.
                if (cursor.GetString("BirthDate") == null) {
                    _labelbirthdate.setText(BA.ObjectToCharSequence(""));
                } else {
                    _labelbirthdate.setText(BA.ObjectToCharSequence("  "
                            + globalcodes._sqldatetostring(ba, cursor.GetString("BirthDate"))));
                }
                _editbirthname.setText(BA.ObjectToCharSequence(cursor.GetString("BirthName")));
                // Stored MariStat 1 to 4 select indices 1 to 4. Example: 3 is position 2 in the
                // list and selects index 3, verwitwet; any other value selects the dash.
                switch (BA.switchObjectToInt(cursor.GetInt("MariStat"), 1, 2, 3, 4)) {
                    case 0:
                        _spinnermaristat.setSelectedIndex(1);
                        break;
                    case 1:
                        _spinnermaristat.setSelectedIndex(2);
                        break;
                    case 2:
                        _spinnermaristat.setSelectedIndex(3);
                        break;
                    case 3:
                        _spinnermaristat.setSelectedIndex(4);
                        break;
                    default:
                        _spinnermaristat.setSelectedIndex(0);
                        break;
                }
                _editnational.setText(BA.ObjectToCharSequence(cursor.GetString("National")));
                // Confession codes 1 to 5 map to the same indices. Example: 5 is position 4 in the
                // list and selects index 5, Atheist.
                switch (BA.switchObjectToInt(cursor.GetInt("Confession"), 1, 2, 3, 4, 5)) {
                    case 0:
                        _spinnerconfession.setSelectedIndex(1);
                        break;
                    case 1:
                        _spinnerconfession.setSelectedIndex(2);
                        break;
                    case 2:
                        _spinnerconfession.setSelectedIndex(3);
                        break;
                    case 3:
                        _spinnerconfession.setSelectedIndex(4);
                        break;
                    case 4:
                        _spinnerconfession.setSelectedIndex(5);
                        break;
                    default:
                        _spinnerconfession.setSelectedIndex(0);
                        break;
                }
                _editjob.setText(BA.ObjectToCharSequence(cursor.GetString("Job")));
                // Captions load as stored and replace the defaults, so a caption saved without its
                // colon comes back without one.
                _edittelname1.setText(BA.ObjectToCharSequence(cursor.GetString("TelName1")));
                _edittelnumber1.setText(BA.ObjectToCharSequence(cursor.GetString("TelNumber1")));
                _edittelname2.setText(BA.ObjectToCharSequence(cursor.GetString("TelName2")));
                _edittelnumber2.setText(BA.ObjectToCharSequence(cursor.GetString("TelNumber2")));
                _edittelname3.setText(BA.ObjectToCharSequence(cursor.GetString("TelName3")));
                _edittelnumber3.setText(BA.ObjectToCharSequence(cursor.GetString("TelNumber3")));
                _edittelname4.setText(BA.ObjectToCharSequence(cursor.GetString("TelName4")));
                _edittelnumber4.setText(BA.ObjectToCharSequence(cursor.GetString("TelNumber4")));
                _edittelname5.setText(BA.ObjectToCharSequence(cursor.GetString("TelName5")));
                _edittelnumber5.setText(BA.ObjectToCharSequence(cursor.GetString("TelNumber5")));
                _editemail.setText(BA.ObjectToCharSequence(cursor.GetString("EMail")));
                _editwebsite.setText(BA.ObjectToCharSequence(cursor.GetString("Website")));
                // Self-defined names come back as stored, normally with the colon the save added.
                _editselfdefname1.setText(BA.ObjectToCharSequence(cursor.GetString("SelfDefName1")));
                _editselfdeftext1.setText(BA.ObjectToCharSequence(cursor.GetString("SelfDefText1")));
                _editselfdefname2.setText(BA.ObjectToCharSequence(cursor.GetString("SelfDefName2")));
                _editselfdeftext2.setText(BA.ObjectToCharSequence(cursor.GetString("SelfDefText2")));
                _editselfdefname3.setText(BA.ObjectToCharSequence(cursor.GetString("SelfDefName3")));
                _editselfdeftext3.setText(BA.ObjectToCharSequence(cursor.GetString("SelfDefText3")));
                _editselfdefname4.setText(BA.ObjectToCharSequence(cursor.GetString("SelfDefName4")));
                _editselfdeftext4.setText(BA.ObjectToCharSequence(cursor.GetString("SelfDefText4")));
                _editselfdefname5.setText(BA.ObjectToCharSequence(cursor.GetString("SelfDefName5")));
                _editselfdeftext5.setText(BA.ObjectToCharSequence(cursor.GetString("SelfDefText5")));
                _editdescription.setText(BA.ObjectToCharSequence(cursor.GetString("Description")));
            }
            // The cursor is closed whether or not a row was found.
            cursor.Close();
        }
        return "";
    }

    public String _paneldetailsedittop_click() throws Exception {
        // Handles clicks on the toolbar panel and returns without doing anything.
        return "";
    }

    public String _show(String contactId) throws Exception {
        // Ignored while the editor is visible, including during the fade-out, so a second call
        // cannot reload the form while it is still on screen.
        if (!_isvisible()) {
            _paneldetailsedit.BringToFront();
            // The ID is trimmed, so an ID made only of spaces counts as empty and opens a new
            // contact.
            _editcontactid = contactId.trim();
            // The rebuild must come before filling: it resets every field and the scroll position,
            // and the load or the defaults below then write into the new views.
            _initializedetailseditcomponents();
            // an empty id means a new contact is created
            if (_editcontactid.equals("")) {
                _labeldetailsedittitle.setText(BA.ObjectToCharSequence(" Neuer Kontakt"));
                // A new contact's IDNr is proposed as the highest stored IDNr plus one. The field
                // stays editable, and the save stores whatever it then contains.
                _editidnr.setText(BA.ObjectToCharSequence(_createnewidnr()));
                // The group spinner starts on globalcodes._activegroupid, so a new contact is
                // placed in the group currently active there unless the user changes it.
                _spinnergroup.setSelectedIndex(globalcodes._getgrouplistindexfromid(this.ba, globalcodes._activegroupid));
            } else {
                _labeldetailsedittitle.setText(BA.ObjectToCharSequence(" Kontaktdaten bearbeiten"));
                _loaddetailseditdata();
            }
            // Made visible just before the fade-in starts, so the animation runs on a shown panel.
            _paneldetailsedit.setVisible(true);
            _ainanimation.Start(_paneldetailsedit.getObject());
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender so that Common.Sender can return it inside event subs such as
        // _labelbirthdate_click. It then reports SubNotFound for every name, so this method itself
        // dispatches no sub.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
