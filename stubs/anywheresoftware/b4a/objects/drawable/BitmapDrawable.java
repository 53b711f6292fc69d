// Stand-in for the B4A Core library (anywheresoftware.b4a.objects.drawable.BitmapDrawable): a bitmap as a drawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
    public void Initialize(Bitmap bitmap) {
        setObject(new android.graphics.drawable.BitmapDrawable(File.context().getResources(), bitmap));
    }

    /** android.view.Gravity; FILL stretches the bitmap over the view. */
    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
