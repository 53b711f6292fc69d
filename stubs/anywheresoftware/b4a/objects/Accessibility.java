// Stand-in for the B4A Accessibility library (anywheresoftware.b4a.objects.Accessibility): the user's
// font scale from the system settings.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;

public class Accessibility {

    public float GetUserFontScale() {
        return Resources.getSystem().getConfiguration().fontScale;
    }
}
