/*
 * Robolectric tests that drive the app's document pages, its file dialog, the database export and
 * import, and the contact photo through clicks, then check the files on disk and the rows in the
 * database. A menu entry or button that opens a modal dialog does not return until the dialog is
 * answered, so each test queues its answers with steps() before that click. steps() posts tasks to
 * the main looper that wait until the awaited Dialog or file dialog shows, then answer it. Test
 * files go under the external root folder, which is where the file dialog opens.
 */
package de.selrelia.termplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Documents (folders, import through the file dialog, open, link, rename, export, delete), database
 * import/export (side menu 7 and 8) and the contact photo from a file, with the rules
 * of the file dialog (clsexplorer) and of _renamefile and _convertbytes they rest on. Native graphics, so
 * pictures are really decoded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de-rDE-w360dp-h640dp-port-xhdpi")
public class DocumentsFilesTest {
    /**
     * The file dialog opens here: going up from Import with ".." comes back to exactly this path.
     */
    private final String root = anywheresoftware.b4a.objects.streams.File.getDirRootExternal();

    @Test
    public void foldersAreCreatedRenamedWithTheirFilesAndDeleted() throws Exception {
        documentsmodul d = openDocuments(Ui.start());
        newFolder(d, "Akten");
        // A folder row reads the name with a leading space, then two spaces and the count of its
        // files in brackets.
        assertEquals(" Akten  (0)", text(folderRow(d, "Akten")));
        // Written straight to disk rather than imported, so the rename below must carry a file the
        // app never handled.
        write(new File(d._documentspath, "Akten/brief.txt"), "Hallo");

        Ui.longClick(folderRow(d, "Akten"));
        // The rename entry opens a modal input dialog, so its answer is queued before the click;
        // type() fills the name and presses OK.
        steps(type("Archiv"));
        Ui.clickItem(d._foldermenu._mlistview, "Umbenennen");
        assertFalse(new File(d._documentspath, "Akten").exists());
        assertEquals("Hallo", read(new File(d._documentspath, "Archiv/brief.txt")));
        assertEquals(" Archiv  (1)", text(folderRow(d, "Archiv")));

        Ui.longClick(folderRow(d, "Archiv"));
        // The confirmation is answered with OK; its message is still checked afterwards.
        steps(press(DialogInterface.BUTTON_POSITIVE));
        Ui.clickItem(d._foldermenu._mlistview, "Entfernen");
        assertEquals("Ordner Archiv löschen?", Ui.dialogMessage());
        assertFalse(new File(d._documentspath, "Archiv").exists());
        // With its only folder gone, the folder list has no rows left.
        assertEquals(0, d._scrollviewfolders.getPanel().getNumberOfViews());
    }

    @Test
    public void aFolderNeedsANameNotTakenYet() throws Exception {
        documentsmodul d = openDocuments(Ui.start());
        // Two answers for one click: a name of blanks only is refused, and the press closes the
        // error message that follows.
        steps(type("  "), press(DialogInterface.BUTTON_POSITIVE));
        Ui.click(d._floatbuttonadd);
        assertEquals("Es wurde kein Ordner angegeben!", Ui.dialogMessage());
        newFolder(d, "Akten");
        // The same name a second time is refused with its own message.
        steps(type("Akten"), press(DialogInterface.BUTTON_POSITIVE));
        Ui.click(d._floatbuttonadd);
        assertEquals("Der Ordner existiert bereits!", Ui.dialogMessage());
        newFolder(d, "Briefe");

        Ui.longClick(folderRow(d, "Briefe"));
        // Renaming onto a folder that exists is refused as well, and both folders stay as they
        // were.
        steps(type("Akten"), press(DialogInterface.BUTTON_POSITIVE));
        Ui.clickItem(d._foldermenu._mlistview, "Umbenennen");
        assertEquals("Der Ordner existiert bereits!", Ui.dialogMessage());
        assertEquals("[Akten, Briefe]", sorted(new File(d._documentspath).list()));
    }

