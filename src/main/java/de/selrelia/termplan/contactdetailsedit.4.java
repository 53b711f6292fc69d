package de.selrelia.termplan;

import android.graphics.Bitmap;
import android.widget.TextView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Edit form for a single contact row in the Contacts table. An empty _editcontactid means a new
 * contact is being created.
 */
public class contactdetailsedit extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _paneldetailsedit = null;
    public PanelWrapper _paneldetailsedittop = null;
    public LabelWrapper _labeldetailsedittitle = null;
    public String _editcontactid = "";
    public AnimationWrapper _ainanimation = null;
    public EditTextWrapper _editidnr = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkboxactiv = null;
    public SpinnerWrapper _spinnercategory = null;
    public SpinnerWrapper _spinnerpriority = null;
    public SpinnerWrapper _spinnergroup = null;
    public EditTextWrapper _editfirma = null;
    public EditTextWrapper _editsalut = null;
    public EditTextWrapper _edittitle = null;
    public EditTextWrapper _editsalutation = null;
    public EditTextWrapper _editfirstname = null;
    public EditTextWrapper _editlastname = null;
    public EditTextWrapper _editstreet = null;
    public EditTextWrapper _editplz = null;
    public EditTextWrapper _editplace = null;
    public EditTextWrapper _editstate = null;
    public EditTextWrapper _editcountry = null;
    public LabelWrapper _labelbirthdate = null;
    public EditTextWrapper _editbirthname = null;
    public SpinnerWrapper _spinnermaristat = null;
    public EditTextWrapper _editnational = null;
    public SpinnerWrapper _spinnerconfession = null;
    public EditTextWrapper _editjob = null;
    public EditTextWrapper _edittelname1 = null;
    public EditTextWrapper _edittelnumber1 = null;
    public EditTextWrapper _edittelname2 = null;
    public EditTextWrapper _edittelnumber2 = null;
    public EditTextWrapper _edittelname3 = null;
    public EditTextWrapper _edittelnumber3 = null;
    public EditTextWrapper _edittelname4 = null;
    public EditTextWrapper _edittelnumber4 = null;
    public EditTextWrapper _edittelname5 = null;
    public EditTextWrapper _edittelnumber5 = null;
    public EditTextWrapper _editemail = null;
    public EditTextWrapper _editwebsite = null;
    public EditTextWrapper _editselfdefname1 = null;
    public EditTextWrapper _editselfdeftext1 = null;
    public EditTextWrapper _editselfdefname2 = null;
    public EditTextWrapper _editselfdeftext2 = null;
    public EditTextWrapper _editselfdefname3 = null;
    public EditTextWrapper _editselfdeftext3 = null;
    public EditTextWrapper _editselfdefname4 = null;
    public EditTextWrapper _editselfdeftext4 = null;
    public EditTextWrapper _editselfdefname5 = null;
    public EditTextWrapper _editselfdeftext5 = null;
    public EditTextWrapper _editdescription = null;
    public globalcodes _globalcodes = null;

    /**
     * Visibility of the main panel is the only "open" state. _show relies on it to ignore repeated
     * calls.
     */
    public boolean _isvisible() throws Exception {
        return _paneldetailsedit.getVisible();
    }

    public String _labelbirthdate_click() throws Exception {
        LabelWrapper label = new LabelWrapper();
        InputDialog.DateDialog dialog = new InputDialog.DateDialog();
        label.setObject((TextView) Common.Sender(this.ba));
        // DateTime.setDateFormat is a global setting. It must be set before DateParse here and
        // before DateTime.Date below, and it stays in force for every later date call in the app.
        DateTime.setDateFormat("dd.MM.yyyy");
        // Loaded and picked dates are shown with two leading spaces (see lines 99 and 158). The
        // trim removes them so DateParse sees only "dd.MM.yyyy".
        String dateText = label.getText().trim();
        // An empty label means no birth date is stored. The picker then starts at the current
        // date.
        if (dateText.equals("")) {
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
        dialog.setShowCalendar(false);
        // Only a POSITIVE response changes the label. Cancel or dismiss leaves the previous text,
        // including an empty one.
        int result = dialog.Show("", "Geburtsdatum", "OK", "", "Abbrechen", this.ba, (Bitmap) Common.Null);
        if (result == DialogResponse.POSITIVE) {
            // The two-space prefix matches the format used when loading, so the label looks the
            // same however the date was set.
            label.setText(BA.ObjectToCharSequence("  " + DateTime.Date(dialog.getDateTicks())));
        }
        return "";
    }

    public String _loaddetailseditdata() throws Exception {
        // With an empty id nothing is queried, so the fields keep whatever the initialisation left
        // in them.
        if (!_editcontactid.equals("")) {
            SQL.CursorWrapper cursor = new SQL.CursorWrapper();
            cursor.setObject(globalcodes._tpsql.ExecQuery2("SELECT * FROM Contacts Where Contact_ID=?",
                    new String[] { _editcontactid }));
            // If no row matches the id, the form keeps its initialised values, but the cursor is
            // still closed below.
            if (cursor.getRowCount() > 0) {
                cursor.setPosition(0);
                // header colour shows whether the contact is active
                if (cursor.GetInt("Activ") == 1) {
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
                // Only priority code 1 selects the second entry. Every other stored value shows as
                // the first.
                if (cursor.GetInt("Priority") == 1) {
                    _spinnerpriority.setSelectedIndex(1);
                } else {
                    _spinnerpriority.setSelectedIndex(0);
                }
                // The spinner position comes from the stored group id, not the raw value. Changing
                // the group list order changes which index is chosen.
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
                // A NULL birth date leaves the label empty. The click handler then opens the
                // picker at today's date instead of failing to parse.
                if (cursor.GetString("BirthDate") == null) {
                    _labelbirthdate.setText(BA.ObjectToCharSequence(""));
                } else {
                    _labelbirthdate.setText(BA.ObjectToCharSequence("  "
                            + globalcodes._sqldatetostring(ba, cursor.GetString("BirthDate"))));
                }
                _editbirthname.setText(BA.ObjectToCharSequence(cursor.GetString("BirthName")));
                // The same mapping as Category: marital status codes 1 to 4 go to indices 1 to 4,
                // and anything else goes to 0.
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
                // Confession codes 1 to 5 go to indices 1 to 5, and unknown codes go to 0.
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
        return "";
    }

    public String _show(String contactId) throws Exception {
        // A call while the panel is already visible does nothing. The id and field contents of the
        // open form stay unchanged.
        if (!_isvisible()) {
            _paneldetailsedit.BringToFront();
            // The id is trimmed before both the emptiness check and the query, so a blank id
            // counts as a new contact. A null contactId throws here.
            _editcontactid = contactId.trim();
            // Components are initialised before any data is filled in, so the loaded or default
            // values are not overwritten afterwards.
            _initializedetailseditcomponents();
            // an empty id means a new contact is created
            if (_editcontactid.equals("")) {
                _labeldetailsedittitle.setText(BA.ObjectToCharSequence(" Neuer Kontakt"));
                // A new contact gets a freshly generated IDNr and starts in the currently active
                // group.
                _editidnr.setText(BA.ObjectToCharSequence(_createnewidnr()));
                _spinnergroup.setSelectedIndex(globalcodes._getgrouplistindexfromid(this.ba, globalcodes._activegroupid));
            } else {
                _labeldetailsedittitle.setText(BA.ObjectToCharSequence(" Kontaktdaten bearbeiten"));
                _loaddetailseditdata();
            }
            // The panel is made visible before the animation starts, so the animation runs on a
            // shown view.
            _paneldetailsedit.setVisible(true);
            _ainanimation.Start(_paneldetailsedit.getObject());
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored so that Common.Sender works inside event handlers such as the
        // birth-date click. No sub is dispatched by name here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
