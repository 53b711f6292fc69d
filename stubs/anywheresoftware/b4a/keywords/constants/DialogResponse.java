// Stand-in for the B4A Core library (anywheresoftware.b4a.keywords.constants.DialogResponse): the answers of
// modal dialogs, the AlertDialog button ids (the "cancel" button is the neutral one).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