    @Test
    public void aDocumentIsImportedOpenedLinkedRenamedExportedAndDeleted() throws Exception {
        write(new File(root, "Import/brief.txt"), "Hallo");
        // Export gets a file and a subfolder, so the folder-mode listing below can show that files
        // are left out.
        write(new File(root, "Export/alt.txt"), "x");
        new File(root, "Export/2024").mkdirs();
        main m = Ui.start();
        Ui.contact("K1", "Anna", "Berg");
        documentsmodul d = openDocuments(m);
        newFolder(d, "Akten");

        // The file dialog is not an Android Dialog; choose() waits for it to become active, opens
        // Import, picks the file and presses OK.
        steps(choose(d._dlgfileexpl, "Import", "brief.txt"));
        Ui.click(d._buttondocumentsadd);
        // The copy lands in Akten, the folder just created, with no click on its row.
        assertEquals("Hallo", read(new File(d._documentspath, "Akten/brief.txt")));
        assertEquals(" Akten  (1)", text(folderRow(d, "Akten")));

        Ui.click(docRow(d, "brief.txt"));
        Intent open = Shadows.shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("file://" + d._documentspath + "/Akten/brief.txt", open.getDataString());
        assertEquals("text/plain", open.getType());

        Ui.longClick(docRow(d, "brief.txt"));
        Ui.clickItem(d._documentmenu._mlistview, "Zuweisen");
        Ui.click(Ui.row(d._choosecontact._scrollviewchoosecontact.getPanel(), "Berg, Anna"));
        Ui.click(d._choosecontact._buttonchoosecontactok);
        // Linking stores one Documents row keyed by the contact, the folder and the file name.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Documents WHERE Contact_ID='K1' AND Foldername='Akten' AND Filename='brief.txt'"));

        Ui.longClick(docRow(d, "brief.txt"));
        steps(type("antwort.txt"));
        Ui.clickItem(d._documentmenu._mlistview, "Umbenennen");
        assertEquals("Hallo", read(new File(d._documentspath, "Akten/antwort.txt")));
        // The rename also updates Filename in Documents, so the link to K1 survives it.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Documents WHERE Contact_ID='K1' AND Filename='antwort.txt'"));

        // the export's file dialog is in folder mode: it lists folders only and OK answers the folder shown
        clsexplorer x = d._dlgfileexpl;
        // An array so the lambda, which runs later inside the dialog, can hand the listing out.
        String[] listed = new String[1];
        Ui.longClick(docRow(d, "antwort.txt"));
        // Queued before the menu click; the work runs once the file dialog is active, reads its
        // rows after entering Export, then presses OK.
        steps(in(x, () -> {
            clickRow(x, "Export");
            listed[0] = rows(x);
            Ui.view(x._btnok).performClick();
        }));
        Ui.clickItem(d._documentmenu._mlistview, "Exportieren");
        // Only the parent row and the folder 2024 show; alt.txt is left out. Each row text starts
        // with a space and a folder carries a slash.
        assertEquals(" .., /2024", listed[0]);
        assertFalse(x._selection.Canceled);
        assertEquals(root + "/Export", x._selection.ChosenPath);
        // In folder mode OK returns the folder shown as ChosenPath and an empty ChosenFile.
        assertEquals("", x._selection.ChosenFile);
        // The export copies the document into the chosen folder under its own name.
        assertEquals("Hallo", read(new File(root, "Export/antwort.txt")));

        Ui.longClick(docRow(d, "antwort.txt"));
        steps(press(DialogInterface.BUTTON_POSITIVE));
        Ui.clickItem(d._documentmenu._mlistview, "Entfernen");
        assertEquals("Dokument löschen?", Ui.dialogMessage());
        assertFalse(new File(d._documentspath, "Akten/antwort.txt").exists());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Documents"));
        // Deleting removes both the file and its Documents row, and an empty folder shows this
        // status text.
        assertEquals("Keine Dokumente vorhanden", d._labeldocumentsstatus.getText());
    }

