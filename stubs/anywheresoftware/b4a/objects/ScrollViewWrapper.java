// Stand-in for the B4A Core library (anywheresoftware.b4a.objects.ScrollViewWrapper): a vertical
// ScrollView holding one panel (a BALayout) as wide as the ScrollView, whose height callers set.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private final PanelWrapper panel = new PanelWrapper();

    /** A ScrollView whose child keeps BALayout.LayoutParams: child width = own width, height = the panel's. */
    static class PanelScrollView extends ScrollView {
        private int pendingY = -1;

        PanelScrollView(Context context) {
            super(context);
        }

        /** Scrolls now if the panel is laid out at its set height, else right after the next layout. */
        void scrollToY(int y) {
            View p = panel();
            if (p != null && isLaidOut() && !isLayoutRequested() && !p.isLayoutRequested()
                    && p.getHeight() == p.getLayoutParams().height)
                scrollTo(0, y);
            else
                pendingY = y;
        }

        private View panel() {
            return getChildCount() == 0 ? null : getChildAt(0);
        }

        @Override
        public void setLayoutParams(ViewGroup.LayoutParams params) {
            super.setLayoutParams(params);
            View p = panel();
            if (p != null && params.width >= 0)
                p.getLayoutParams().width = params.width;
        }

        @Override
        protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
            return p instanceof BALayout.LayoutParams;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
            View p = panel();
            if (p != null) {
                ViewGroup.LayoutParams lp = p.getLayoutParams();
                lp.width = w;
                p.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, lp.height), MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            View p = panel();
            if (p != null)
                p.layout(0, 0, p.getMeasuredWidth(), p.getMeasuredHeight());
            scrollTo(getScrollX(), getScrollY()); // clamps to the new range
            if (pendingY >= 0) {
                scrollTo(0, pendingY);
                pendingY = -1;
            }
        }
    }

    public void Initialize(BA ba, int height) {
        setObject(new PanelScrollView(ba.context));
        innerInitialize(ba, "", true);
        panel.Initialize(ba, "");
        getObject().addView(panel.getObject(), new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public PanelWrapper getPanel() {
        return panel;
    }

    private PanelScrollView view() {
        return (PanelScrollView) getObject();
    }

    /** Scrolls without animation, so the position holds as soon as the layout is done. */
    public void setScrollPosition(int y) {
        view().scrollToY(y);
    }

    public void ScrollToNow(int y) {
        view().scrollToY(y);
    }

    /** To the end (bottom true) or the start of the panel. */
    public void FullScroll(boolean bottom) {
        view().scrollToY(bottom ? Integer.MAX_VALUE / 2 : 0);
    }
}
