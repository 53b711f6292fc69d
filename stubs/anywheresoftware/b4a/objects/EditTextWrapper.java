// Stand-in for the B4A Core library (anywheresoftware.b4a.objects.EditTextWrapper): an EditText that
// raises <event>_enterpressed when the user presses Enter or the keyboard's action key.
package anywheresoftware.b4a.objects;

import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;

    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new EditText(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_enterpressed"))
            getObject().setOnEditorActionListener((v, actionId, event) -> {
                // A hardware Enter arrives as key down and key up: raise once, consume both.
                if (event == null || event.getAction() == android.view.KeyEvent.ACTION_DOWN)
                    ba.raiseEvent(v, eventName + "_enterpressed");
                return event != null;
            });
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }
}
