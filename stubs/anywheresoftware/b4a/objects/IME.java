// Stand-in for the B4A IME library (anywheresoftware.b4a.objects.IME): shows and hides the soft keyboard.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {

    /** The event name would serve keyboard height events, which the app does not use. */
    public void Initialize(String eventName) {
    }

    public void HideKeyboard(BA ba) {
        View focus = ba.activity == null ? null : ba.activity.getCurrentFocus();
        View v = focus != null ? focus : ba.vg;
        InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void ShowKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
