package de.selrelia.termplan;
import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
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

/**
 * Editor screen for one contact: a full-screen panel with a toolbar (back button, title, save
 * button) over a scroll view holding the input fields. The panel is built hidden and is shown and
 * hidden with 200 ms alpha fades.
 */
public class contactdetailsedit extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _paneldetailsedit = null;
    public PanelWrapper _paneldetailsedittop = null;
    public ButtonWrapper _buttondetailseditsave = null;
    public ButtonWrapper _buttondetailseditback = null;
    public LabelWrapper _labeldetailsedittitle = null;
    public ScrollViewWrapper _scrollviewdetailsedit = null;
    public Object _amodule = null;
    public String _aeventname = "";
    public IME _ime1 = null;
    public String _editcontactid = "";
    public AnimationWrapper _ainanimation = null;
    public AnimationWrapper _aoutanimation = null;
    public LabelWrapper _labelidnr = null;
    public EditTextWrapper _editidnr = null;
    public LabelWrapper _labelactiv = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkboxactiv = null;
    public LabelWrapper _labelcategory = null;
    public SpinnerWrapper _spinnercategory = null;
    public LabelWrapper _labelpriority = null;
    public SpinnerWrapper _spinnerpriority = null;
    public LabelWrapper _labelgroup = null;
    public SpinnerWrapper _spinnergroup = null;
    public LabelWrapper _labelstammdaten = null;
    public LabelWrapper _labelfirma = null;
    public EditTextWrapper _editfirma = null;
    public LabelWrapper _labelsalut = null;
    public EditTextWrapper _editsalut = null;
    public LabelWrapper _labeltitle = null;
    public EditTextWrapper _edittitle = null;
    public LabelWrapper _labelsalutation = null;
    public EditTextWrapper _editsalutation = null;
    public LabelWrapper _labelfirstname = null;
    public EditTextWrapper _editfirstname = null;
    public LabelWrapper _labellastname = null;
    public EditTextWrapper _editlastname = null;
    public LabelWrapper _labeladressdaten = null;
    public LabelWrapper _labelstreet = null;
    public EditTextWrapper _editstreet = null;
    public LabelWrapper _labelplz = null;
    public EditTextWrapper _editplz = null;
    public LabelWrapper _labelplace = null;
    public EditTextWrapper _editplace = null;
    public LabelWrapper _labelstate = null;
    public EditTextWrapper _editstate = null;
    public LabelWrapper _labelcountry = null;
    public EditTextWrapper _editcountry = null;
    public LabelWrapper _labelangaben = null;
    public LabelWrapper _labelbirthdatecaption = null;
    public LabelWrapper _labelbirthdate = null;
    public LabelWrapper _labelbirthname = null;
    public EditTextWrapper _editbirthname = null;
    public LabelWrapper _labelmaristat = null;
    public SpinnerWrapper _spinnermaristat = null;
    public LabelWrapper _labelnational = null;
    public EditTextWrapper _editnational = null;
    public LabelWrapper _labelconfession = null;
    public SpinnerWrapper _spinnerconfession = null;
    public LabelWrapper _labeljob = null;
    public EditTextWrapper _editjob = null;
    public LabelWrapper _labelkommunikation = null;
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
    public LabelWrapper _labelemail = null;
    public EditTextWrapper _editemail = null;
    public LabelWrapper _labelwebsite = null;
    public EditTextWrapper _editwebsite = null;
    public LabelWrapper _labelkundendaten = null;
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
    public LabelWrapper _labelbemerkungen = null;
    public EditTextWrapper _editdescription = null;
    public globalcodes _globalcodes = null;

    public String _class_globals() throws Exception {
        _paneldetailsedit = new PanelWrapper();
        _paneldetailsedittop = new PanelWrapper();
        _buttondetailseditsave = new ButtonWrapper();
        _buttondetailseditback = new ButtonWrapper();
        _labeldetailsedittitle = new LabelWrapper();
        _scrollviewdetailsedit = new ScrollViewWrapper();
        _amodule = new Object();
        _aeventname = "";
        _ime1 = new IME();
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
        // MAX(IDNr) + 1 is computed by SQLite, so IDNr values stored as zero-padded text like
        // "000041" are read as the number 41 and give 42. On an empty table MAX is NULL, so the
        // sum is NULL and the query still returns one row.
        cursor.setObject(globalcodes._tpsql.ExecQuery("SELECT MAX(IDNr) + 1 AS NewIDNr FROM Contacts"));
        String newIdNr;
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            // GetInt on a NULL column yields 0, which is why an empty Contacts table lands on the
            // zero check below rather than in the else branch.
            newIdNr = BA.NumberToString(cursor.GetInt("NewIDNr"));
            // Both 0 (empty table) and an empty string map to the first number, 1, so numbering
            // starts at 000001.
            if (newIdNr.equals(BA.NumberToString(0)) || newIdNr.trim().equals("")) {
                newIdNr = "1";
            }
            // Left-pads to six characters, e.g. 42 becomes "000042". Numbers of seven or more
            // digits are returned unpadded and unshortened.
            while (newIdNr.length() < 6) {
                newIdNr = "0" + newIdNr;
            }
        } else {
            newIdNr = "000001";
        }
        // The cursor is closed on both branches before returning. Any exception thrown above skips
        // this close.
        cursor.Close();
        return newIdNr;
    }

    /**
     * Hides only when the panel is visible, so repeated calls do not replay the fade-out. The
     * keyboard is dismissed first so it does not stay over the fading panel.
     */
    public String _hide() throws Exception {
        if (_isvisible()) {
            _ime1.HideKeyboard(ba);
            // The out-animation only fades the view's alpha from 1 to 0. Any visibility change
            // happens when the "aOutAnimation" event is handled, not here.
            _aoutanimation.Start(_paneldetailsedit.getObject());
        }
        return "";
    }

    /**
     * The event name and module are stored so events can be raised back to the caller. extra1 and
     * extra2 are not read here.
     */
    public String _initialize(BA ba, ActivityWrapper activity, Object module, String eventName, int extra1, int extra2) throws Exception {
        // This must run first: every Initialize call below passes this.ba, which innerInitialize
        // sets.
        innerInitialize(ba);
        _amodule = module;
        _aeventname = eventName;
        _paneldetailsedit.Initialize(this.ba, "PanelDetailsEdit");
        _paneldetailsedittop.Initialize(this.ba, "PanelDetailsEditTop");
        // The scroll view's inner height equals the screen height minus the toolbar, matching the
        // height the view is given at line 258.
        _scrollviewdetailsedit.Initialize(this.ba, Common.PerYToCurrent(100.0F, this.ba) - globalcodes._toobarheight);
        _buttondetailseditsave.Initialize(this.ba, "ButtonDetailsEditSave");
        _buttondetailseditback.Initialize(this.ba, "ButtonDetailsEditBack");
        _labeldetailsedittitle.Initialize(this.ba, "LabelDetailsEditTitle");
        // Fades run from fully transparent to fully opaque (and the reverse below) over 200 ms and
        // play once. The event names "aInAnimation" and "aOutAnimation" route their end events to
        // handlers with those prefixes.
        _ainanimation.InitializeAlpha(this.ba, "aInAnimation", 0.0F, 1.0F);
        _ainanimation.setDuration(200L);
        _ainanimation.setRepeatCount(0);
        _aoutanimation.InitializeAlpha(this.ba, "aOutAnimation", 1.0F, 0.0F);
        _aoutanimation.setDuration(200L);
        _aoutanimation.setRepeatCount(0);

        View panelView = _paneldetailsedit.getObject();
        // The panel covers the whole activity at 100%x by 100%y. It is added to the activity
        // before its children, and each child's size is set relative to it.
        activity.AddView(panelView, 0, 0, Common.PerXToCurrent(100.0F, this.ba), Common.PerYToCurrent(100.0F, this.ba));
        _paneldetailsedit.setColor(Colors.RGB(250, 250, 250));

        _paneldetailsedit.AddView(_paneldetailsedittop.getObject(), 0, 0, Common.PerXToCurrent(100.0F, this.ba), globalcodes._toobarheight);
        _paneldetailsedittop.setColor(Colors.RGB(61, 107, 156));

        // The scroll view starts directly below the toolbar and fills the rest of the height, so
        // the two do not overlap.
        _paneldetailsedit.AddView(_scrollviewdetailsedit.getObject(), 0, globalcodes._toobarheight, Common.PerXToCurrent(100.0F, this.ba), Common.PerYToCurrent(100.0F, this.ba) - globalcodes._toobarheight);
        _scrollviewdetailsedit.setColor(Colors.RGB(176, 176, 176));

        globalcodes._setbuttonimages(this.ba, _buttondetailseditback, "back.png", "back_press.png");
        // The back button is a square toolbar-height cell at the far left. The save button takes
        // the matching cell at the far right (line 279).
        _paneldetailsedittop.AddView(_buttondetailseditback.getObject(), 0, 0, globalcodes._toobarheight, globalcodes._toobarheight);
        _buttondetailseditback.setTextColor(Colors.RGB(250, 250, 250));
        _buttondetailseditback.setTypeface(TypefaceWrapper.SANS_SERIF);
        _buttondetailseditback.setTextSize(14.0F);
        _buttondetailseditback.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
        // The buttons show images only. Setting the text to empty keeps any label from being drawn
        // over the icon.
        _buttondetailseditback.setText(BA.ObjectToCharSequence(""));

        // The title starts 1%x to the right of the back button. Its width is 98%x minus both
        // button cells, leaving about a 1%x gap before the save button. For example, with 100%x =
        // 1080 px and a 112 px toolbar: left = 112 + 10 = 122 and width = 1058 - 224 = 834, so the
        // title ends at 956, just before the save button at 968.
        int titleLeft = globalcodes._toobarheight + Common.PerXToCurrent(1.0F, this.ba);
        int titleWidth = Common.PerXToCurrent(98.0F, this.ba) - globalcodes._toobarheight * 2;
        _paneldetailsedittop.AddView(_labeldetailsedittitle.getObject(), titleLeft, 0, titleWidth, globalcodes._toobarheight);
        _labeldetailsedittitle.setTextColor(Colors.RGB(250, 250, 250));
        _labeldetailsedittitle.setTypeface(TypefaceWrapper.SANS_SERIF);
        _labeldetailsedittitle.setTextSize(globalcodes._toobartextsize);
        _labeldetailsedittitle.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
        // The leading space adds a little padding between the back button and the title text.
        _labeldetailsedittitle.setText(BA.ObjectToCharSequence(" Kontaktdaten bearbeiten"));

        globalcodes._setbuttonimages(this.ba, _buttondetailseditsave, "ok.png", "ok_press.png");
        _paneldetailsedittop.AddView(_buttondetailseditsave.getObject(), Common.PerXToCurrent(100.0F, this.ba) - globalcodes._toobarheight, 0, globalcodes._toobarheight, globalcodes._toobarheight);
        _buttondetailseditsave.setTextColor(Colors.RGB(250, 250, 250));
        _buttondetailseditsave.setTypeface(TypefaceWrapper.SANS_SERIF);
        _buttondetailseditsave.setTextSize(14.0F);
        _buttondetailseditsave.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
        _buttondetailseditsave.setText(BA.ObjectToCharSequence(""));

        // The IME object is replaced and the contact ID is reset so a re-initialised editor starts
        // with no contact selected.
        _ime1 = new IME();
        _editcontactid = "";
        // The field controls are created after the scroll view exists, since they are placed
        // inside it.
        _initializedetailseditcomponents();
        // The panel is hidden last so that all the layout above is complete before the editor is
        // first shown.
        _paneldetailsedit.setVisible(false);
        return "";
    }
}
