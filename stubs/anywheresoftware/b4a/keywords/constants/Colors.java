// Stand-in for the B4A Core library (anywheresoftware.b4a.keywords.constants.Colors): colour values.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/**
 * Six named colours only; B4A's Colors also has Red, Green, Yellow and more.
 */
public class Colors {
    public static final int Black = Color.BLACK;
    public static final int White = Color.WHITE;
    public static final int Gray = Color.GRAY;
    public static final int LightGray = Color.LTGRAY;
    public static final int Blue = Color.BLUE;
    public static final int Transparent = Color.TRANSPARENT;

    public static int RGB(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }

    public static int ARGB(int alpha, int r, int g, int b) {
        return Color.argb(alpha, r, g, b);
    }
}
