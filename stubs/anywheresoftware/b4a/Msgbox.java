// Stand-in for the B4A runtime (anywheresoftware.b4a.Msgbox): modal dialogs. A modal call shows its dialog
// and runs a nested message loop on the main thread until the dialog is dismissed, so the caller reads
// the answer on the next line.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

public class Msgbox {
    /** Set when the activity pauses: open dialogs are closed and modal calls return at once. */
    public static boolean isDismissing;
    private static final ArrayList<Dialog> openDialogs = new ArrayList<Dialog>();
    private static Method next;
    private static Field messages, nextMessage;

    /** Closes the open modal dialogs (the activity is pausing). */
    public static void dismiss(boolean closing) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(openDialogs))
            d.dismiss();
    }

    /** Takes the messages of this thread's queue and dispatches them until done is true. */
    public static void waitFor(BooleanSupplier done) {
        MessageQueue queue = Looper.myQueue();
        while (!done.getAsBoolean() && !isDismissing) {
            if (!dispatchNext(queue))
                return;
        }
    }

    /** Dispatches the messages that are already due, without waiting for later ones. */
    public static void dispatchDue() {
        MessageQueue queue = Looper.myQueue();
        for (int i = 0; i < 1000 && hasDueMessage(queue); i++) {
            if (!dispatchNext(queue))
                return;
        }
    }

    /** Takes the next message (MessageQueue.next waits for it) and dispatches it; false when the queue quits. */
    private static boolean dispatchNext(MessageQueue queue) {
        Message msg;
        try {
            if (next == null) {
                next = MessageQueue.class.getDeclaredMethod("next");
                next.setAccessible(true);
            }
            msg = (Message) next.invoke(queue);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        if (msg == null)
            return false;
        msg.getTarget().dispatchMessage(msg);
        return true;
    }

    /** True if MessageQueue.next would return at once: the first deliverable message is due
     *  (behind a sync barrier only asynchronous messages are deliverable). */
    private static boolean hasDueMessage(MessageQueue queue) {
        try {
            if (messages == null) {
                messages = MessageQueue.class.getDeclaredField("mMessages");
                messages.setAccessible(true);
                nextMessage = Message.class.getDeclaredField("next");
                nextMessage.setAccessible(true);
            }
            synchronized (queue) {
                Message m = (Message) messages.get(queue);
                if (m != null && m.getTarget() == null) {
                    while (m != null && !m.isAsynchronous())
                        m = (Message) nextMessage.get(m);
                }
                return m != null && m.getWhen() <= SystemClock.uptimeMillis();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The activity to show dialogs on: the BA's own, else the current activity of its process. */
    public static Context dialogContext(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return activityBA != null && activityBA.activity != null ? activityBA.activity : ba.context;
    }

    /** Shows the dialog and returns after it was dismissed. */
    public static void showAndWait(Dialog dialog) {
        if (isDismissing)
            return;
        boolean[] done = {false};
        dialog.setOnDismissListener(d -> done[0] = true);
        openDialogs.add(dialog);
        try {
            dialog.show();
            waitFor(() -> done[0]);
        } finally {
            openDialogs.remove(dialog);
            if (!done[0])
                dialog.dismiss();
        }
    }

    /**
     * Adds the buttons with non-empty text (positive, cancel as the neutral button, negative), shows the
     * dialog modally and returns the button pressed, or the cancel answer when it was closed otherwise.
     */
    public static int showModal(AlertDialog.Builder builder, CharSequence positive, CharSequence cancel, CharSequence negative) {
        int[] result = {DialogInterface.BUTTON_NEUTRAL};
        DialogInterface.OnClickListener listener = (d, which) -> result[0] = which;
        if (positive != null && positive.length() > 0)
            builder.setPositiveButton(positive, listener);
        if (cancel != null && cancel.length() > 0)
            builder.setNeutralButton(cancel, listener);
        if (negative != null && negative.length() > 0)
            builder.setNegativeButton(negative, listener);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        showAndWait(dialog);
        return result[0];
    }
}
