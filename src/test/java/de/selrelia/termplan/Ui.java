package de.selrelia.termplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

/** Drives the app as a user: starts main, clicks its views, answers its dialogs. */
final class Ui {
    /**
     * Kept so a test can drive main's lifecycle beyond setup.
     */
    static ActivityController<main> controller;

    private Ui() {
    }

    /** Starts main as a new process would (main's static state is reset first). */
    static main start() throws Exception {
        // Static fields can outlive a test, so without this reset main would start as a later
        // start instead of a first one.
        for (String f : new String[] {"mostCurrent", "processBA", "previousOne"})
            set(main.class, f, null);
        set(main.class, "isFirst", true);
        set(main.class, "afterFirstLayout", false);
        set(main.class, "processGlobalsRun", false);
        controller = Robolectric.buildActivity(main.class).setup();
        idle();
        // The instance main set as current, which all helpers read through.
        return main.mostCurrent;
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs what is due, then lets the 200 ms fades end. */
    static void idle() {
        // 300 ms covers the 200 ms fades with some room.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static View view(Object viewOrWrapper) {
        // Wrappers are unwrapped; anything else must already be a View, or the cast throws.
        return viewOrWrapper instanceof ObjectWrapper ? (View) ((ObjectWrapper<?>) viewOrWrapper).getObject() : (View) viewOrWrapper;
    }

    static void click(Object viewOrWrapper) {
        view(viewOrWrapper).performClick();
        idle();
    }

    static void longClick(Object viewOrWrapper) {
        view(viewOrWrapper).performLongClick();
        idle();
    }

    /** A finger put down and lifted at (x, y) of the view. */
    static void tap(Object viewOrWrapper, float x, float y) {
        View v = view(viewOrWrapper);
        long t = SystemClock.uptimeMillis();
        // Both events share the same down time t, as one gesture; the up event follows 50 ms
        // later.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger moved from (x1, y1) to (x2, y2) over the view. */
    static void swipe(Object viewOrWrapper, float x1, float y1, float x2, float y2) {
        View v = view(viewOrWrapper);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // A single move at the midpoint between start and end.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    static void back() {
        main m = main.mostCurrent;
        // Only a down event is sent, straight to main.onKeyDown, so only main's own back handling
        // runs.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Queues a press of the button (DialogInterface.BUTTON_*) of the modal dialog that the next action opens. */
    static void answer(int button) {
        // Must be called before the action: the action shows the dialog at once, and the posted
        // work only runs in the idle after it. With no new dialog, the work would get an older
        // dialog or null.
        onDialog(d -> ((AlertDialog) d).getButton(button).performClick());
    }

    /** Queues work on the dialog that the next action opens, before it is answered. */
    static void onDialog(Consumer<Dialog> work) {
        new Handler(Looper.getMainLooper()).post(() -> work.accept(ShadowDialog.getLatestDialog()));
    }

    /** Queues work on the first view of the type (a date, time or colour picker) in the dialog that the next action opens, then OK. */
    static <T extends View> void fill(Class<T> type, Consumer<T> work) {
        onDialog(d -> {
            // find returns null if the dialog has no view of the type, and work then receives
            // null.
            work.accept(find(d.getWindow().getDecorView(), type));
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
    }

    /** The message text of the latest dialog. */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null if there is no dialog or no standard message view.
        TextView t = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        return t == null ? null : t.getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown view under root whose text is text. */
    static View withText(View root, String text) {
        // Hidden and gone subtrees are skipped. The text must match exactly, untrimmed, so leading
        // spaces count.
        if (root.getVisibility() != View.VISIBLE)
            return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null)
                    return v;
            }
        return null;
    }

    static View withText(String text) {
        return withText(main.mostCurrent.getWindow().getDecorView(), text);
    }

    /** Taps the shown row of the list (a popup menu) whose text (trimmed) is text. */
    static void clickItem(Object listViewOrWrapper, String text) {
        ListView lv = (ListView) view(listViewOrWrapper);
        for (int i = 0; i < lv.getChildCount(); i++) {
            View row = lv.getChildAt(i);
            if (hasText(row, text)) {
                // Only rows that are laid out are searched; the child index plus the first visible
                // position gives the adapter position.
                int position = lv.getFirstVisiblePosition() + i;
                lv.performItemClick(row, position, lv.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        throw new AssertionError("no list row " + text);
    }

    /** Opens the side menu and taps its entry. */
    static void sideMenu(String entry) {
        // The menu must be open before its list has rows to tap.
        click(main.mostCurrent._buttonmenu);
        clickItem(main.mostCurrent._smenu._mlistview, entry);
    }

    /** Chooses the spinner's entry at index. */
    static void select(Object spinner, int index) {
        ((Spinner) view(spinner)).setSelection(index);
        // Idling lets the selection listener run, since it is delivered after setSelection
        // returns.
        idle();
    }

    /** The first text view directly in the panel whose text contains part, or null. */
    static TextView row(Object panelOrWrapper, String part) {
        // Looks only at direct children, and a partial text is enough.
        ViewGroup g = (ViewGroup) view(panelOrWrapper);
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof TextView && ((TextView) g.getChildAt(i)).getText().toString().contains(part))
                return (TextView) g.getChildAt(i);
        return null;
    }

    /** The first view of the type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, and the root itself may match.
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null)
                    return v;
            }
        return null;
    }

    private static boolean hasText(View v, String text) {
        // Trimmed, unlike withText, and any TextView inside the row counts.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()))
            return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (hasText(((ViewGroup) v).getChildAt(i), text))
                    return true;
        return false;
    }

    /** Inserts a contact as the app stores one: every column filled ("" or 0, Activ 1), then the given column/value pairs. */
    static void contact(String id, String first, String last, Object... columnValues) {
        HashMap<String, Object> given = new HashMap<String, Object>();
        given.put("Contact_ID", id);
        given.put("FirstName", first);
        given.put("LastName", last);
        given.put("Activ", 1);
        // Expects column and value pairs; an odd count throws.
        for (int i = 0; i < columnValues.length; i += 2)
            given.put((String) columnValues[i], columnValues[i + 1]);
        Cursor c = globalcodes._tpsql.ExecQuery("PRAGMA table_info(Contacts)");
        StringBuilder names = new StringBuilder(), marks = new StringBuilder();
        ArrayList<Object> values = new ArrayList<Object>();
        while (c.moveToNext()) {
            // table_info gives the column name in column 1 and the declared type in column 2.
            String name = c.getString(1);
            names.append(names.length() == 0 ? "" : ",").append(name);
            marks.append(marks.length() == 0 ? "?" : ",?");
            // Only the declared type "TEXT" gets ""; every other type gets 0.
            values.add(given.containsKey(name) ? given.get(name) : c.getString(2).equals("TEXT") ? "" : (Object) 0);
        }
        c.close();
        globalcodes._tpsql.ExecNonQuery2("INSERT INTO Contacts (" + names + ") VALUES (" + marks + ")", Common.ArrayToList(values.toArray()));
    }

    /** Presses save while each insert into the table fails, as on a full disk, checks the app's message, then presses save again. */
    static void saveAgainAfterAFailedInsert(String table, Object save, String message) {
        // A TEMP trigger exists only on this connection; it aborts every insert into the table
        // with that message and leaves updates alone.
        globalcodes._tpsql.ExecNonQuery("CREATE TEMP TRIGGER diskfull BEFORE INSERT ON " + table
                + " BEGIN SELECT RAISE(ABORT, 'database or disk is full'); END");
        // Queued so the error dialog that the failed save opens is dismissed.
        answer(DialogInterface.BUTTON_POSITIVE);
        click(save);
        assertEquals(message, dialogMessage());
        // Dropped before the second save so that save can insert.
        globalcodes._tpsql.ExecNonQuery("DROP TRIGGER diskfull");
        click(save);
    }

    static int count(String sql, String... args) {
        // Reads the first column of the first row; an empty result would make getInt throw, but
        // COUNT always returns one row.
        Cursor c = globalcodes._tpsql.ExecQuery2(sql, args);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }
}
