/*
 * Drives the sector, task and note pages as a user would, then checks both the shown texts and the
 * stored rows. Dialog answers and picker input are queued with Ui.answer or Ui.fill before the
 * action that opens the dialog, and they run when Ui.idle runs the main looper after the click.
 * The helpers at the end read the list panels. rowTexts collects label texts in order, and
 * descriptions keeps every other one. icons names each row's two images by matching their middle
 * pixel against the asset PNGs, and cardColour samples a note card's background. Native graphics
 * mode gives these bitmaps real pixels.
 */
package de.selrelia.termplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.objects.ScrollViewWrapper;

/** Sectors and tasks (tasksmodul, taskeditmodul, sectoreditmodul), notes (notesmodul, noteseditmodul). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de-rDE-w360dp-h640dp-port-xhdpi")
public class TasksNotesTest {
    @Test
    public void sectorIsCreatedEditedAndDeletedAndItsTasksLoseIt() throws Exception {
        main m = Ui.start();
        Ui.sideMenu("Aufgaben");
        tasksmodul t = m._tasks;
        assertTrue(t._isvisible());
        // Row 0 is the " -" entry that stands for all sectors; every label has a leading space.
        assertEquals(" -", rowTexts(t._scrollviewsectors).get(0));
        assertEquals(" Kunden", rowTexts(t._scrollviewsectors).get(1));

        Ui.click(t._floatbuttonadd);
        assertEquals(" Neuer Bereich", t._sectoredit._labelsectoredittitle.getText());
        // The answer is queued first because the validation dialog only opens on the save click;
        // queued later, it would find no dialog.
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.click(t._sectoredit._buttonsectoreditsave);
        // dialogMessage reads the latest dialog even after it was answered, and the editor stays
        // open after the rejected save.
        assertEquals("Bitte einen Namen angeben!", Ui.dialogMessage());
        assertTrue(t._sectoredit._isvisible());
        t._sectoredit._edittitle.setText("Privat");
        // The colour dialog opens on the click on labelcolor below; swatch 2 of the grid is the
        // one stored as #BC2E1B.
        Ui.fill(GridLayout.class, g -> g.getChildAt(2).performClick()); // #BC2E1B
        Ui.click(t._sectoredit._labelcolor);
        Ui.click(t._sectoredit._buttonsectoreditsave);
        assertEquals("Bereich wurde gespeichert", Ui.toast());
        // Six sectors exist after start, so the first new one is numbered SE000007.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Sectors WHERE Sector_ID='SE000007' AND Title='Privat' AND Color='#BC2E1B'"));
        assertTrue(rowTexts(t._scrollviewsectors).contains(" Privat"));

        // a task made while the new sector is chosen belongs to it
        Ui.click(t._buttontasksadd);
        t._taskedit._editdescription.setText("Urlaub planen");
        Ui.click(t._taskedit._buttontaskeditsave);
        // The task editor takes the sector chosen in the list, with no spinner change needed.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Tasks WHERE Sector_ID='SE000007'"));

        Ui.longClick(Ui.withText(" Privat"));
        assertTrue(t._sectormenu._isvisible());
        // Bearbeiten reopens the same editor, now titled for editing and filled with the stored
        // name.
        Ui.clickItem(t._sectormenu._mlistview, "Bearbeiten");
        assertEquals(" Bereich bearbeiten", t._sectoredit._labelsectoredittitle.getText());
        assertEquals("Privat", t._sectoredit._edittitle.getText());
        t._sectoredit._edittitle.setText("Familie");
        Ui.click(t._sectoredit._buttonsectoreditsave);
        // The colour is unchanged because only the title was edited.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Sectors WHERE Sector_ID='SE000007' AND Title='Familie' AND Color='#BC2E1B'"));

        Ui.longClick(Ui.withText(" Familie"));
        // This OK is queued before Entfernen opens the confirmation "Bereich löschen?".
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.clickItem(t._sectormenu._mlistview, "Entfernen");
        assertEquals("Bereich löschen?", Ui.dialogMessage());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Sectors WHERE Sector_ID='SE000007'"));
        // Deleting a sector keeps its tasks but sets their Sector_ID to an empty string.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Tasks WHERE Sector_ID='' AND Description='Urlaub planen'"));
        assertNull(Ui.withText(" Familie"));
        // After the delete the list still shows and counts the orphaned task.
        assertEquals("1 Aufgaben vorhanden", t._labeltasksstatus.getText());
    }

    @Test
    public void taskIsAddedEditedAndDeleted() throws Exception {
        main m = Ui.start();
        // The contact appears in the task spinner as "last, first (Place)".
        Ui.contact("CO000001", "Anna", "Berg", "Place", "Bonn");
        Ui.click(m._buttontasks);
        tasksmodul t = m._tasks;
        taskeditmodul e = t._taskedit;
        assertEquals("Keine Aufgaben vorhanden", t._labeltasksstatus.getText());

        Ui.click(t._buttontasksadd);
        assertEquals(" Neue Aufgabe", e._labeltaskedittitle.getText());
        e._editdescription.setText("Angebot schreiben");
        Ui.select(e._spinnersector, 2); // Organisation
        Ui.select(e._spinnerpriority, 1); // Dringend
        Ui.select(e._spinnercomplete, 2); // 50%
        // Index 1 is the only contact here, as the next line checks.
        Ui.select(e._spinnercontact, 1);
        assertEquals("Berg, Anna (Bonn)", ((Spinner) Ui.view(e._spinnercontact)).getSelectedItem());
        // DatePicker months count from 0, so month 2 is March: 2025, 2, 1 becomes 01.03.2025.
        Ui.fill(DatePicker.class, p -> p.updateDate(2025, 2, 1));
        Ui.click(e._labeltaskdate);
        // The label shows dd.MM.yyyy after two spaces, while the row below stores yyyy-MM-dd.
        assertEquals("  01.03.2025", e._labeltaskdate.getText());
        Ui.fill(DatePicker.class, p -> p.updateDate(2025, 2, 20));
        Ui.click(e._labelclosedate);
        Ui.click(e._buttontaskeditsave);
        assertEquals("Aufgabe wurden gespeichert", Ui.toast());
        // Spinner indexes map to stored values: sector index 2 is SE000002, priority index 1 is
        // Priority 1, and complete index 2 is 50, in steps of 25.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Tasks WHERE Task_ID='TK000001' AND Sector_ID='SE000002' AND Contact_ID='CO000001'"
                + " AND Description='Angebot schreiben' AND Priority=1 AND Complete=50 AND TaskDate='2025-03-01' AND CloseDate='2025-03-20'"));
        assertEquals("1 Aufgaben vorhanden", t._labeltasksstatus.getText());
        // A row's date label holds the task date and the close date on two lines, each after one
        // space.
        assertNotNull(Ui.withText(" 01.03.2025\n 20.03.2025"));

        Ui.click(Ui.withText("Angebot schreiben"));
        assertEquals(" Aufgabe bearbeiten", e._labeltaskedittitle.getText());
        // Reopening a task restores every spinner index from the stored row.
        assertEquals(2, e._spinnersector.getSelectedIndex());
        assertEquals(1, e._spinnerpriority.getSelectedIndex());
        assertEquals(2, e._spinnercomplete.getSelectedIndex());
        assertEquals(1, e._spinnercontact.getSelectedIndex());
        assertEquals("  01.03.2025", e._labeltaskdate.getText());
        e._editdescription.setText("Angebot senden");
        Ui.select(e._spinnercomplete, 4);
        Ui.click(e._buttontaskeditsave);
        // Still one row, so saving an opened task updates it instead of inserting a copy.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Tasks"));
        // Complete index 4 maps to 100 (4 × 25).
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Tasks WHERE Task_ID='TK000001' AND Description='Angebot senden' AND Complete=100"));

        Ui.longClick(Ui.withText("Angebot senden"));
        Ui.clickItem(t._tasksmenu._mlistview, "Bearbeiten");
        assertTrue(e._isvisible());
        assertEquals("Angebot senden", e._editdescription.getText());
        // Back closes the editor without saving.
        Ui.back();
        assertFalse(e._isvisible());

        Ui.longClick(Ui.withText("Angebot senden"));
        assertTrue(t._tasksmenu._isvisible());
        // This OK is queued for the confirmation "Aufgabe löschen?" that Entfernen opens.
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.clickItem(t._tasksmenu._mlistview, "Entfernen");
        assertEquals("Aufgabe löschen?", Ui.dialogMessage());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Tasks"));
        assertEquals("Keine Aufgaben vorhanden", t._labeltasksstatus.getText());
        assertNull(Ui.withText("Angebot senden"));
    }

    @Test
    public void noteIsAddedEditedAndDeleted() throws Exception {
        main m = Ui.start();
        Ui.sideMenu("Notizen");
        notesmodul n = m._notes;
        noteseditmodul e = n._notesedit;
        assertTrue(n._isvisible());
        // Child 0 of the notes panel is a Button that opens a new note.
        View bigAdd = n._scrollviewnotes.getPanel().GetView(0).getObject();
        assertTrue(bigAdd instanceof Button);

        Ui.click(bigAdd);
        assertEquals(" Neue Notiz", e._labelnotesedittitle.getText());
        e._edittitle.setText("Einkauf");
        // A note of only spaces counts as empty and is rejected with a dialog; no row is written.
        e._editnote.setText("   ");
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.click(e._buttonnoteseditsave);
        assertEquals("Bitte eine Notiz eingeben!", Ui.dialogMessage());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Notes"));
        e._editnote.setText("Milch, Brot");
        // Swatch 6 of the grid is stored as #B3E5FC.
        Ui.fill(GridLayout.class, g -> g.getChildAt(6).performClick()); // #B3E5FC
        Ui.click(e._labelcolor);
        Ui.click(e._buttonnoteseditsave);
        assertEquals("Notiz wurde gespeichert", Ui.toast());
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Notes WHERE Note_ID='NT000001' AND Title='Einkauf' AND Note='Milch, Brot' AND Color='#B3E5FC'"));

        Ui.click(n._buttonnotesadd);
        e._editnote.setText("Zahnarzt anrufen");
        Ui.click(e._buttonnoteseditsave);
        // A card shows the title and the note on separate lines; a note without a title shows only
        // the note.
        View first = Ui.withText("Einkauf\nMilch, Brot");
        View second = Ui.withText("Zahnarzt anrufen");
        // Cards sit side by side: the same top, and the second starts right of the first.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getRight());
        // The card is painted in the stored hex colour with full alpha added: #B3E5FC becomes
        // 0xFFB3E5FC.
        assertEquals(0xFFB3E5FC, cardColour(first));

        Ui.longClick(second);
        Ui.clickItem(n._notesmenu._mlistview, "Bearbeiten");
        assertEquals(" Notiz bearbeiten", e._labelnotesedittitle.getText());
        assertEquals("Zahnarzt anrufen", e._editnote.getText());
        e._editnote.setText("Zahnarzt am Montag anrufen");
        Ui.click(e._buttonnoteseditsave);
        // Editing keeps the note's ID NT000002.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Notes WHERE Note_ID='NT000002' AND Note='Zahnarzt am Montag anrufen'"));
        assertNotNull(Ui.withText("Zahnarzt am Montag anrufen"));

        Ui.longClick(Ui.withText("Zahnarzt am Montag anrufen"));
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.clickItem(n._notesmenu._mlistview, "Entfernen");
        assertEquals("Notiz löschen?", Ui.dialogMessage());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Notes WHERE Note_ID='NT000002'"));
        assertNull(Ui.withText("Zahnarzt am Montag anrufen"));
        // Deleting one note leaves the other card in place.
        assertNotNull(Ui.withText("Einkauf\nMilch, Brot"));
    }

    @Test
    public void aNewTaskOrNoteWhoseInsertFailedIsInsertedWhenSavedAgain() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttontasks);
        taskeditmodul te = m._tasks._taskedit;
        Ui.click(m._tasks._buttontasksadd);
        te._editdescription.setText("Angebot schreiben");
        // A temporary trigger makes every insert into Tasks fail; the helper checks the error
        // dialog, drops the trigger and saves again.
        Ui.saveAgainAfterAFailedInsert("Tasks", te._buttontaskeditsave, "Aufgabe wurde nicht gespeichert!");
        // The second save inserts as TK000001, and only once.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Tasks WHERE Task_ID='TK000001' AND Description='Angebot schreiben'"));
        assertEquals("1 Aufgaben vorhanden", m._tasks._labeltasksstatus.getText());

        Ui.sideMenu("Notizen");
        noteseditmodul ne = m._notes._notesedit;
        Ui.click(m._notes._buttonnotesadd);
        ne._editnote.setText("Milch, Brot");
        Ui.saveAgainAfterAFailedInsert("Notes", ne._buttonnoteseditsave, "Notiz wurde nicht gespeichert!");
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Notes WHERE Note_ID='NT000001' AND Note='Milch, Brot'"));
        assertNotNull(Ui.withText("Milch, Brot"));
    }

    @Test
    public void taskListFollowsTheChosenSectorAndTheDateOrder() throws Exception {
        main m = Ui.start();
        // Task dates are out of order and one CloseDate is NULL, so the sorting and the empty-date
        // display are both exercised.
        globalcodes._tpsql.ExecNonQuery("INSERT INTO Tasks (Task_ID,Contact_ID,Sector_ID,Description,Priority,Complete,TaskDate,CloseDate) VALUES"
                + " ('TK000001','','SE000001','Kunde B',0,0,'2025-05-02',''),"
                + " ('TK000002','','SE000002','Orga',1,25,'2025-01-10',''),"
                + " ('TK000003','','SE000001','Kunde A',0,100,'2024-12-31',NULL)");
        Ui.click(m._buttontasks);
        tasksmodul t = m._tasks;
        // Ascending by TaskDate: 2024-12-31, 2025-01-10, 2025-05-02.
        assertEquals(Arrays.asList("Kunde A", "Orga", "Kunde B"), descriptions(t));
        // Each row has two icons, priority first and completion second; Kunde A gives priority0
        // and complete100.
        assertEquals(Arrays.asList("priority0", "complete100", "priority1", "complete25", "priority0", "complete0"), icons(t));
        // A NULL close date is shown as " -".
        assertNotNull(Ui.withText(" 31.12.2024\n -"));
        assertEquals("3 Aufgaben vorhanden", t._labeltasksstatus.getText());

        // " Kunden" is SE000001, so only its two tasks remain.
        Ui.click(Ui.withText(" Kunden"));
        assertEquals(Arrays.asList("Kunde A", "Kunde B"), descriptions(t));
        assertEquals("2 Aufgaben vorhanden", t._labeltasksstatus.getText());

        // The sort button reverses the date order, and that order is kept when the sector changes.
        Ui.click(t._buttontaskssort);
        assertEquals(Arrays.asList("Kunde B", "Kunde A"), descriptions(t));
        Ui.click(Ui.withText(" -"));
        assertEquals(Arrays.asList("Kunde B", "Orga", "Kunde A"), descriptions(t));
        Ui.click(t._buttontaskssort);
        assertEquals(Arrays.asList("Kunde A", "Orga", "Kunde B"), descriptions(t));

        // the "-" entry stands for all sectors: it can be neither edited nor deleted
        Ui.longClick(Ui.withText(" -"));
        // A long click on the all-sectors entry opens no menu and leaves the list unchanged.
        assertFalse(t._sectormenu._isvisible());
        assertEquals(3, descriptions(t).size());
    }

    @Test
    public void noteColoursMapBetweenPaletteAndHexCodes() throws Exception {
        main m = Ui.start();
        // An empty colour, an unparsable one and a valid one cover every branch of the colour
        // mapping.
        globalcodes._tpsql.ExecNonQuery("INSERT INTO Notes (Note_ID,Contact_ID,Title,Note,Color) VALUES"
                + " ('NT000001','','','leer',''), ('NT000002','','','kaputt','#XYZ'), ('NT000003','','','rosa','#F8BBD0')");
        Ui.click(m._buttonnotes);
        notesmodul n = m._notes;
        noteseditmodul e = n._notesedit;
        // Empty and unparsable colours both fall back to this yellow.
        int fallback = 0xFFFFEB3B;
        assertEquals(fallback, cardColour(Ui.withText("leer")));
        assertEquals(fallback, cardColour(Ui.withText("kaputt")));
        assertEquals(0xFFF8BBD0, cardColour(Ui.withText("rosa")));

        Ui.click(Ui.withText("leer"));
        // The editor's colour label shows the same fallback as the card.
        assertEquals(fallback, e._labelcolor.getTextColor());
        Ui.back();
        Ui.click(Ui.withText("rosa"));
        assertEquals(0xFFF8BBD0, e._labelcolor.getTextColor());
    }

    /** The texts of the labels in the scroll view's panel, in order. */
    private static ArrayList<String> rowTexts(ScrollViewWrapper list) {
        // Only TextViews are kept; images and other views in the panel are skipped.
        ArrayList<String> texts = new ArrayList<String>();
        ViewGroup p = (ViewGroup) list.getPanel().getObject();
        for (int i = 0; i < p.getChildCount(); i++)
            if (p.getChildAt(i) instanceof TextView)
                texts.add(((TextView) p.getChildAt(i)).getText().toString());
        return texts;
    }

    /** The task descriptions from top to bottom (each row: description label, then date label). */
    private static ArrayList<String> descriptions(tasksmodul t) {
        // Each task row adds two labels, description then dates, so the even positions are the
        // descriptions.
        ArrayList<String> all = rowTexts(t._scrollviewtasks), texts = new ArrayList<String>();
        for (int i = 0; i < all.size(); i += 2)
            texts.add(all.get(i));
        return texts;
    }

    /** The icons of the task rows from top to bottom (priority, done), named by the asset of the same middle colour. */
    private static ArrayList<String> icons(tasksmodul t) throws Exception {
        ArrayList<String> names = new ArrayList<String>();
        ViewGroup p = (ViewGroup) t._scrollviewtasks.getPanel().getObject();
        for (int i = 0; i < p.getChildCount(); i++) {
            if (!(p.getChildAt(i) instanceof ImageView))
                continue;
            // Icons alternate per row, so an even count so far means a priority icon and an odd
            // count means a completion icon.
            String[] candidates = names.size() % 2 == 0 ? new String[] {"priority0", "priority1"}
                    : new String[] {"complete0", "complete25", "complete50", "complete75", "complete100"};
            // The shown icon is reduced to its middle pixel, which is compared with the same pixel
            // of each asset.
            int colour = middle(((BitmapDrawable) ((ImageView) p.getChildAt(i)).getDrawable()).getBitmap());
            String found = null;
            for (String c : candidates)
                try (InputStream in = p.getContext().getAssets().open(c + ".png")) {
                    if (middle(BitmapFactory.decodeStream(in)) == colour) {
                        // Two assets with the same middle colour would make the match ambiguous,
                        // so this fails at once.
                        assertNull("two icons alike: " + found + ", " + c, found);
                        found = c;
                    }
                }
            // An icon matching no asset adds null, which then fails the list comparison.
            names.add(found);
        }
        return names;
    }

    private static int middle(Bitmap b) {
        // Integer halves pick the centre, for example (24, 24) in a 48 × 48 bitmap.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The colour a note card is painted in (its middle, under the text). */
    private static int cardColour(View card) {
        // The middle is taken so the sample falls under the text area, not on an edge; a
        // background that is not a BitmapDrawable throws ClassCastException.
        return middle(((BitmapDrawable) card.getBackground()).getBitmap());
    }
}
