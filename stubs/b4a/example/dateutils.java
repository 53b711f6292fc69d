// Stand-in for the B4A DateUtils code module (b4a.example.dateutils): date arithmetic on ticks in local
// time. A code module: static members, reached by the callers also through null instance fields.
package b4a.example;

import java.util.Calendar;

import anywheresoftware.b4a.BA;

public class dateutils {
    /** A period of years, months, days, hours and minutes. */
    public static class _period {
        public int Years;
        public int Months;
        public int Days;
        public int Hours;
        public int Minutes;
    }

    public static String _process_globals() {
        return "";
    }

    private static Calendar calendar(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }

    /** The ticks of the day (month 1 to 12) at 00:00. */
    public static long _setdate(BA ba, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    public static int _numberofdaysinmonth(BA ba, int month, int year) {
        return calendar(_setdate(ba, year, month, 1)).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static long _addperiod(BA ba, long ticks, _period period) {
        Calendar c = calendar(ticks);
        c.add(Calendar.YEAR, period.Years);
        c.add(Calendar.MONTH, period.Months);
        c.add(Calendar.DAY_OF_MONTH, period.Days);
        c.add(Calendar.HOUR_OF_DAY, period.Hours);
        c.add(Calendar.MINUTE, period.Minutes);
        return c.getTimeInMillis();
    }

    /** The period from start to end: the whole years, then months, days, hours and minutes that fit
     *  (all negative when end lies before start). */
    public static _period _periodbetween(BA ba, long start, long end) {
        if (end < start) {
            _period p = _periodbetween(ba, end, start);
            p.Years = -p.Years;
            p.Months = -p.Months;
            p.Days = -p.Days;
            p.Hours = -p.Hours;
            p.Minutes = -p.Minutes;
            return p;
        }
        _period p = new _period();
        Calendar e = calendar(end);
        Calendar c = calendar(start);
        int months = (e.get(Calendar.YEAR) - c.get(Calendar.YEAR)) * 12 + e.get(Calendar.MONTH) - c.get(Calendar.MONTH);
        if (shifted(start, Calendar.MONTH, months) > end)
            months--;
        p.Years = months / 12;
        p.Months = months % 12;
        c.add(Calendar.MONTH, months);
        int days = (int) ((end - c.getTimeInMillis()) / 86400000L);
        if (shifted(c.getTimeInMillis(), Calendar.DAY_OF_MONTH, days) > end)
            days--;
        else if (shifted(c.getTimeInMillis(), Calendar.DAY_OF_MONTH, days + 1) <= end)
            days++;
        p.Days = days;
        c.add(Calendar.DAY_OF_MONTH, days);
        long rest = end - c.getTimeInMillis();
        p.Hours = (int) (rest / 3600000L);
        // Leftover seconds are dropped, because this _period has no Seconds field, unlike the
        // DateUtils module's Period.
        p.Minutes = (int) (rest % 3600000L / 60000L);
        return p;
    }

    private static long shifted(long ticks, int field, int amount) {
        Calendar c = calendar(ticks);
        c.add(field, amount);
        return c.getTimeInMillis();
    }
}