    @Test
    public void importNeedsAFolderAndANewNameAndLinksAContactOnce() throws Exception {
        write(new File(root, "Import/brief.txt"), "Hallo");
        main m = Ui.start();
        Ui.contact("K1", "Anna", "Berg");
        documentsmodul d = openDocuments(m);
        steps(press(DialogInterface.BUTTON_POSITIVE));
        // With no folder chosen, the add button shows a message and never opens the file dialog.
        Ui.click(d._buttondocumentsadd);
        assertEquals("Bitte einen Ordner wählen!", Ui.dialogMessage());
        assertFalse(d._dlgfileexpl._active);

        newFolder(d, "Akten");
        steps(choose(d._dlgfileexpl, "Import", "brief.txt"));
        Ui.click(d._buttondocumentsadd);
        // The same file imported again: it is refused, the press closes the error message, and
        // Akten still holds one file.
        steps(choose(d._dlgfileexpl, "Import", "brief.txt"), press(DialogInterface.BUTTON_POSITIVE));
        Ui.click(d._buttondocumentsadd);
        assertEquals("Das Dokument existiert bereits!", Ui.dialogMessage());
        assertEquals("[brief.txt]", sorted(new File(d._documentspath, "Akten").list()));

        Ui.longClick(docRow(d, "brief.txt"));
        Ui.clickItem(d._documentmenu._mlistview, "Zuweisen");
        // OK with no contact chosen shows a message, and the contact chooser stays open.
        steps(press(DialogInterface.BUTTON_POSITIVE));
        Ui.click(d._choosecontact._buttonchoosecontactok);
        assertEquals("Bitte einen Kontakt wählen!", Ui.dialogMessage());
        assertTrue(d._choosecontact._isvisible());
        Ui.click(Ui.row(d._choosecontact._scrollviewchoosecontact.getPanel(), "Berg, Anna"));
        Ui.click(d._choosecontact._buttonchoosecontactok);

        Ui.longClick(docRow(d, "brief.txt"));
        Ui.clickItem(d._documentmenu._mlistview, "Zuweisen");
        Ui.click(Ui.row(d._choosecontact._scrollviewchoosecontact.getPanel(), "Berg, Anna"));
        // A second link to the same contact is refused, and Documents keeps its single row.
        steps(press(DialogInterface.BUTTON_POSITIVE));
        Ui.click(d._choosecontact._buttonchoosecontactok);
        assertEquals("Das Dokument wurde bereits zugewiesen!", Ui.dialogMessage());
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Documents"));
    }

    /** _renamefile: never over another file, never to the same name, never to an empty one. */
    @Test
    public void renameRefusesAnEmptyTheSameOrAnotherDocumentsName() throws Exception {
        documentsmodul d = openDocuments(Ui.start());
        newFolder(d, "Akten");
        write(new File(d._documentspath, "Akten/a.txt"), "A");
        write(new File(d._documentspath, "Akten/b.txt"), "B");
        // The files were written straight to disk, so the folder is clicked to list them.
        Ui.click(folderRow(d, "Akten"));

        Ui.longClick(docRow(d, "a.txt"));
        steps(type(" "), press(DialogInterface.BUTTON_POSITIVE));
        Ui.clickItem(d._documentmenu._mlistview, "Umbenennen");
        assertEquals("Es wurde kein Dokument angegeben!", Ui.dialogMessage());
        Ui.longClick(docRow(d, "a.txt"));
        steps(type("a.txt"), press(DialogInterface.BUTTON_POSITIVE));
        Ui.clickItem(d._documentmenu._mlistview, "Umbenennen");
        assertEquals("Das Dokument existiert bereits!", Ui.dialogMessage());
        Ui.longClick(docRow(d, "a.txt"));
        steps(type("b.txt"), press(DialogInterface.BUTTON_POSITIVE));
        Ui.clickItem(d._documentmenu._mlistview, "Umbenennen");
        // Renaming onto an existing document fails with its own message, and neither file's
        // content changes.
        assertEquals("Umbenennen fehlgeschlagen!", Ui.dialogMessage());
        assertEquals("A", read(new File(d._documentspath, "Akten/a.txt")));
        assertEquals("B", read(new File(d._documentspath, "Akten/b.txt")));
    }

    /** _convertbytes: binary units, one decimal, the sizes the document rows show. */
    @Test
    public void convertBytesUsesBinaryUnits() throws Exception {
        // Zero takes the singular "Byte"; any other count below 1024 takes "Bytes".
        assertEquals("0 Byte", globalcodes._convertbytes(null, 0));
        assertEquals("5 Bytes", globalcodes._convertbytes(null, 5));
        // 1536 / 1024 = 1.5, so kilobytes with one decimal.
        assertEquals("1.5 KB", globalcodes._convertbytes(null, 1536));
        // 2621440 / 1024² = 2.5.
        assertEquals("2.5 MB", globalcodes._convertbytes(null, 2621440));
        // 1610612736 / 1024³ = 1.5, a long beyond the int range.
        assertEquals("1.5 GB", globalcodes._convertbytes(null, 1610612736L));
    }

