// Stand-in for the B4A Core library (anywheresoftware.b4a.objects.ActivityWrapper): the activity's
// BALayout; LoadLayout inflates res/layout/<name>.xml into it, binds the named views to the module's
// wrapper fields and runs the layout's designer script.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {

    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void Finish() {
        ba.activity.finish();
    }

    /**
     * Loads res/layout/<name lower-case>.xml: its root's children go into this layout at their
     * positions (match_parent sizes resolved against their parent), each view whose android:tag holds a
     * name is bound to the module's field _<name> (of ba.eventsTarget, or of the activity for an
     * activity module) and raises events by that name; then designerscripts.LS_<name>.LS_general runs.
     */
    public void LoadLayout(String layoutName, BA ba) throws Exception {
        String name = layoutName.toLowerCase(BA.cul);
        if (name.endsWith(".bal"))
            name = name.substring(0, name.length() - 4);
        Context c = ba.context;
        // This stub looks the layout up in res/layout, while B4A reads the designer's .bal file
        // from the app's assets.
        int id = c.getResources().getIdentifier(name, "layout", c.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + layoutName);
        ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(id, null);
        BALayout target = getObject();
        if (root.getBackground() != null)
            target.setBackground(root.getBackground());
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        int width = BALayout.size(target, true), height = BALayout.size(target, false);
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            target.addView(v, v.getLayoutParams());
            place(v, width, height, ba, module, views);
        }
        String script = module.getClass().getPackage().getName() + ".designerscripts.LS_" + name;
        Method general = Class.forName(script).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
        general.invoke(null, views, width, height, Common.Density);
    }

    /** Resolves the view's match_parent sizes, binds it, then does the same for a panel's children. */
    private static void place(View v, int parentWidth, int parentHeight, BA ba, Object module,
            LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
        boolean fillWidth = lp.width == ViewGroup.LayoutParams.MATCH_PARENT;
        boolean fillHeight = lp.height == ViewGroup.LayoutParams.MATCH_PARENT;
        if (fillWidth)
            lp.width = parentWidth - lp.left;
        if (fillHeight)
            lp.height = parentHeight - lp.top;
        Object tag = v.getTag();
        if (tag instanceof String && ((String) tag).length() > 0) {
            String name = ((String) tag).toLowerCase(BA.cul);
            ViewWrapper<?> w = bind(module, name, v);
            w.setObject(v);
            w.innerInitialize(ba, name, true);
            views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(w, fillWidth, fillHeight));
        }
        if (v instanceof BALayout) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                place(g.getChildAt(i), lp.width, lp.height, ba, module, views);
        }
    }

    /** The module's wrapper field _<name> (made if null), or a new wrapper for the view's kind. */
    private static ViewWrapper<?> bind(Object module, String name, View v) throws Exception {
        for (Class<?> cls = module.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field f = cls.getDeclaredField("_" + name);
                f.setAccessible(true);
                Object w = f.get(module);
                if (w == null) {
                    w = f.getType().getDeclaredConstructor().newInstance();
                    f.set(module, w);
                }
                return (ViewWrapper<?>) w;
            } catch (NoSuchFieldException e) {
                // try the superclass
            }
        }
        if (v instanceof BALayout)
            return new PanelWrapper();
        if (v instanceof EditText)
            return new EditTextWrapper();
        if (v instanceof CheckBox)
            return new CompoundButtonWrapper.CheckBoxWrapper();
        if (v instanceof Button)
            return new ButtonWrapper();
        if (v instanceof TextView)
            return new LabelWrapper();
        if (v instanceof ImageView)
            return new ImageViewWrapper();
        return new ConcreteViewWrapper();
    }
}
