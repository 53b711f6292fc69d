// Stand-in for the B4A Core library (anywheresoftware.b4a.objects.ImageViewWrapper): an ImageView whose
// bitmap fills the view (Gravity.FILL, the default) or is centred unscaled (Gravity.CENTER).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {

    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            setObject(new ImageView(ba.context));
            getObject().setScaleType(ImageView.ScaleType.FIT_XY);
        }
        super.innerInitialize(ba, eventName, true);
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    public void setGravity(int gravity) {
        ImageView.ScaleType type;
        if (gravity == Gravity.FILL)
            type = ImageView.ScaleType.FIT_XY;
        else if (gravity == Gravity.CENTER)
            type = ImageView.ScaleType.CENTER;
        else
            type = ImageView.ScaleType.FIT_CENTER;
        getObject().setScaleType(type);
    }
}