    /** The file dialog: folders and the files of the filter, in and out of folders, Cancel, Back. */
    @Test
    public void fileDialogListsFilteredFilesGoesInAndUpCancelsAndKeepsBack() throws Exception {
        write(new File(root, "Import/brief.txt"), "Hallo");
        // The upper-case extension and the .odt file test the filter: the first is listed, the
        // second is not.
        write(new File(root, "Import/BILD.JPG"), "x");
        write(new File(root, "Import/notiz.odt"), "x");
        new File(root, "Import/Alt").mkdirs();
        main m = Ui.start();
        documentsmodul d = openDocuments(m);
        newFolder(d, "Akten");
        clsexplorer x = d._dlgfileexpl;
        ArrayList<String> seen = new ArrayList<String>();
        // Arrays so the lambdas can report what they saw back to the test.
        boolean[] keptOnBack = {false};
        steps(in(x, () -> {
            seen.add(rows(x));
            clickRow(x, "Import");
            seen.add(rows(x));
            clickRow(x, "..");
            seen.add(x._currentpath);
            clickRow(x, "Import");
            // Back is sent to main while the file dialog is open; the second step checks that the
            // dialog stays active in Import.
            m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }), in(x, () -> {
            keptOnBack[0] = x._active && x._currentpath.endsWith("/Import");
            clickRow(x, "brief.txt");
            // Cancel after a file was clicked still returns Canceled, an empty ChosenFile and an
            // inactive dialog, and nothing is imported.
            Ui.view(x._btncancel).performClick();
        }));
        Ui.click(d._buttondocumentsadd);
        // At the root, the parent row comes first, then the folders: Import and the app's own
        // TermPlan folder.
        assertEquals(" .., /Import, /TermPlan", seen.get(0));
        // Folders come before files, and the .odt file is filtered out.
        assertEquals(" .., /Alt, BILD.JPG, brief.txt", seen.get(1));
        assertEquals(root, seen.get(2));
        assertTrue(keptOnBack[0]);
        assertTrue(d._isvisible());
        assertTrue(x._selection.Canceled);
        assertEquals("", x._selection.ChosenFile);
        assertFalse(x._active);
        assertEquals(0, new File(d._documentspath, "Akten").list().length);
    }

    @Test
    public void databaseIsExportedAndAnExportIsImportedBack() throws Exception {
        new File(root, "Backup").mkdirs();
        main m = Ui.start();
        Ui.contact("K9", "Karl", "Zander");
        Ui.click(m._buttonmenu);
        // The database export takes only a folder; the copy is named TermPlan.db.
        steps(choose(m._dlgfileexpl, "Backup"));
        Ui.clickItem(m._smenu._mlistview, "Exportieren");
        File exported = new File(root, "Backup/TermPlan.db");
        // Renamed so the import must read a file by the name the user picks.
        assertTrue(exported.renameTo(new File(root, "Backup/Sicherung.db")));
        // the data now differ from the backup's: the import must bring the contact back
        globalcodes._tpsql.ExecNonQuery("DELETE FROM Contacts");

        Ui.click(m._buttonmenu);
        steps(choose(m._dlgfileexpl, "Backup", "Sicherung.db"));
        Ui.clickItem(m._smenu._mlistview, "Importieren");
        // The deleted contact is back, and the contacts page shows it, so the app works on the
        // imported data.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Contacts WHERE LastName='Zander'"));
        Ui.click(m._buttoncontacts);
        assertNotNull(Ui.row(m._contacts._scrollviewcontacts.getPanel(), "Zander, Karl"));
    }

    @Test
    public void aFailedExportLeavesTheDatabaseOpen() throws Exception {
        // a folder of the database's name in the chosen folder makes the copy fail
        new File(root, "Backup/TermPlan.db").mkdirs();
        main m = Ui.start();
        Ui.click(m._buttonmenu);
        // The press closes the error message of the failed copy.
        steps(choose(m._dlgfileexpl, "Backup"), press(DialogInterface.BUTTON_POSITIVE));
        Ui.clickItem(m._smenu._mlistview, "Exportieren");
        assertEquals("Exportieren fehlgeschlagen!", Ui.dialogMessage());
        // After the failure the database still takes a new contact and shows it.
        Ui.contact("K9", "Karl", "Zander");
        Ui.click(m._buttoncontacts);
        assertNotNull(Ui.row(m._contacts._scrollviewcontacts.getPanel(), "Zander, Karl"));
    }

    @Test
    public void aSpreadsheetIsOpenedAsOne() throws Exception {
        main m = Ui.start();
        // Written after start straight under TermPlan/Documents, the documents folder below the
        // root.
        write(new File(root, "TermPlan/Documents/Akten/liste.xls"), "x");
        documentsmodul d = openDocuments(m);
        Ui.click(folderRow(d, "Akten"));
        Ui.click(docRow(d, "liste.xls"));
        // The .xls extension maps to the spreadsheet MIME type.
        assertEquals("application/vnd.ms-excel", Shadows.shadowOf(m).getNextStartedActivity().getType());
    }

