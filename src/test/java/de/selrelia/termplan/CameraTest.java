package de.selrelia.termplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.Common;

/** Job 6 (contact photo from the camera) and job 9 (document photo): photocamera, docucamera and cameraexclass. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    /** A contact as the contact form stores it: every field set, empty where not given. */
    private static void addContact(String id, String firstName, String lastName) {
        Cursor c = globalcodes._tpsql.ExecQuery("PRAGMA table_info(Contacts)");
        List<Object> values = new ArrayList<>();
        StringBuilder marks = new StringBuilder();
        while (c.moveToNext()) {
            String name = c.getString(1);
            values.add(name.equals("Contact_ID") ? id : name.equals("FirstName") ? firstName : name.equals("LastName") ? lastName
                    : name.equals("Activ") ? 1 : c.getString(2).equals("TINYINT") ? 0 : "");
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        c.close();
        globalcodes._tpsql.ExecNonQuery2("INSERT INTO Contacts VALUES(" + marks + ")", Common.ArrayToList(values.toArray()));
    }

    private static ViewGroup panel(anywheresoftware.b4a.objects.ScrollViewWrapper scroll) {
        return (ViewGroup) scroll.getPanel().getObject();
    }

    private static View labelWithTag(ViewGroup g, int tag) {
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof TextView && Integer.valueOf(tag).equals(g.getChildAt(i).getTag()))
                return g.getChildAt(i);
        return null;
    }

    private static ImageView firstImage(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof ImageView)
                return (ImageView) g.getChildAt(i);
        return null;
    }

    private static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** Contacts → the contact → its photo → "Mit Kamera aufnehmen"; returns the camera. */
    private static photocamera openContactCamera(main m) throws Exception {
        contactdetails details = m._contacts._details;
        if (!details._isvisible()) {
            Ui.click(m._buttoncontacts);
            Ui.click(labelWithTag(panel(m._contacts._scrollviewcontacts), 0));
        }
        Ui.click(firstImage(panel(details._scrollviewdetails)));
        ListView menu = (ListView) Ui.view(details._detailsphotomenu._mlistview);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        Ui.idle();
        return details._pcamera;
    }

    /** A finger on the middle of the preview. */
    private static void tapPreview(View cameraPanel, View preview) {
        Ui.tap(cameraPanel, preview.getLeft() + preview.getWidth() / 2f, preview.getTop() + preview.getHeight() / 2f);
    }

    private static byte[] storedPhoto(String contactId) {
        Cursor c = globalcodes._tpsql.ExecQuery2("SELECT Photo FROM Photos WHERE Contact_ID=?", new String[] {contactId});
        try {
            return c.moveToFirst() ? c.getBlob(0) : null;
        } finally {
            c.close();
        }
    }

    @Test
    public void contactPhotoFromTheCameraIsStoredAndShown() throws Exception {
        main m = Ui.start();
        addContact("CO000001", "Anna", "Berg");
        photocamera camera = openContactCamera(m);
        assertTrue(camera._isvisible());
        assertEquals("Für Aufnahme auf Vorschau tippen", Ui.toast());
        ViewGroup preview = (ViewGroup) Ui.view(camera._cameraview);
        assertEquals("the preview runs in the camera view", 1, preview.getChildCount());

        tapPreview(Ui.view(camera._camerapanel), preview);

        // The 480x320 picture is fitted into 125x125 and stored as a JPEG for the contact.
        byte[] jpeg = storedPhoto("CO000001");
        assertNotNull(jpeg);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap stored = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(125, stored.getWidth());
        assertEquals(83, stored.getHeight());
        Bitmap inDetails = shown(firstImage(panel(m._contacts._details._scrollviewdetails)));
        assertEquals(125, inDetails.getWidth());
        assertEquals(83, inDetails.getHeight());
        Bitmap inList = shown(firstImage(panel(m._contacts._scrollviewcontacts)));
        assertEquals(125, inList.getWidth());
        assertEquals(83, inList.getHeight());
        assertFalse("the camera closes after the picture", camera._isvisible());
        assertEquals("the camera is released", 0, preview.getChildCount());
    }

    @Test
    public void aSecondPhotoReplacesTheContactsPhoto() throws Exception {
        main m = Ui.start();
        addContact("CO000001", "Anna", "Berg");
        photocamera camera = openContactCamera(m);
        tapPreview(Ui.view(camera._camerapanel), Ui.view(camera._cameraview));
        globalcodes._tpsql.ExecNonQuery("UPDATE Photos SET Photo = x'00'");

        camera = openContactCamera(m);
        tapPreview(Ui.view(camera._camerapanel), Ui.view(camera._cameraview));

        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Photos"));
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Photos WHERE Photo_ID='PT000001' AND Contact_ID='CO000001'"));
        byte[] jpeg = storedPhoto("CO000001");
        assertEquals(125, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    @Test
    public void backOrATapOutsideThePreviewClosesAndReleasesTheCamera() throws Exception {
        main m = Ui.start();
        addContact("CO000001", "Anna", "Berg");
        photocamera camera = openContactCamera(m);
        ViewGroup preview = (ViewGroup) Ui.view(camera._cameraview);
        Ui.back();
        assertFalse(camera._isvisible());
        assertEquals(0, preview.getChildCount());
        assertTrue("Back closes only the camera", m._contacts._details._isvisible());

        camera = openContactCamera(m);
        assertEquals(1, preview.getChildCount());
        Ui.tap(camera._camerapanel, 10, preview.getBottom() + 20);
        assertFalse(camera._isvisible());
        assertEquals(0, preview.getChildCount());
        assertTrue(m._contacts._details._isvisible());
        assertEquals("no picture was taken", 0, Ui.count("SELECT COUNT(*) FROM Photos"));
    }

    @Test
    public void documentPhotoIsWrittenIntoTheChosenFolderAndListed() throws Exception {
        main m = Ui.start();
        File folder = new File(Common.File.getDirRootExternal() + "/TermPlan/Documents/Rechnungen");
        assertTrue(folder.mkdirs());
        Ui.click(m._buttondocuments);
        Ui.click(labelWithTag(panel(m._documents._scrollviewfolders), 0));
        Ui.click(m._documents._buttondocumentsphoto);
        docucamera camera = m._documents._dcamera;
        assertTrue(camera._isvisible());
        assertEquals("Für Aufnahme auf Vorschau tippen", Ui.toast());

        SimpleDateFormat name = new SimpleDateFormat("yyyyMMdd_HHmm");
        String before = name.format(new Date()) + ".jpg";
        tapPreview(Ui.view(camera._camerapanel), Ui.view(camera._cameraview));
        String after = name.format(new Date()) + ".jpg";

        String[] files = folder.list();
        assertEquals(1, files.length);
        assertTrue(files[0], files[0].equals(before) || files[0].equals(after));
        byte[] jpeg = java.nio.file.Files.readAllBytes(new File(folder, files[0]).toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(480, picture.getWidth());
        assertEquals(320, picture.getHeight());
        assertFalse(camera._isvisible());
        assertEquals(0, ((ViewGroup) Ui.view(camera._cameraview)).getChildCount());
        assertEquals(1, m._documents._documentslist.getSize());
        assertEquals(files[0], m._documents._documentslist.Get(0));
        assertEquals("1 Dokumente vorhanden", m._documents._labeldocumentsstatus.getText());
    }

    @Test
    public void cameraButtonWithoutAFolderAsksForOne() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttondocuments);
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.click(m._documents._buttondocumentsphoto);
        assertEquals("Bitte einen Ordner wählen!", Ui.dialogMessage());
        assertFalse(m._documents._dcamera._isvisible());
    }
}
