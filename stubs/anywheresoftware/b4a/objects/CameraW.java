// Stand-in for the device camera (B4A Camera library, anywheresoftware.b4a.objects.CameraW): one back camera
// that "opens", previews into the given panel and takes a real JPEG of the preview size.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class CameraW {
    private BA ba;
    private String eventName;
    private ViewGroup panel;
    private PreviewView preview;
    private boolean open, previewing;
    /** Counts the openings and releases; an event posted for an earlier one is dropped. */
    private int session;
    private int previewWidth = 640, previewHeight = 480, jpegQuality = 90;

    /** The camera's picture: a plain scene drawn the same way in the preview and in a taken picture. */
    private static void drawScene(Canvas c, int w, int h) {
        c.drawColor(Color.rgb(64, 72, 80));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.rgb(150, 160, 170));
        c.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 4f, p);
    }

    private static class PreviewView extends View {
        PreviewView(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            drawScene(canvas, getWidth(), getHeight());
        }
    }

    /** Opens the camera for the panel; raises eventName_Ready(success) afterwards, as a device does. There is no front camera. */
    public void Initialize(BA ba, String eventName, ViewGroup panel, boolean frontCamera) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.panel = panel;
        open = !frontCamera;
        boolean success = open;
        int opened = ++session;
        BA.handler.post(() -> {
            if (session == opened)
                ba.raiseEvent(this, this.eventName + "_ready", success);
        });
    }

    public void SetParameters(int previewWidth, int previewHeight, int jpegQuality) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.jpegQuality = jpegQuality;
    }

    /** Shows the preview view over the whole panel; it takes no touches, so the panel's own click still works. */
    public void StartPreview() {
        if (!open)
            throw new IllegalStateException("Camera is not open.");
        if (preview == null) {
            preview = new PreviewView(panel.getContext());
            panel.addView(preview, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        previewing = true;
    }

    /**
     * Raises eventName_PictureTaken(jpeg bytes) later; the preview stops until StartPreview is called again.
     * Without a running preview nothing is taken and no event comes.
     */
    public void TakePicture() {
        // With no running preview this stub returns quietly, whereas Android's Camera.takePicture
        // fails with a RuntimeException.
        if (!previewing)
            return;
        previewing = false;
        Bitmap bitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
        drawScene(new Canvas(bitmap), previewWidth, previewHeight);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
        bitmap.recycle();
        byte[] data = out.toByteArray();
        int taken = session;
        BA.handler.post(() -> {
            if (session == taken)
                ba.raiseEvent(this, eventName + "_picturetaken", (Object) data);
        });
    }

    /** Closes the camera and removes the preview; events still pending are dropped. */
    public void Release() {
        if (preview != null)
            panel.removeView(preview);
        preview = null;
        panel = null;
        open = false;
        previewing = false;
        session++;
    }
}
