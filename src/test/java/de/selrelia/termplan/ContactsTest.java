/*
 * Drives the contacts screens through the UI under Robolectric and checks results both in the
 * shown views and in the SQLite tables, read back with Ui.count. Each test starts the app with
 * Ui.start, seeds rows through the contact helpers or direct SQL on globalcodes._tpsql, then opens
 * the contacts screen and acts by click, long click, menu item or dialog answer. Dialog answers
 * are set up before the action that raises the dialog, and the message is read afterwards. Started
 * activities are read back from the Robolectric shadow in launch order, and several tests check
 * that the row just saved or tapped gets the MARKED background.
 */
package de.selrelia.termplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.keywords.Common;

/** The contacts list, groups, search, sort, editing, details, documentation and contact documents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-port-xhdpi")
public class ContactsTest {
    /**
     * Background colour the tests expect on the row that was just saved or tapped, in the list,
     * the details and the documentation screen.
     */
    private static final int MARKED = 0xFFF0EB87;

    /** A contact as the edit form writes it; the street, phone number, mail and web address are fixed. */
    private static void contact(String id, String group, String idnr, int category, int priority, String first, String last,
            String place, String state, String birthDate) {
        // Fills every field the edit form writes; the company name is "Firma " plus the last name,
        // and the list and detail texts checked below rely on these fixed values.
        Ui.contact(id, first, last, "Group_ID", group, "IDNr", idnr, "Category", category, "Priority", priority, "Firma", "Firma " + last,
                "Street", "Hauptstr. 1", "PLZ", "12345", "Place", place, "State", state, "Country", "Deutschland", "BirthDate", birthDate,
                "TelName1", "Telefon", "TelNumber1", "030 1234", "EMail", "anna@example.de", "Website", "www.example.de");
    }

    private static void contact(String id, String group, String idnr, String first, String last) {
        // Defaults to category 1, priority 0, place and state Berlin and birth date 1980-05-17;
        // the detail tests read 17.05.1980 from this.
        contact(id, group, idnr, 1, 0, first, last, "Berlin", "Berlin", "1980-05-17");
    }

    private static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static List<String> shownNames(contactsmodul c) {
        List<String> names = new ArrayList<String>();
        // Collects the Name field of each entry in the module's data list, in list order, so
        // sorting is checked on the data the screen was built from.
        for (int i = 0; i < c._condatalist.getSize(); i++)
            names.add(((contactsmodul._condatatyp) c._condatalist.Get(i)).Name);
        return names;
    }

    private static Intent started(main m) {
        // Each call takes the next activity started since the previous call, so calling it once
        // per button click pairs each intent with its button; null means nothing was started.
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void listShowsTheContactsAndAGroupTapFiltersThem() throws Exception {
        main m = Ui.start();
        contact("CT000001", "GR000001", "000001", "Anna", "Zeller");
        contact("CT000002", "", "000002", "Bernd", "Adam");
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        assertTrue(c._isvisible());
        assertEquals("2 Kontakte vorhanden", c._labelstatus.getText());
        // Under the default settings a row shows IDNr, Firma, name, street, postcode with place,
        // country, phone and mail, each line with a leading space; no category, priority or state
        // line.
        String text = Ui.row(c._scrollviewcontacts.getPanel(), "Zeller").getText().toString();
        assertEquals(" IDNr. 000001\n Firma Zeller\n Zeller, Anna\n Hauptstr. 1\n 12345 Berlin\n Deutschland\n"
                + " Telefon: 030 1234\n E-Mail: anna@example.de", text);
        // With the default settings the row also carries a photo ImageView.
        assertNotNull(Ui.find(Ui.view(c._scrollviewcontacts.getPanel()), ImageView.class));

        Ui.click(Ui.withText(Ui.view(c._scrollviewgroups.getPanel()), " Familie"));
        // Tapping a group stores its ID as the shared active group and filters the list to its
        // contacts; the " -" row below clears the filter and both contacts return.
        assertEquals("GR000001", globalcodes._activegroupid);
        assertEquals("1 Kontakte vorhanden", c._labelstatus.getText());
        assertNull(Ui.row(c._scrollviewcontacts.getPanel(), "Adam"));
        Ui.click(Ui.withText(Ui.view(c._scrollviewgroups.getPanel()), " -"));
        assertEquals("2 Kontakte vorhanden", c._labelstatus.getText());
    }

    @Test
    public void listLinesFollowTheSettings() throws Exception {
        // StartSite 0, TextSize 1, ColorLines, Photo off, IDNr off, Kategorie on, Priorität on, Firma off, Bundesland on, ...
        Files.write(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "Setting.ini").toPath(),
                "0\n1\n1\n0\n0\n1\n1\n0\n1\n2\n0\n1\n1\n1\n1\n1\n1\n1\n0\n".getBytes());
        main m = Ui.start();
        // With this settings file, category 2 shows as Geschäftlich and priority 1 as Wichtig, the
        // state line Brandenburg appears, and the IDNr, Firma and photo lines are left out.
        contact("CT000001", "", "000001", 2, 1, "Anna", "Zeller", "Potsdam", "Brandenburg", "");
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        assertEquals(" Kategorie: Geschäftlich\n Priorität: Wichtig\n Zeller, Anna\n Hauptstr. 1\n 12345 Potsdam\n Brandenburg\n"
                + " Deutschland\n Telefon: 030 1234\n E-Mail: anna@example.de",
                Ui.row(c._scrollviewcontacts.getPanel(), "Zeller").getText().toString());
        // No ImageView at all, because the photo setting is off.
        assertNull(Ui.find(Ui.view(c._scrollviewcontacts.getPanel()), ImageView.class));
    }

    @Test
    public void groupIsCreatedWithItsColourEditedAndDeleted() throws Exception {
        main m = Ui.start();
        contact("CT000001", "GR000002", "000001", "Anna", "Zeller");
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        groupeditmodul g = c._groupedit;

        Ui.click(c._floatbuttonadd);
        assertTrue(g._isvisible());
        // The positive answer dismisses the empty-title dialog; the group count staying at 5 shows
        // nothing was stored.
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.click(g._buttongroupeditsave);
        assertEquals("Bitte einen Namen angeben!", Ui.dialogMessage());
        // Five groups exist before any is created, so the new group receives GR000006.
        assertEquals(5, Ui.count("SELECT COUNT(*) FROM Groups"));

        g._edittitle.setText("Kunden");
        // Picking the fourth cell of the colour grid must store the default hex colour at index 3,
        // as the query below checks.
        Ui.fill(GridLayout.class, grid -> grid.getChildAt(3).performClick());
        Ui.click(g._labelcolor);
        Ui.click(g._buttongroupeditsave);
        assertEquals("Gruppe wurde gespeichert", Ui.toast());
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Groups WHERE Group_ID='GR000006' AND Title='Kunden' AND Color=?",
                globalcodes._defaulthexcolors[3]));
        assertNotNull(Ui.withText(Ui.view(c._scrollviewgroups.getPanel()), " Kunden"));

        // A long click opens the group menu; Bearbeiten loads the title into the same edit form,
        // and saving keeps the existing ID GR000002 instead of creating a group.
        Ui.longClick(Ui.withText(Ui.view(c._scrollviewgroups.getPanel()), " Freunde"));
        Ui.clickItem(c._groupmenu._mlistview, "Bearbeiten");
        assertEquals("Freunde", g._edittitle.getText());
        g._edittitle.setText("Bekannte");
        Ui.click(g._buttongroupeditsave);
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Groups WHERE Group_ID='GR000002' AND Title='Bekannte'"));

        Ui.longClick(Ui.withText(Ui.view(c._scrollviewgroups.getPanel()), " Bekannte"));
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        // Deleting a group keeps its contacts but blanks their Group_ID, so the status count stays
        // at 1 and the group row disappears.
        Ui.clickItem(c._groupmenu._mlistview, "Entfernen");
        assertEquals("Gruppe löschen?", Ui.dialogMessage());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Groups WHERE Group_ID='GR000002'"));
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Contacts WHERE Contact_ID='CT000001' AND Group_ID=''"));
        assertNull(Ui.withText(Ui.view(c._scrollviewgroups.getPanel()), " Bekannte"));
        assertEquals("1 Kontakte vorhanden", c._labelstatus.getText());
    }

    @Test
    public void searchMarksTheMatchesAndScrollsOrSaysThereIsNone() throws Exception {
        main m = Ui.start();
        contact("CT000001", "", "000001", "Anna", "Zeller");
        contact("CT000002", "", "000002", "Bernd", "Adam");
        contact("CT000003", "", "000003", "Carl", "Maier");
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;

        Ui.click(c._buttonsearch);
        assertTrue(c._panelsearch.getVisible());
        // A blank entry keeps the search panel open, so whitespace-only text is not searched.
        c._edittextsearch.setText("  ");
        Ui.click(c._buttonsearchok);
        assertTrue(c._panelsearch.getVisible());

        // Spaces around the text and lower case still find Maier, so the entry is trimmed and
        // compared without regard to case.
        c._edittextsearch.setText(" maier ");
        Ui.click(c._buttonsearchok);
        assertFalse(c._panelsearch.getVisible());
        // The match gets a highlight colour while the other rows keep the plain list colour.
        assertEquals(0xFFE6D264, color(Ui.row(c._scrollviewcontacts.getPanel(), "Maier, Carl")));
        assertEquals(0xFFEEEEEE, color(Ui.row(c._scrollviewcontacts.getPanel(), "Adam, Bernd")));
        // A scroll offset above zero shows the list scrolled towards the match.
        assertTrue(Ui.view(c._scrollviewcontacts).getScrollY() > 0);

        Ui.click(c._buttonsearch);
        c._edittextsearch.setText("Huber");
        Ui.click(c._buttonsearchok);
        // Without a match a toast appears instead of any marking or scrolling.
        assertEquals("Keine Übereinstimmung gefunden.", Ui.toast());
    }

    @Test
    public void sortMenuOrdersTheListByEachEntryAndMarksIt() throws Exception {
        main m = Ui.start();
        contact("CT000001", "", "000002", 3, 0, "Anna", "Zeller", "Aachen", "Sachsen", "");
        contact("CT000002", "", "000003", 1, 1, "Bernd", "Adam", "Bonn", "Hessen", "");
        contact("CT000003", "", "000001", 2, 0, "Carl", "Maier", "Celle", "Bayern", "");
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        // Each row holds a menu entry, whose array index must equal globalcodes._sortindex, then
        // the names expected after choosing it. For Nach IDNr. the numbers 000001, 000002, 000003
        // belong to Maier, Zeller and Adam; for Nach Bundesland the states Bayern, Hessen, Sachsen
        // give Maier, Adam, Zeller.
        String[][] orders = {
            {"Keine", "Anna Zeller", "Bernd Adam", "Carl Maier"},
            {"Nach IDNr.", "Carl Maier", "Anna Zeller", "Bernd Adam"},
            {"Nach Kategorie", "Bernd Adam", "Carl Maier", "Anna Zeller"},
            {"Nach Priorität", "Anna Zeller", "Carl Maier", "Bernd Adam"},
            {"Nach Nachname", "Bernd Adam", "Carl Maier", "Anna Zeller"},
            {"Nach Ort", "Anna Zeller", "Bernd Adam", "Carl Maier"},
            {"Nach Bundesland", "Carl Maier", "Bernd Adam", "Anna Zeller"},
        };
        // Runs from the last entry down, so the final choice is Keine, which the marker check
        // after the loop relies on.
        for (int i = orders.length - 1; i >= 0; i--) {
            Ui.click(c._buttonsort);
            Ui.clickItem(c._sortmenu._mlistview, orders[i][0]);
            assertEquals(orders[i][0], i, globalcodes._sortindex);
            assertEquals(orders[i][0], List.of(orders[i][1], orders[i][2], orders[i][3]), shownNames(c));
        }
        Ui.click(c._buttonsort);
        // The active entry is prefixed with a bullet; the others are padded with spaces to the
        // same indent.
        assertNotNull(Ui.withText(Ui.view(c._sortmenu._mlistview), " • Keine"));
        assertNotNull(Ui.withText(Ui.view(c._sortmenu._mlistview), "   Nach Ort"));
    }

    @Test
    public void newContactNeedsFirmaOrNameAndIsSavedWithItsFields() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        Ui.click(c._buttonadd);
        contactdetailsedit e = c._newcontactdetails;
        assertTrue(e._isvisible());
        // The new-contact form pre-fills the next IDNr, 000001 on an empty table.
        assertEquals("000001", e._editidnr.getText());

        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        // Saving with neither Firma nor name shows the dialog and stores nothing.
        Ui.click(e._buttondetailseditsave);
        assertEquals("Bitte Firma oder Name angeben!", Ui.dialogMessage());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Contacts"));

        e._editfirstname.setText("Nina");
        e._editlastname.setText("Neumann");
        // Category index 2 is stored as Category=2, and group index 1 as GR000001.
        Ui.select(e._spinnercategory, 2);
        Ui.select(e._spinnergroup, 1);
        e._edittelname1.setText("Mobil:");
        e._edittelnumber1.setText("0170 555");
        e._editselfdefname1.setText("Kundennr.");
        e._editselfdeftext1.setText("K-17");
        Ui.fill(DatePicker.class, p -> p.updateDate(1990, Calendar.MARCH, 15));
        Ui.click(e._labelbirthdate);
        // The chosen date is shown as dd.MM.yyyy after two spaces and stored as yyyy-MM-dd.
        assertEquals("  15.03.1990", e._labelbirthdate.getText());
        Ui.click(e._buttondetailseditsave);

        assertEquals("Kontaktdaten wurden gespeichert", Ui.toast());
        assertFalse(e._isvisible());
        // The phone label entered as 'Mobil:' is stored as 'Mobil', while the self-defined label
        // 'Kundennr.' is stored as 'Kundennr.:', so one loses its colon and the other gains one.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Contacts WHERE Contact_ID='CT000001' AND IDNr='000001' AND Group_ID='GR000001'"
                + " AND Category=2 AND FirstName='Nina' AND LastName='Neumann' AND BirthDate='1990-03-15' AND TelName1='Mobil'"
                + " AND TelNumber1='0170 555' AND SelfDefName1='Kundennr.:' AND SelfDefText1='K-17'"));
        assertEquals("1 Kontakte vorhanden", c._labelstatus.getText());
        // The list is rebuilt after saving and the new contact's row is marked.
        assertEquals(MARKED, color(Ui.row(c._scrollviewcontacts.getPanel(), "Neumann, Nina")));
    }

    @Test
    public void aNewContactOrMeetingWhoseInsertFailedIsInsertedWhenSavedAgain() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        Ui.click(c._buttonadd);
        contactdetailsedit e = c._newcontactdetails;
        e._editlastname.setText("Neumann");
        // After a failed insert and a second save exactly one row exists under CT000001, so the
        // retry inserts the record once rather than adding it twice or updating nothing.
        Ui.saveAgainAfterAFailedInsert("Contacts", e._buttondetailseditsave, "Kontaktdaten wurden nicht gespeichert!");
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Contacts WHERE Contact_ID='CT000001' AND LastName='Neumann'"));

        Ui.longClick(Ui.row(c._scrollviewcontacts.getPanel(), "Neumann"));
        Ui.clickItem(c._pmenu._mlistview, "Dokumentation zum Kontakt");
        Ui.click(c._meetings._buttonmeetingsadd);
        contactmeetingedit me = c._meetings._meetingedit;
        me._editnote.setText("Rückruf");
        // The same must hold for a meeting added from the contact's documentation screen, and its
        // list count follows.
        Ui.saveAgainAfterAFailedInsert("Meetings", me._buttonmeetingeditsave, "Dokumentation wurde nicht gespeichert!");
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Meetings WHERE Contact_ID='CT000001' AND Note='Rückruf'"));
        assertEquals("1 Einträge vorhanden", c._meetings._labelmeetingsstatus.getText());
    }

    @Test
    public void newIdsContinueAfterTheHighestNumber() throws Exception {
        main m = Ui.start();
        // Seeded out of order; the new number follows the highest, 41 → 42, not the last inserted,
        // 7.
        contact("CT000041", "", "000041", "Anna", "Zeller");
        contact("CT000007", "", "000007", "Bernd", "Adam");
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        Ui.click(c._buttonadd);
        assertEquals("000042", c._newcontactdetails._editidnr.getText());
        c._newcontactdetails._editfirma.setText("Neu GmbH");
        Ui.click(c._newcontactdetails._buttondetailseditsave);
        // Contact_ID and IDNr share the number, and a Firma alone is enough to save.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Contacts WHERE Contact_ID='CT000042' AND IDNr='000042' AND Firma='Neu GmbH'"));
    }

    @Test
    public void detailsShowTheContactAndTheRowButtonsStartTheIntents() throws Exception {
        main m = Ui.start();
        contact("CT000001", "GR000001", "000001", "Anna", "Zeller");
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        Ui.click(Ui.row(c._scrollviewcontacts.getPanel(), "Zeller"));
        contactdetails d = c._details;
        assertTrue(d._isvisible());
        assertEquals(" Details - Zeller, Anna", d._labeldetailstitle.getText());
        Object panel = d._scrollviewdetails.getPanel();
        // The stored group ID GR000001 appears in the details by its title.
        assertNotNull(Ui.row(panel, "Gruppe: Familie"));
        // Only the prefix is checked, since the age in parentheses depends on today's date.
        assertNotNull(Ui.row(panel, "Geburtsdatum: 17.05.1980 ("));

        ViewGroup p = (ViewGroup) Ui.view(panel);
        List<Intent> intents = new ArrayList<Intent>();
        // Clicks each Button in panel order and collects the intent it starts; four are expected.
        for (int i = 0; i < p.getChildCount(); i++)
            if (p.getChildAt(i) instanceof android.widget.Button) {
                Ui.click(p.getChildAt(i));
                intents.add(started(m));
            }
        assertEquals(4, intents.size());
        assertEquals(Intent.ACTION_VIEW, intents.get(0).getAction());
        // The navigation query joins street, postcode, place and state with '+'.
        assertEquals("google.navigation:q=Hauptstr. 1+12345+Berlin+Berlin", intents.get(0).getData().toString());
        assertEquals(Intent.ACTION_CALL, intents.get(1).getAction());
        // The call intent carries the stored number unchanged in a tel: URI.
        assertEquals("tel:030 1234", intents.get(1).getData().toString());
        assertEquals(Intent.ACTION_SEND, intents.get(2).getAction());
        assertEquals("anna@example.de", intents.get(2).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(Intent.ACTION_VIEW, intents.get(3).getAction());
        assertEquals("http://www.example.de", intents.get(3).getData().toString());
    }

    @Test
    public void aTappedDetailRowIsMarkedAlsoBelowTheButtons() throws Exception {
        main m = Ui.start();
        contact("CT000001", "", "000001", "Anna", "Zeller");
        // A description adds a detail row after the action buttons, so marking is checked there
        // too.
        globalcodes._tpsql.ExecNonQuery("UPDATE Contacts SET Description='Kundin seit 2010' WHERE Contact_ID='CT000001'");
        Ui.click(m._buttoncontacts);
        Ui.click(Ui.row(m._contacts._scrollviewcontacts.getPanel(), "Zeller"));
        Object panel = m._contacts._details._scrollviewdetails.getPanel();
        TextView web = Ui.row(panel, "Internet: www.example.de"), last = Ui.row(panel, "Kundin seit 2010");

        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.click(web);
        // Tapping a detail row shows its text in a dialog and marks that row; marking another
        // resets the first one to the plain detail colour.
        assertEquals("www.example.de", Ui.dialogMessage());
        assertEquals(MARKED, color(web));
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.click(last);
        assertEquals("Kundin seit 2010", Ui.dialogMessage());
        assertEquals(MARKED, color(last));
        assertEquals(0xFFFAFAFA, color(web));
    }

    @Test
    public void ageCountsTheWholeYearsUpToTheBirthday() throws Exception {
        main m = Ui.start();
        // A birthday exactly 30 years ago today must count as 30; one 30 years ago tomorrow is not
        // reached yet and counts as 29.
        Calendar today = Calendar.getInstance(), tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        today.add(Calendar.YEAR, -30);
        tomorrow.add(Calendar.YEAR, -30);
        java.text.SimpleDateFormat sql = new java.text.SimpleDateFormat("yyyy-MM-dd");
        contact("CT000001", "", "000001", 1, 0, "Anna", "Heute", "Berlin", "", sql.format(today.getTime()));
        contact("CT000002", "", "000002", 1, 0, "Bernd", "Morgen", "Berlin", "", sql.format(tomorrow.getTime()));
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        Ui.click(Ui.row(c._scrollviewcontacts.getPanel(), "Heute"));
        assertTrue(Ui.row(c._details._scrollviewdetails.getPanel(), "Geburtsdatum:").getText().toString().endsWith(" (30 Jahre)"));
        Ui.back();
        Ui.click(Ui.row(c._scrollviewcontacts.getPanel(), "Morgen"));
        assertTrue(Ui.row(c._details._scrollviewdetails.getPanel(), "Geburtsdatum:").getText().toString().endsWith(" (29 Jahre)"));
    }

    @Test
    public void detailsEditButtonUpdatesTheContactInDetailsAndList() throws Exception {
        main m = Ui.start();
        contact("CT000001", "", "000001", "Anna", "Zeller");
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        Ui.click(Ui.row(c._scrollviewcontacts.getPanel(), "Zeller"));
        Ui.click(c._details._buttondetailsedit);
        contactdetailsedit e = c._details._detailsedit;
        assertTrue(e._isvisible());
        assertEquals("Zeller", e._editlastname.getText());
        // The edit form loads the stored values, with the birth date in display format.
        assertEquals("  17.05.1980", e._labelbirthdate.getText());
        e._editplace.setText("Potsdam");
        Ui.click(e._buttondetailseditsave);
        // Saving updates the place and keeps the birth date in SQL format; both the details and
        // the list are refreshed.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Contacts WHERE Contact_ID='CT000001' AND Place='Potsdam' AND BirthDate='1980-05-17'"));
        assertNotNull(Ui.row(c._details._scrollviewdetails.getPanel(), "Ort: Potsdam"));
        assertNotNull(Ui.row(c._scrollviewcontacts.getPanel(), "12345 Potsdam"));
    }

    @Test
    public void photoMenuDeleteRemovesThePhoto() throws Exception {
        main m = Ui.start();
        contact("CT000001", "", "000001", "Anna", "Zeller");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 20x20 PNG stored as the contact's photo, so the details show an image to tap.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        globalcodes._tpsql.ExecNonQuery2("INSERT INTO Photos (Photo_ID,Contact_ID,Link,Photo) VALUES ('PH000001','CT000001','',?)",
                Common.ArrayToList(new Object[] {png.toByteArray()}));
        Ui.click(m._buttoncontacts);
        Ui.click(Ui.row(m._contacts._scrollviewcontacts.getPanel(), "Zeller"));
        contactdetails d = m._contacts._details;
        ViewGroup p = (ViewGroup) Ui.view(d._scrollviewdetails.getPanel());
        // In the details panel the photo is the last child, and clicking it opens the photo menu.
        Ui.click(p.getChildAt(p.getChildCount() - 1));
        assertTrue(d._detailsphotomenu._isvisible());
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.clickItem(d._detailsphotomenu._mlistview, "Foto entfernen");
        assertEquals("Foto wirklich löschen?", Ui.dialogMessage());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Photos"));
    }

    @Test
    public void contactMenuShowsTheDetailsAndDeletesTheContactWithItsData() throws Exception {
        main m = Ui.start();
        contact("CT000001", "", "000001", "Anna", "Zeller");
        contact("CT000002", "", "000002", "Bernd", "Adam");
        for (String id : new String[] {"CT000001", "CT000002"}) {
            Object[] ids = {id, id};
            // Each contact gets one row in each related table, with IDs made by prefixing a letter
            // to the contact ID.
            globalcodes._tpsql.ExecNonQuery2("INSERT INTO Photos VALUES ('P'||?,?,'',x'')", Common.ArrayToList(ids));
            globalcodes._tpsql.ExecNonQuery2("INSERT INTO Meetings VALUES ('M'||?,?,'2024-01-10','09:30:00',1,0,'Ich','Anruf')", Common.ArrayToList(ids));
            globalcodes._tpsql.ExecNonQuery2("INSERT INTO Termine VALUES ('T'||?,?,'2024-01-10','09:30:00',60,'','Besuch','','',0,0,'','','#005499')",
                    Common.ArrayToList(ids));
            globalcodes._tpsql.ExecNonQuery2("INSERT INTO Tasks VALUES ('A'||?,?,'','Angebot',0,0,'2024-01-10','')", Common.ArrayToList(ids));
        }
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        TextView zeller = Ui.row(c._scrollviewcontacts.getPanel(), "Zeller");

        Ui.longClick(zeller);
        assertTrue(c._pmenu._isvisible());
        Ui.clickItem(c._pmenu._mlistview, "Alle Details zeigen");
        assertTrue(c._details._isvisible());
        Ui.back();

        Ui.longClick(zeller);
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.clickItem(c._pmenu._mlistview, "Diesen Kontakt entfernen");
        assertEquals("Alle Daten zu diesem Kontakt werden gelöscht!", Ui.dialogMessage());
        // Deleting a contact removes its rows from all five tables and leaves the other contact's
        // rows in place.
        for (String table : new String[] {"Contacts", "Photos", "Meetings", "Termine", "Tasks"}) {
            assertEquals(table, 0, Ui.count("SELECT COUNT(*) FROM " + table + " WHERE Contact_ID='CT000001'"));
            assertEquals(table, 1, Ui.count("SELECT COUNT(*) FROM " + table + " WHERE Contact_ID='CT000002'"));
        }
        assertEquals("1 Kontakte vorhanden", c._labelstatus.getText());
    }

    @Test
    public void meetingsAreListedSortedAddedEditedAndDeleted() throws Exception {
        main m = Ui.start();
        contact("CT000001", "", "000001", "Anna", "Zeller");
        // MT000003 belongs to another contact: the list shows two entries, yet the next new ID
        // still counts it and becomes MT000004.
        globalcodes._tpsql.ExecNonQuery("INSERT INTO Meetings VALUES ('MT000001','CT000001','2024-01-10','09:30:00',1,0,'Ich','Erstes')");
        globalcodes._tpsql.ExecNonQuery("INSERT INTO Meetings VALUES ('MT000002','CT000001','2024-03-10','10:00:00',2,1,'Du','Zweites')");
        globalcodes._tpsql.ExecNonQuery("INSERT INTO Meetings VALUES ('MT000003','CT000002','2024-02-10','10:00:00',2,1,'Er','Fremdes')");
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        Ui.longClick(Ui.row(c._scrollviewcontacts.getPanel(), "Zeller"));
        Ui.clickItem(c._pmenu._mlistview, "Dokumentation zum Kontakt");
        contactmeetings mt = c._meetings;
        assertEquals("Dokumentation - Zeller, Anna", mt._labelmeetingstitle.getText());
        assertEquals("2 Einträge vorhanden", mt._labelmeetingsstatus.getText());
        // The date row shows the date as dd.MM.yyyy and the time cut to HH:mm with Uhr.
        assertEquals(" 10.01.2024\n 09:30 Uhr", Ui.row(mt._scrollviewmeetings.getPanel(), "10.01.2024").getText().toString());
        // For the first meeting's stored codes the label row reads mündlich, followed by its user.
        assertEquals(" mündlich\n Ich", Ui.row(mt._scrollviewmeetings.getPanel(), "Ich").getText().toString());
        assertNull(Ui.row(mt._scrollviewmeetings.getPanel(), "Fremdes"));
        Ui.click(mt._buttonmeetingssort);
        // After sorting, the March entry MT000002 comes first, ahead of January.
        assertEquals("MT000002", mt._meetingsidlist.Get(0));

        Ui.click(mt._buttonmeetingsadd);
        contactmeetingedit e = mt._meetingedit;
        assertTrue(e._isvisible());
        // A new meeting starts with the user field filled with Benutzer.
        assertEquals("Benutzer", e._edituser.getText());
        Ui.fill(DatePicker.class, p -> p.updateDate(2025, Calendar.JANUARY, 2));
        Ui.click(e._labeldate);
        Ui.fill(TimePicker.class, t -> {
            t.setHour(14);
            t.setMinute(5);
        });
        Ui.click(e._labeltime);
        // Spinner indexes are stored as the numbers Typ=4 and Way=1, and the picked time as
        // 14:05:00.
        Ui.select(e._spinnertyp, 4);
        Ui.select(e._spinnerway, 1);
        e._editnote.setText("Rückruf");
        Ui.click(e._buttonmeetingeditsave);
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Meetings WHERE Meet_ID='MT000004' AND Contact_ID='CT000001' AND Date='2025-01-02'"
                + " AND Time='14:05:00' AND Typ=4 AND Way=1 AND User='Benutzer' AND Note='Rückruf'"));
        assertEquals("3 Einträge vorhanden", mt._labelmeetingsstatus.getText());
        assertEquals(MARKED, color(Ui.row(mt._scrollviewmeetings.getPanel(), "Rückruf")));

        Ui.click(Ui.row(mt._scrollviewmeetings.getPanel(), "Erstes"));
        // Tapping a row opens it in the same edit form with its stored values; Typ 1 selects
        // spinner index 1.
        assertEquals("  10.01.2024", e._labeldate.getText());
        assertEquals(1, e._spinnertyp.getSelectedIndex());
        e._edituser.setText("Wir");
        Ui.click(e._buttonmeetingeditsave);
        // Editing keeps the meeting's ID and date and changes only the user.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Meetings WHERE Meet_ID='MT000001' AND User='Wir' AND Date='2024-01-10'"));

        Ui.longClick(Ui.row(mt._scrollviewmeetings.getPanel(), "Erstes"));
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.clickItem(mt._meetingsmenu._mlistview, "Entfernen");
        assertEquals("Dokumentation löschen?", Ui.dialogMessage());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Meetings WHERE Meet_ID='MT000001'"));
        assertEquals("2 Einträge vorhanden", mt._labelmeetingsstatus.getText());
    }

    @Test
    public void contactDocumentsAreListedOpenedAndUnlinked() throws Exception {
        main m = Ui.start();
        contact("CT000001", "", "000001", "Anna", "Zeller");
        java.io.File folder = new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(), "TermPlan/Documents/Rechnungen");
        folder.mkdirs();
        // 2048 bytes should show as 2 KB; weg.txt gets a row but no file, and fremd.txt belongs to
        // the other contact.
        Files.write(new java.io.File(folder, "r1.pdf").toPath(), new byte[2048]);
        globalcodes._tpsql.ExecNonQuery("INSERT INTO Documents VALUES ('DC000001','CT000001','Rechnungen','r1.pdf')");
        globalcodes._tpsql.ExecNonQuery("INSERT INTO Documents VALUES ('DC000002','CT000001','Rechnungen','weg.txt')");
        globalcodes._tpsql.ExecNonQuery("INSERT INTO Documents VALUES ('DC000003','CT000002','Rechnungen','fremd.txt')");
        Files.write(new java.io.File(folder, "liste.xls").toPath(), new byte[10]);
        globalcodes._tpsql.ExecNonQuery("INSERT INTO Documents VALUES ('DC000004','CT000001','Rechnungen','liste.xls')");
        Ui.click(m._buttoncontacts);
        contactsmodul c = m._contacts;
        Ui.longClick(Ui.row(c._scrollviewcontacts.getPanel(), "Zeller"));
        Ui.clickItem(c._pmenu._mlistview, "Zugewiesene Dokumente");
        contactdocumentsmodul cd = c._contactdocuments;
        assertEquals("Dokumente - Zeller, Anna", cd._labelcontactdocumentstitle.getText());
        // Three rows: this contact's links are listed whether or not their file exists.
        assertEquals("3 Dokumente", cd._labelcontactdocumentsstatus.getText());
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("dd.MM.yyyy");
        TextView r1 = Ui.row(cd._scrollviewcontactdocuments.getPanel(), "r1.pdf"), gone = Ui.row(cd._scrollviewcontactdocuments.getPanel(), "weg.txt");
        // A row shows the folder and name, then the size and a date that, for a file just written,
        // is today.
        assertEquals(" Rechnungen | r1.pdf\n 2 KB   " + day.format(new java.util.Date()), r1.getText().toString());
        assertNull(Ui.row(cd._scrollviewcontactdocuments.getPanel(), "fremd.txt"));

        Ui.click(r1);
        Intent open = started(m);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Opened through a file URI, with the MIME type taken from the extension: .pdf gives
        // application/pdf and .xls gives application/vnd.ms-excel.
        assertEquals("file://" + new java.io.File(folder, "r1.pdf").getPath(), open.getData().toString());
        assertEquals("application/pdf", open.getType());
        Ui.click(Ui.row(cd._scrollviewcontactdocuments.getPanel(), "liste.xls"));
        assertEquals("application/vnd.ms-excel", started(m).getType());
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.click(gone);
        assertEquals("Dokument konnte nicht geöffnet werden!", Ui.dialogMessage());
        // A missing file shows a dialog and starts no activity.
        assertNull(started(m));

        Ui.longClick(gone);
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.clickItem(cd._contactdocumentsmenu._mlistview, "Zuweisung entfernen");
        assertEquals("Zuweisung entfernen?", Ui.dialogMessage());
        // Removing the link deletes only the Documents row, and the status count drops to 2.
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Documents WHERE Document_ID='DC000002'"));
        assertEquals("2 Dokumente", cd._labelcontactdocumentsstatus.getText());
    }
}
