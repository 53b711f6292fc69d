package de.selrelia.termplan;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

/**
 * Edit panel for one contact; an empty editContactID means a new contact is being created,
 * otherwise that contact's row is edited.
 */
public class contactdetailsedit extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	   /**
	    * Method table shared by all instances; the first instance to initialize fills it and later
	    * instances reuse it.
	    */
	   private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	public Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _paneldetailsedit = null;
	public anywheresoftware.b4a.objects.PanelWrapper _paneldetailsedittop = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _buttondetailseditsave = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _buttondetailseditback = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labeldetailsedittitle = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewdetailsedit = null;
	public Object _amodule = null;
	public String _aeventname = "";
	public anywheresoftware.b4a.objects.IME _ime1 = null;
	public String _editcontactid = "";
	public anywheresoftware.b4a.objects.AnimationWrapper _ainanimation = null;
	public anywheresoftware.b4a.objects.AnimationWrapper _aoutanimation = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelidnr = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editidnr = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelactiv = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxactiv = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelcategory = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnercategory = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelpriority = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerpriority = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelgroup = null;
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
	public anywheresoftware.b4a.objects.LabelWrapper _labelbirthdate = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelbirthname = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editbirthname = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelmaristat = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnermaristat = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelnational = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editnational = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelconfession = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerconfession = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labeljob = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _editjob = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelkommunikation = null;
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
	public anywheresoftware.b4a.objects.EditTextWrapper _editdescription = null;
	public dateutils _dateutils = null;
	public de.selrelia.termplan.main _main = null;
	public de.selrelia.termplan.globalcodes _globalcodes = null;
	public de.selrelia.termplan.holidays _holidays = null;
	public de.selrelia.termplan.starter _starter = null;

/**
 * Builds the BA only once per instance, then runs class_globals so every view and field gets its
 * initial value.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "de.selrelia.termplan.contactdetailsedit");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    // In shell mode class_globals is reached through reflection, otherwise it is raised as an
    // event; both paths run the same Sub.
    if (BA.isShellModeRuntimeCheck(ba)) this.getClass().getMethod("_class_globals", contactdetailsedit.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

	/**
	 * Reacts only to action 1 (finger lifted), so a press alone neither fires the click callback
	 * nor closes the panel.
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
 * Views are removed when the out-animation ends rather than when hide starts, so the content stays
 * visible while it animates away.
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
public String  _buttondetailseditback_click() throws Exception{
 //BA.debugLine="Private Sub buttonDetailsEditBack_Click";
 //BA.debugLine="hide";
_hide();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Validates the form, normalizes labels, then writes one INSERT or UPDATE for Contacts and
 * notifies main on success.
 */
public String  _buttondetailseditsave_click() throws Exception{
// The new-or-edit decision is taken here, before CreateNewID overwrites editContactID, so the
// later notification branch still knows which case ran.
int _updateaddednew = 0;
String _activ = "";
String _groupid = "";
int _category = 0;
int _priority = 0;
int _maristat = 0;
int _confession = 0;
String _datestring = "";
String _temp = "";
String _datetimestring = "";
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
_updateaddednew = 1;}
else {
_updateaddednew = 0;};
 //BA.debugLine="Dim activ As String = \"0\"";
_activ = "0";
 //BA.debugLine="If checkBoxActiv.Checked Then activ = \"1\"";
if (_checkboxactiv.getChecked()) { 
_activ = "1";};
 //BA.debugLine="Dim groupID As String = globalCodes.GetGroupIDFro";
_groupid = _globalcodes._getgroupidfromlist(ba,_spinnergroup.getSelectedIndex());
 //BA.debugLine="Dim category As Int = spinnerCategory.SelectedInd";
_category = _spinnercategory.getSelectedIndex();
 //BA.debugLine="If category < 0 Then category = 0";
if (_category<0) { 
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
// Only one trailing colon is dropped, e.g. "Mobil::" becomes "Mobil:". When there is no colon the
// field keeps its untrimmed text.
_edittelname1.setText(BA.ObjectToCharSequence(_temp.substring((int) (0),(int) (_temp.length()-1))));};
 //BA.debugLine="temp = editTelName2.Text.Trim";
_temp = _edittelname2.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) > -1 Then editT";
if (_temp.indexOf(":",(int) (_temp.length()-1))>-1) { 
_edittelname2.setText(BA.ObjectToCharSequence(_temp.substring((int) (0),(int) (_temp.length()-1))));};
 //BA.debugLine="temp = editTelName3.Text.Trim";
_temp = _edittelname3.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) > -1 Then editT";
if (_temp.indexOf(":",(int) (_temp.length()-1))>-1) { 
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
_editselfdefname1.setText(BA.ObjectToCharSequence(_temp+":"));};
 //BA.debugLine="temp = editSelfDefName2.Text.Trim";
_temp = _editselfdefname2.getText().trim();
 //BA.debugLine="If temp.IndexOf(\":\", temp.Length - 1) = -1 Then edit";
if (_temp.indexOf(":",(int) (_temp.length()-1))==-1) { 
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
// Runs after the text fields were normalized above, so the stored labels match what the user now
// sees.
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
			// main.
			ba.setLastException(e); //BA.debugLine="Msgbox(\"Kontaktdaten wurden nicht gespeichert!\"";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Kontaktdaten wurden nicht gespeichert!"),BA.ObjectToCharSequence("Fehler"),ba);
 };
 };
 //BA.debugLine="End Sub";
return "";
}
}
