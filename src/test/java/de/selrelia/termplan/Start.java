/*
 * Renders main's first screen on an emulated German portrait phone and writes it as a PNG. The
 * test builds and sets up the activity and lets the main looper run for 300 ms. It then draws the
 * window's whole decor view into a bitmap and saves it under target/screens. Native graphics mode
 * makes that drawing produce real pixels.
 */
package de.selrelia.termplan;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The host's part: starts main on a phone in portrait with German locale and saves the first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de-rDE-w360dp-h640dp-port-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        main m = Robolectric.buildActivity(main.class).setup().get();
        // The 300 ms let queued work and the 200 ms fades finish, so the capture shows the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        screenshot(m, "start");
    }

    /**
     * The bitmap takes the decor view's measured size, so this must run after layout;
     * Bitmap.createBitmap throws on a zero width or height.
     */
    static void screenshot(main m, String name) throws Exception {
        View v = m.getWindow().getDecorView();
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        // The path is relative to the working directory; mkdirs returns false if the folder
        // already exists, and the write below still works.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality value is ignored; a second call with the same name
            // overwrites the file.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