    @Test
    public void importOfADatabaseFileThatIsGoneFails() throws Exception {
        write(new File(root, "Backup/alt.db"), "x");
        main m = Ui.start();
        Ui.click(m._buttonmenu);
        clsexplorer x = m._dlgfileexpl;
        // The file is deleted after it was picked and before OK, so the import finds nothing at
        // the chosen path.
        steps(in(x, () -> {
            clickRow(x, "Backup");
            clickRow(x, "alt.db");
            new File(root, "Backup/alt.db").delete();
            Ui.view(x._btnok).performClick();
        }), press(DialogInterface.BUTTON_POSITIVE));
        Ui.clickItem(m._smenu._mlistview, "Importieren");
        assertEquals("Datenbank wurde nicht gefunden.", Ui.dialogMessage());
        // The running database keeps its 5 Groups rows, so the failed import left it as it was.
        assertEquals(5, Ui.count("SELECT COUNT(*) FROM Groups"));
    }

    @Test
    public void aPhotoFromAFileBecomesTheContactsPhoto() throws Exception {
        // A 400×400 red picture saved as JPEG at quality 90 gives a real file to decode.
        Bitmap red = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        new File(root, "Bilder").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(root, "Bilder/rot.jpg"))) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        main m = Ui.start();
        Ui.contact("K9", "Karl", "Zander");
        contactdetails cd = openDetails(m, "Zander, Karl");
        // Clicking the photo in the details opens the photo menu; the queued choose() answers the
        // file dialog its entry opens.
        Ui.click(Ui.find(Ui.view(cd._scrollviewdetails.getPanel()), ImageView.class));
        steps(choose(cd._dlgfileexpl, "Bilder", "rot.jpg"));
        Ui.clickItem(cd._detailsphotomenu._mlistview, "Aus Datei übernehmen");

        Cursor c = globalcodes._tpsql.ExecQuery2("SELECT Photo FROM Photos WHERE Contact_ID=?", new String[] {"K9"});
        assertTrue(c.moveToFirst());
        byte[] jpeg = c.getBlob(0);
        c.close();
        // The stored blob starts with the JPEG marker FF D8.
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);
        Bitmap stored = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The 400-pixel picture is stored at 125×125.
        assertEquals(125, stored.getWidth());
        assertEquals(125, stored.getHeight());
        assertTrue(isRed(Ui.find(Ui.view(cd._scrollviewdetails.getPanel()), ImageView.class)));
        Ui.back();
        // After Back, the contact's row in the list shows the new photo too.
        assertTrue(isRed(Ui.find(Ui.view(m._contacts._scrollviewcontacts.getPanel()), ImageView.class)));
    }

    @Test
    public void aFileThatIsNoPictureIsRefused() throws Exception {
        // Text under a .jpg name cannot be decoded, so no Photos row is written.
        write(new File(root, "Bilder/kaputt.jpg"), "kein Bild");
        main m = Ui.start();
        Ui.contact("K9", "Karl", "Zander");
        contactdetails cd = openDetails(m, "Zander, Karl");
        Ui.click(Ui.find(Ui.view(cd._scrollviewdetails.getPanel()), ImageView.class));
        steps(choose(cd._dlgfileexpl, "Bilder", "kaputt.jpg"), press(DialogInterface.BUTTON_POSITIVE));
        Ui.clickItem(cd._detailsphotomenu._mlistview, "Aus Datei übernehmen");
        assertEquals("Foto konnte nicht übernommen werden!", Ui.dialogMessage());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Photos"));
    }

    // ---- driving the app

    /** The documents page, opened from the home screen. */
    private static documentsmodul openDocuments(main m) {
        // The page module lives in main; the home button shows it.
        Ui.click(m._buttondocuments);
        return m._documents;
    }

    private static void newFolder(documentsmodul d, String name) {
        // The add button opens a modal input dialog; its name is queued first.
        steps(type(name));
        Ui.click(d._floatbuttonadd);
    }

    private static contactdetails openDetails(main m, String name) {
        Ui.click(m._buttoncontacts);
        Ui.click(Ui.row(m._contacts._scrollviewcontacts.getPanel(), name));
        // The details module belongs to the contacts page and is shown by a click on a row.
        return m._contacts._details;
    }

    // ---- answering the modal dialogs

    /** One answer to a modal dialog: a Dialog, or the file dialog when explorer is set. */
    private static final class Step {
        /**
         * Set for an answer to the file dialog, whose readiness is read from its active flag,
         * since it is not a Dialog.
         */
        final clsexplorer explorer;
        final Consumer<Dialog> action;

        Step(clsexplorer explorer, Consumer<Dialog> action) {
            this.explorer = explorer;
            this.action = action;
        }
    }

    /**
     * Queues the answers to the modal dialogs that the next action opens one after the other; each waits
     * until its dialog shows (a new Dialog, or the file dialog), so one action can be answered twice.
     */
    private static void steps(Step... answers) {
        // The dialog that shows before the action counts as answered, so it is never taken for the
        // dialog the action opens.
        steps(0, answers, ShadowDialog.getLatestDialog(), 0);
    }

    private static void steps(int i, Step[] answers, Dialog answered, int tries) {
        if (i >= answers.length)
            return;
        // Each try is a new post to the main looper, so it runs after the work already queued
        // there.
        new Handler(Looper.getMainLooper()).post(() -> {
            Step step = answers[i];
            Dialog d = ShadowDialog.getLatestDialog();
            // For a Dialog answer, only a showing dialog other than the one last answered counts,
            // so two answers in a row need two dialogs.
            boolean shown = step.explorer != null ? step.explorer._active : d != null && d != answered && d.isShowing();
            if (!shown) {
                // The first check plus 101 re-posts; the next check fails the test with the step's
                // 1-based number.
                if (tries > 100)
                    throw new AssertionError("dialog " + (i + 1) + " was not shown");
                steps(i, answers, answered, tries + 1);
                return;
            }
            step.action.accept(d);
            // A file-dialog answer opens no Dialog, so the last answered Dialog is kept for the
            // next step.
            steps(i + 1, answers, step.explorer != null ? answered : d, 0);
        });
    }

    private static Step type(String text) {
        // The first EditText in the dialog window gets the text, then OK is pressed.
        return new Step(null, d -> {
            ((EditText) Ui.find(d.getWindow().getDecorView(), EditText.class)).setText(text);
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
    }

    private static Step press(int button) {
        return new Step(null, d -> ((AlertDialog) d).getButton(button).performClick());
    }

    /** Clicks the rows of the file dialog one after the other, then OK. */
    private static Step choose(clsexplorer x, String... rows) {
        // Rows are clicked in order, so a folder is opened before a file inside it is picked.
        return in(x, () -> {
            for (String r : rows)
                clickRow(x, r);
            Ui.view(x._btnok).performClick();
        });
    }

    private static Step in(clsexplorer x, Runnable work) {
        return new Step(x, d -> work.run());
    }

    /** Clicks the file dialog's row of the folder or file (".." the parent folder). */
    private static void clickRow(clsexplorer x, String name) {
        // Rows are matched on their tag, the bare name, since their text adds a space and a slash
        // for folders.
        PanelWrapper p = x._svlist.getPanel();
        for (int i = 0; i < p.getNumberOfViews(); i++) {
            View v = (View) p.GetView(i).getObject();
            if (name.equals(v.getTag())) {
                v.performClick();
                return;
            }
        }
        // No match fails the test and lists the rows shown.
        throw new AssertionError("no row " + name + " in " + rows(x));
    }

    /** The rows of the file dialog as shown, comma-separated. */
    private static String rows(clsexplorer x) {
        // Each row text brings its own leading space, so joining with a bare comma gives " ..,
        // /Import".
        PanelWrapper p = x._svlist.getPanel();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < p.getNumberOfViews(); i++)
            b.append(i == 0 ? "" : ",").append(text((View) p.GetView(i).getObject()));
        return b.toString();
    }

    // ---- finding views

    private static boolean isRed(ImageView v) {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // The centre pixel, with room for JPEG loss: red above 200, green and blue below 60.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    private static View folderRow(documentsmodul d, String name) {
        // The row text up to the bracket, which is followed by the file count.
        return Ui.row(d._scrollviewfolders.getPanel(), " " + name + "  (");
    }

    private static View docRow(documentsmodul d, String name) {
        // A document row starts with its name on a line of its own.
        return Ui.row(d._scrollviewdocuments.getPanel(), " " + name + "\n");
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    // ---- files

    private static void write(File f, String text) throws Exception {
        // Parent folders are created so nested paths such as Import/brief.txt can be written.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static String sorted(String[] names) {
        // Sorted in place, so the order the file system lists in does not matter.
        java.util.Arrays.sort(names);
        return java.util.Arrays.toString(names);
    }
}
