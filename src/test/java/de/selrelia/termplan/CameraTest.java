/*
 * Drives the camera screens through the UI under Robolectric with native graphics, so captured
 * pictures can be compressed, decoded and measured. The contact-photo tests open the camera from a
 * contact's details, tap the middle of the preview, then read the Photos table and the images
 * shown in the details and in the list. The document test taps the same way and inspects the
 * chosen folder on external storage. Each test starts the app afresh with Ui.start, and the
 * closing checks rely on the preview view losing its single child once the camera is released.
 */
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.keywords.Common;

/** The contact photo from the camera and the document photo: photocamera, docucamera and cameraexclass. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    /** The first picture in the scroll view's panel (the contact's photo). */
    private static ImageView photo(anywheresoftware.b4a.objects.ScrollViewWrapper scroll) {
        // Takes the first ImageView under the panel; these tests treat it as the contact photo,
        // both in the contacts list and in the details view.
        return Ui.find(Ui.view(scroll.getPanel()), ImageView.class);
    }

    private static Bitmap shown(ImageView v) {
        // Assumes the image holds a BitmapDrawable; any other drawable makes the cast throw, which
        // fails the test.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** Contacts → the contact → its photo → "Mit Kamera aufnehmen"; returns the camera. */
    private static photocamera openContactCamera(main m) throws Exception {
        // Navigates to the contact only while the details are hidden, so a second call made while
        // the details are still open goes straight to the photo menu.
        contactdetails details = m._contacts._details;
        if (!details._isvisible()) {
            Ui.click(m._buttoncontacts);
            Ui.click(Ui.row(m._contacts._scrollviewcontacts.getPanel(), "Berg, Anna"));
        }
        Ui.click(photo(details._scrollviewdetails));
        Ui.clickItem(details._detailsphotomenu._mlistview, "Mit Kamera aufnehmen");
        return details._pcamera;
    }

    /** A finger on the middle of the preview. */
    private static void tapPreview(View cameraPanel, View preview) {
        // The preview's left and top are relative to its parent, and the tap is sent to the camera
        // panel, so the point is the preview's centre in panel coordinates and lands inside the
        // preview.
        Ui.tap(cameraPanel, preview.getLeft() + preview.getWidth() / 2f, preview.getTop() + preview.getHeight() / 2f);
    }

    private static byte[] storedPhoto(String contactId) {
        // Returns the blob of the first matching row, or null when the contact has no photo; the
        // cursor is closed on both paths.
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
        Ui.contact("CO000001", "Anna", "Berg");
        photocamera camera = openContactCamera(m);
        assertTrue(camera._isvisible());
        // Opening the camera shows a hint toast before any picture is taken.
        assertEquals("Für Aufnahme auf Vorschau tippen", Ui.toast());
        ViewGroup preview = (ViewGroup) Ui.view(camera._cameraview);
        // One child in the camera view means a live preview is attached to it.
        assertEquals("the preview runs in the camera view", 1, preview.getChildCount());

        tapPreview(Ui.view(camera._camerapanel), preview);

        // The 480x320 picture is fitted into 125x125 and stored as a JPEG for the contact.
        byte[] jpeg = storedPhoto("CO000001");
        assertNotNull(jpeg);
        // FF D8 is the JPEG start-of-image marker, so the blob is stored as JPEG rather than as
        // raw or PNG data.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap stored = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Fitting 480x320 into 125x125 scales by 125/480, about 0.26; the height becomes 320 ×
        // 0.26 ≈ 83.3, stored as 83, so the aspect ratio is kept rather than stretched to a
        // square.
        assertEquals(125, stored.getWidth());
        assertEquals(83, stored.getHeight());
        Bitmap inDetails = shown(photo(m._contacts._details._scrollviewdetails));
        assertEquals(125, inDetails.getWidth());
        assertEquals(83, inDetails.getHeight());
        // The list row shows the same scaled picture, so saving refreshes the contacts list as
        // well as the details.
        Bitmap inList = shown(photo(m._contacts._scrollviewcontacts));
        assertEquals(125, inList.getWidth());
        assertEquals(83, inList.getHeight());
        assertFalse("the camera closes after the picture", camera._isvisible());
        // Zero children in the preview means the camera was released, not only hidden.
        assertEquals("the camera is released", 0, preview.getChildCount());
    }

    @Test
    public void aSecondPhotoReplacesTheContactsPhoto() throws Exception {
        main m = Ui.start();
        Ui.contact("CO000001", "Anna", "Berg");
        photocamera camera = openContactCamera(m);
        tapPreview(Ui.view(camera._camerapanel), Ui.view(camera._cameraview));
        // Overwriting the stored bytes with a single byte makes the later width check prove that
        // the second picture really replaced the data.
        globalcodes._tpsql.ExecNonQuery("UPDATE Photos SET Photo = x'00'");

        camera = openContactCamera(m);
        tapPreview(Ui.view(camera._camerapanel), Ui.view(camera._cameraview));

        // Still exactly one row with the first photo ID, so the second shot updates the existing
        // row instead of adding another.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Photos"));
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Photos WHERE Photo_ID='PT000001' AND Contact_ID='CO000001'"));
        byte[] jpeg = storedPhoto("CO000001");
        assertEquals(125, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    @Test
    public void backOrATapOutsideThePreviewClosesAndReleasesTheCamera() throws Exception {
        main m = Ui.start();
        Ui.contact("CO000001", "Anna", "Berg");
        photocamera camera = openContactCamera(m);
        ViewGroup preview = (ViewGroup) Ui.view(camera._cameraview);
        Ui.back();
        assertFalse(camera._isvisible());
        assertEquals(0, preview.getChildCount());
        assertTrue("Back closes only the camera", m._contacts._details._isvisible());

        camera = openContactCamera(m);
        assertEquals(1, preview.getChildCount());
        // x = 10 and 20 pixels below the preview's bottom lie on the camera panel but outside the
        // preview; this closes the camera just as Back does.
        Ui.tap(camera._camerapanel, 10, preview.getBottom() + 20);
        assertFalse(camera._isvisible());
        assertEquals(0, preview.getChildCount());
        assertTrue(m._contacts._details._isvisible());
        // Neither closing path writes to Photos.
        assertEquals("no picture was taken", 0, Ui.count("SELECT COUNT(*) FROM Photos"));
    }

    @Test
    public void documentPhotoIsWrittenIntoTheChosenFolderAndListed() throws Exception {
        main m = Ui.start();
        // Created before the documents screen opens, so the screen lists the folder as a row that
        // can be chosen.
        File folder = new File(Common.File.getDirRootExternal() + "/TermPlan/Documents/Rechnungen");
        assertTrue(folder.mkdirs());
        Ui.click(m._buttondocuments);
        Ui.click(Ui.row(m._documents._scrollviewfolders.getPanel(), " Rechnungen"));
        Ui.click(m._documents._buttondocumentsphoto);
        docucamera camera = m._documents._dcamera;
        assertTrue(camera._isvisible());
        assertEquals("Für Aufnahme auf Vorschau tippen", Ui.toast());

        // Picture names carry the date to the second; a name is built before and after the tap, so
        // a second boundary crossed during the tap still matches one of them.
        SimpleDateFormat name = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String before = name.format(new Date()) + ".jpg";
        tapPreview(Ui.view(camera._camerapanel), Ui.view(camera._cameraview));
        String after = name.format(new Date()) + ".jpg";

        String[] files = folder.list();
        assertEquals(1, files.length);
        assertTrue(files[0], files[0].equals(before) || files[0].equals(after));
        byte[] jpeg = java.nio.file.Files.readAllBytes(new File(folder, files[0]).toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Unlike the contact photo, the document picture is kept at the full 480x320.
        assertEquals(480, picture.getWidth());
        assertEquals(320, picture.getHeight());
        assertFalse(camera._isvisible());
        assertEquals(0, ((ViewGroup) Ui.view(camera._cameraview)).getChildCount());
        assertEquals(1, m._documents._documentslist.getSize());
        assertEquals(files[0], m._documents._documentslist.Get(0));
        assertEquals("1 Dokumente vorhanden", m._documents._labeldocumentsstatus.getText());

        // a second picture in the same minute keeps the first
        Thread.sleep(1000);
        Ui.click(m._documents._buttondocumentsphoto);
        tapPreview(Ui.view(camera._camerapanel), Ui.view(camera._cameraview));
        // The one-second wait gives the second name a different seconds part, so it lands as a new
        // file instead of overwriting the first.
        assertEquals(2, folder.list().length);
        assertEquals("2 Dokumente vorhanden", m._documents._labeldocumentsstatus.getText());
    }

    @Test
    public void cameraButtonWithoutAFolderAsksForOne() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttondocuments);
        // The positive answer is set before the photo button, whose missing-folder dialog it
        // dismisses; the camera must not open.
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.click(m._documents._buttondocumentsphoto);
        assertEquals("Bitte einen Ordner wählen!", Ui.dialogMessage());
        assertFalse(m._documents._dcamera._isvisible());
    }
}
