// Stand-in for the B4A Core library (anywheresoftware.b4a.keywords.LayoutBuilder): what designer scripts
// call; scaleAll is a plain autoscale of the loaded views.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;

    /** A view of a loaded layout; fillWidth/fillHeight: it spans its parent in that direction. */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;
        public final boolean fillWidth, fillHeight;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw, boolean fillWidth, boolean fillHeight) {
            this.vw = vw;
            this.fillWidth = fillWidth;
            this.fillHeight = fillHeight;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales positions, sizes and text sizes by 1 + rate * ((width + height) / (320 + 480) - 1), the
     * screen measured in dip against a 320 x 480 dip reference. Views that span their parent keep
     * spanning it. Parents come before their children in the map.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (views.isEmpty())
            return;
        View screen = views.values().iterator().next().vw.getObject();
        while (screen.getParent() instanceof BALayout)
            screen = (View) screen.getParent();
        double scale = 1 + scaleRate * ((BALayout.size(screen, true) + BALayout.size(screen, false)) / Common.Density / (320 + 480) - 1);
        for (ViewWrapperAndAnchor va : views.values()) {
            View v = va.vw.getObject();
            BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
            View parent = (View) v.getParent();
            lp.left = (int) Math.round(lp.left * scale);
            lp.top = (int) Math.round(lp.top * scale);
            lp.width = va.fillWidth ? BALayout.size(parent, true) - lp.left : scaled(lp.width, scale);
            lp.height = va.fillHeight ? BALayout.size(parent, false) - lp.top : scaled(lp.height, scale);
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
            }
            v.requestLayout();
        }
    }

    private static int scaled(int size, double scale) {
        return size < 0 ? size : (int) Math.round(size * scale);
    }
}
