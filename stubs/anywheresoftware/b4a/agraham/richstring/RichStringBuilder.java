// Stand-in for agraham's B4A RichString library (anywheresoftware.b4a.agraham.richstring.RichStringBuilder):
// styled text on android.text.SpannableStringBuilder; a span covers the text between two marker tokens.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    public void Initialize() {
        setObject(new SpannableStringBuilder());
    }

    public void Append(CharSequence text) {
        getObject().append(text);
    }

    public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        /** Removes each pair of marker tokens and spans the text between them. */
        private void spanMarked(String marker, java.util.function.Supplier<Object> span) {
            SpannableStringBuilder s = getObject();
            int start;
            while ((start = s.toString().indexOf(marker)) >= 0) {
                int end = s.toString().indexOf(marker, start + marker.length());
                if (end < 0)
                    break;
                s.delete(end, end + marker.length());
                s.delete(start, start + marker.length());
                s.setSpan(span.get(), start, end - marker.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        public void Color2(int color, String marker) {
            spanMarked(marker, () -> new ForegroundColorSpan(color));
        }

        /** style is an android.graphics.Typeface style (0 normal, 1 bold, 2 italic, 3 both). */
        public void Style2(int style, String marker) {
            spanMarked(marker, () -> new StyleSpan(style));
        }

        public void RelativeSize2(float proportion, String marker) {
            spanMarked(marker, () -> new RelativeSizeSpan(proportion));
        }
    }
}
