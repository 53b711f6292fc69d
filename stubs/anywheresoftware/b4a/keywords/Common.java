// Stand-in for the B4A Core library (anywheresoftware.b4a.keywords.Common): the keywords (constants, layout
// scaling, modal message boxes, toasts, calling subs by name, starting activities).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Gives a subset of B4A's keywords as static members; module lookups (SubExists, StartActivity)
 * accept fewer kinds of argument than B4A does.
 */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = Resources.getSystem().getDisplayMetrics().density;

    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final Bit Bit = new Bit();
    public static final DateTime DateTime = new DateTime();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

    private static ProgressDialog progressDialog;

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static long Round(double value) {
        return Math.round(value);
    }

    public static double Round2(double value, int decimalPlaces) {
        double shift = Math.pow(10, decimalPlaces);
        return Math.round(value * shift) / shift;
    }

    /** At least minimumIntegers integer digits (zero-padded), at most maximumFractions decimals. */
    public static String NumberFormat(double value, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(value);
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    /** percent of the activity's width (of the display when the BA has no layout yet). */
    public static int PerXToCurrent(float percent, BA ba) {
        int width = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics(ba).widthPixels;
        return (int) (percent / 100 * width);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        int height = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : metrics(ba).heightPixels;
        return (int) (percent / 100 * height);
    }

    private static DisplayMetrics metrics(BA ba) {
        return ba.context.getResources().getDisplayMetrics();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return list;
    }

    /** The view (or object) that raised the current event. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The BA of a class instance, or of an activity given as its class (its static field processBA). */
    private static BA moduleBA(Object module) {
        if (module instanceof B4AClass)
            return ((B4AClass) module).getBA();
        if (module instanceof Class) {
            try {
                return (BA) ((Class<?>) module).getField("processBA").get(null);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("Not a module: " + module);
    }

    public static boolean SubExists(BA ba, Object module, String sub) {
        if (module == null)
            return false;
        // An object that is neither a class instance nor an activity class makes moduleBA throw
        // here, whereas B4A's SubExists returns false for such an object.
        BA target = moduleBA(module);
        return target != null && target.subExists(sub);
    }

    public static Object CallSubNew(BA ba, Object module, String sub) {
        return moduleBA(module).raiseEvent2(null, true, sub, false);
    }

    public static Object CallSubNew2(BA ba, Object module, String sub, Object argument) {
        return moduleBA(module).raiseEvent2(null, true, sub, false, argument);
    }

    /** Starts an Intent, or the activity given as its class. */
    public static void StartActivity(BA ba, Object activity) {
        Context context = Msgbox.dialogContext(ba);
        // B4A's StartActivity also takes the activity's name as a string; this stub has no such
        // case, so a string fails the cast to Class.
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(anywheresoftware.b4a.objects.streams.File.context(), message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(Msgbox.dialogContext(ba), "", text, true, true);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** Handles the messages already waiting (layout, drawing, posted events); does not wait for later ones. */
    public static void DoEvents() {
        Msgbox.dispatchDue();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** A modal message box: returns DialogResponse.POSITIVE, CANCEL or NEGATIVE after the user answered. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        Context context = Msgbox.dialogContext(ba);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (icon != null)
            builder.setIcon(new BitmapDrawable(context.getResources(), icon));
        return Msgbox.showModal(builder, positive, cancel, negative);
    }
}
