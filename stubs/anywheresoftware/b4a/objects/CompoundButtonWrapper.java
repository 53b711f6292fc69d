// Stand-in for the B4A Core library (anywheresoftware.b4a.objects.CompoundButtonWrapper): check boxes
// that raise <event>_checkedchange(checked) when that sub exists.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {

    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_checkedchange"))
            getObject().setOnCheckedChangeListener((v, checked) -> ba.raiseEvent(v, eventName + "_checkedchange", checked));
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    /** Shows the new state at once (no check-mark animation for a state set in code). */
    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
        getObject().jumpDrawablesToCurrentState();
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {

        @Override
        protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
            if (!keepOldObject)
                setObject(new CheckBox(ba.context));
            super.innerInitialize(ba, eventName, true);
        }
    }
}
