// Stand-in for the B4A StringUtils library (anywheresoftware.b4a.objects.StringUtils): text measuring.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

public class StringUtils {
    /**
     * The height the text takes when wrapped to the label's width (less its padding) with its paint, laid out
     * as the TextView lays out its own text (line spacing, font padding, fallback line spacing, line breaking).
     */
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        int width = Math.max(0, BALayout.size(label, true) - label.getPaddingLeft() - label.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width)
                .setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
                .setIncludePad(label.getIncludeFontPadding())
                .setUseLineSpacingFromFallbacks(label.isFallbackLineSpacing())
                .setBreakStrategy(label.getBreakStrategy())
                .setHyphenationFrequency(label.getHyphenationFrequency())
                .build();
        return layout.getHeight();
    }
}
