// Stand-in for the agraham Dialogs library (anywheresoftware.b4a.agraham.dialogs.InputDialog): modal text,
// date, time and colour dialogs. Show returns the DialogResponse after the dialog was answered.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
    private String input = "";
    private int inputType = android.text.InputType.TYPE_CLASS_TEXT;

    public String getInput() {
        return input;
    }

    public void setInput(String text) {
        input = text;
    }

    public void setInputType(int type) {
        inputType = type;
    }

    private static AlertDialog.Builder builder(Context context, String message, String title, Bitmap icon, View view) {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setView(view);
        if (message != null && message.length() > 0)
            b.setMessage(message);
        if (icon != null)
            b.setIcon(new BitmapDrawable(context.getResources(), icon));
        return b;
    }

    /** A text field holding Input; on an answer Input holds the text entered. */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        Context context = Msgbox.dialogContext(ba);
        EditText edit = new EditText(context);
        edit.setInputType(inputType);
        edit.setText(input);
        int result = Msgbox.showModal(builder(context, message, title, icon, edit), positive, cancel, negative);
        input = edit.getText().toString();
        return result;
    }

    public static class DateDialog {
        private long dateTicks = System.currentTimeMillis();
        private boolean showCalendar = true;

        public long getDateTicks() {
            return dateTicks;
        }

        public void setDateTicks(long ticks) {
            dateTicks = ticks;
        }

        public void setShowCalendar(boolean show) {
            showCalendar = show;
        }

        /** A date picker (spinners, plus a calendar if ShowCalendar) starting at DateTicks; on the positive
         *  answer DateTicks is the picked day at 00:00. */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Context context = Msgbox.dialogContext(ba);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dateTicks);
            DatePicker picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
            picker.setCalendarViewShown(showCalendar);
            picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            int result = Msgbox.showModal(builder(context, message, title, icon, picker), positive, cancel, negative);
            if (result == android.content.DialogInterface.BUTTON_POSITIVE) {
                c.clear();
                c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                dateTicks = c.getTimeInMillis();
            }
            return result;
        }
    }

    public static class TimeDialog {
        private long timeTicks = System.currentTimeMillis();
        private boolean is24Hours;

        public long getTimeTicks() {
            return timeTicks;
        }

        public void setTimeTicks(long ticks) {
            timeTicks = ticks;
        }

        public void setIs24Hours(boolean value) {
            is24Hours = value;
        }

        /** A time picker starting at TimeTicks; on the positive answer TimeTicks is that day at the picked time. */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Context context = Msgbox.dialogContext(ba);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timeTicks);
            TimePicker picker = new TimePicker(context);
            picker.setIs24HourView(is24Hours);
            picker.setHour(c.get(Calendar.HOUR_OF_DAY));
            picker.setMinute(c.get(Calendar.MINUTE));
            int result = Msgbox.showModal(builder(context, message, title, icon, picker), positive, cancel, negative);
            if (result == android.content.DialogInterface.BUTTON_POSITIVE) {
                c.set(Calendar.HOUR_OF_DAY, picker.getHour());
                c.set(Calendar.MINUTE, picker.getMinute());
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                timeTicks = c.getTimeInMillis();
            }
            return result;
        }
    }

    public static class ColorPickerDialog {
        private int[] palette = new int[0];
        private int rgb = Color.BLACK;

        public int getRGB() {
            return rgb;
        }

        public void setRGB(int color) {
            rgb = color;
        }

        public void setPalette(int[] colors) {
            palette = colors;
        }

        /** A colour field with a thin grey frame, so that white shows on the white dialog. */
        private static GradientDrawable swatch(int color) {
            GradientDrawable d = new GradientDrawable();
            d.setColor(color);
            d.setStroke(Math.max(1, Common.DipToCurrent(1)), Color.GRAY);
            return d;
        }

        /** A grid of the palette's colours above a swatch of the chosen one; on the positive answer RGB is
         *  the colour last tapped (or the one it started with). */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Context context = Msgbox.dialogContext(ba);
            int size = Common.DipToCurrent(48), margin = Common.DipToCurrent(4);
            int[] chosen = {rgb};
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setPadding(margin, margin, margin, margin);
            View current = new View(context);
            current.setBackground(swatch(chosen[0]));
            layout.addView(current, new LinearLayout.LayoutParams(5 * (size + 2 * margin), size));
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(5);
            for (int color : palette) {
                Button swatch = new Button(context);
                swatch.setBackground(swatch(color));
                swatch.setOnClickListener(v -> {
                    chosen[0] = color;
                    current.setBackground(swatch(color));
                });
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.width = size;
                lp.height = size;
                lp.setMargins(margin, margin, margin, margin);
                grid.addView(swatch, lp);
            }
            layout.addView(grid);
            int result = Msgbox.showModal(builder(context, null, title, icon, layout), positive, cancel, negative);
            if (result == android.content.DialogInterface.BUTTON_POSITIVE)
                rgb = chosen[0];
            return result;
        }
    }
}
