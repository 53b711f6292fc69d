/*
 * Drives the app through Robolectric with a German locale and a 360x640 dp portrait screen,
 * starting main via Ui and reaching the calendar through its buttons and menus. Tests insert rows
 * straight into the Termine table or add contacts. They then read the result back from the labels
 * on the calendar panel, from toasts and dialogs, or with SQL counts. The shared globals in
 * globalcodes (calendar mode and date, state and display settings) are set directly where a test
 * needs a given start. The rule tests call the holiday and time helpers with the activity's BA.
 */
package de.selrelia.termplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import b4a.example.dateutils;

/** The calendar in day, week and month view, its navigation, the appointment editor,
 *  holidays, birthdays and the calendar of one contact. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de-rDE-w360dp-h640dp-port-xhdpi")
public class AppointmentsTest {

    // ---- the jobs ----

    @Test
    public void dayWeekAndMonthViewShowTheirAppointmentsHolidaysAndBirthdays() throws Exception {
        main m = Ui.start();
        // as the settings page leaves them: Baden-Württemberg, birthdays shown
        globalcodes._settingsdata.StateIndex = 1;
        globalcodes._settingsdata.ShowBirthdays = true;
        addContact("KT1", "Anna", "Muster", "1980-06-03");
        addTermin("TM1", "", "2026-06-04", "09:30:00", 45, "Zahnarzt", "#FF0000");
        addTermin("TM2", "", "2026-06-09", "14:00:00", 30, "Friseur", "#005499");
        addTermin("TM3", "", "2026-07-20", "10:00:00", 60, "Urlaub", "#000000");
        Ui.click(m._buttontermine);
        terminemodul t = m._termine;
        // 4 June 2026 is a Thursday in ISO week 23 (1 to 7 June) and is Fronleichnam, Easter
        // Sunday 5 April plus 60 days, a holiday in state index 1.
        goTo(t, 2026, 6, 4);

        menu(t, "Tag");
        // Mode 1 is the day view and 3 the month view; the swipe test shows 2 for the week view.
        assertEquals(1, globalcodes._calendarmode);
        assertEquals("Juni 2026", t._labelterminetitle.getText());
        // cells(t, false) are the header labels; the day header adds weekday, date, ISO week and,
        // with names on, the holiday.
        assertEquals(" Donnerstag 04. Juni 2026 KW 23 Fronleichnam", cells(t, false).get(0).getText().toString());
        TextView row = cells(t, true).get(0);
        assertEquals(" 09:30-10:15  Zahnarzt", row.getText().toString());
        // The colour "#FF0000" of TM1 becomes the row's text colour with full alpha.
        assertEquals(0xFFFF0000, row.getCurrentTextColor());
        assertEquals(1, cells(t, true).size());

        menu(t, "Woche");
        assertEquals(" 01.06.2026 - 07.06.2026 KW 23", cells(t, false).get(0).getText().toString());
        assertEquals(" Mi 03.06.\n Anna Muster Geb.", cell(t, " Mi 03.06.").getText().toString());
        assertEquals(" Do 04.06. Fronleichnam\n 09:30-10:15 Zahnarzt", cell(t, " Do 04.06.").getText().toString());
        assertEquals(8, cells(t, true).size());
        // TM2 on 9 June lies in the next week (8 to 14 June), so it must be missing here.
        assertFalse(allText(t).contains("Friseur"));

        menu(t, "Monat");
        assertEquals(3, globalcodes._calendarmode);
        // 1 June 2026 is a Monday and 30 June a Tuesday, so the grid runs from 1 June to Sunday 5
        // July: 35 fields, five weeks.
        assertEquals(35, cells(t, true).size());
        assertTrue(cell(t, " 4 ").getText().toString().contains("09:30"));
        assertTrue(cell(t, " 9\n").getText().toString().contains("14:00"));
        assertTrue(cell(t, " 3\n").getText().toString().contains("Anna"));
        // 10:00 belongs only to TM3 on 20 July, which lies after the grid's last day.
        assertFalse(allText(t).contains("10:00"));
        Start.screenshot(m, "appointments_month");

        // "Feiertagsnamen" off: the day is still marked, without its name
        globalcodes._settingsdata.ShowHolidaysNames = false;
        menu(t, "Tag");
        assertEquals(" Donnerstag 04. Juni 2026 KW 23", header(t));
    }

    @Test
    public void todayGoToSwipesAndATapOnADayMoveTheCalendar() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttontermine);
        terminemodul t = m._termine;
        goTo(t, 2026, 5, 14);
        // 14 May 2026 is a Thursday, and with no view chosen the header shows its week, 11 to 17
        // May, ISO week 20.
        assertEquals(" 11.05.2026 - 17.05.2026 KW 20", header(t));

        View panel = Ui.view(t._panelcalendar);
        int w = panel.getWidth(), h = panel.getHeight();
        // A downward swipe, from 20 % to 80 % of the height, goes back one unit of the current
        // view; an upward one goes forward.
        Ui.swipe(panel, w / 2f, h * 0.2f, w / 2f, h * 0.8f);
        assertEquals(" 04.05.2026 - 10.05.2026 KW 19", header(t));
        Ui.swipe(panel, w / 2f, h * 0.8f, w / 2f, h * 0.2f);
        assertEquals(" 11.05.2026 - 17.05.2026 KW 20", header(t));

        // to the left: week → month; down: a month back, up: a month on
        Ui.swipe(panel, w * 0.9f, h / 2f, w * 0.1f, h / 2f);
        // The month view is built after a fade, so the looper must run before the title and mode
        // are read.
        Ui.idle();
        assertEquals(3, globalcodes._calendarmode);
        assertEquals("Mai 2026", t._labelterminetitle.getText());
        Ui.swipe(panel, w / 2f, h * 0.2f, w / 2f, h * 0.8f);
        Ui.idle();
        assertEquals("April 2026", t._labelterminetitle.getText());
        Ui.swipe(panel, w / 2f, h * 0.8f, w / 2f, h * 0.2f);
        Ui.idle();
        assertEquals("Mai 2026", t._labelterminetitle.getText());

        // a tap on the 20th opens that day; then a day on, and to the right: day → month → week
        TextView day = cell(t, " 20");
        // Taps the panel at the centre of the 20 May field; the tapped day becomes the day view.
        Ui.tap(panel, day.getLeft() + day.getWidth() / 2f, day.getTop() + day.getHeight() / 2f);
        assertEquals(1, globalcodes._calendarmode);
        assertEquals(" Mittwoch 20. Mai 2026 KW 21", header(t));
        Ui.swipe(panel, w / 2f, h * 0.8f, w / 2f, h * 0.2f);
        assertEquals(" Donnerstag 21. Mai 2026 KW 21", header(t));
        // Rightward swipes step back through the views: day to month, then month to week, which
        // shows the day's week, 18 to 24 May.
        Ui.swipe(panel, w * 0.1f, h / 2f, w * 0.9f, h / 2f);
        Ui.idle();
        assertEquals(3, globalcodes._calendarmode);
        Ui.swipe(panel, w * 0.1f, h / 2f, w * 0.9f, h / 2f);
        assertEquals(2, globalcodes._calendarmode);
        assertEquals(" 18.05.2026 - 24.05.2026 KW 21", header(t));

        Ui.click(t._buttoncalendarnow);
        // The expected week comes from the real date, so this check does not rest on the fixed
        // dates above.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        assertTrue(header(t), header(t).startsWith(" " + monday.format(f) + " - " + monday.plusDays(6).format(f)));
    }

    @Test
    public void anAppointmentIsAddedEditedSavedAsNewAndDeleted() throws Exception {
        main m = Ui.start();
        addContact("KT1", "Anna", "Muster", "");
        Ui.click(m._buttontermine);
        terminemodul t = m._termine;
        // In the day view the new appointment's date starts at the shown day, 14 May.
        goTo(t, 2026, 5, 14);
        menu(t, "Tag");

        Ui.click(t._buttontermineadd);
        termineditmodul e = t._terminedit;
        assertTrue(e._isvisible());
        assertEquals(" Neuer Termin", e._labelterminedittitle.getText());
        assertEquals("  14.05.2026", e._labeldate.getText());
        e._edittitle.setText("Zahnarzt");
        // The picker is set before the click that opens it; 9:30 to 10:15 is saved as Period 45.
        pickTime(e._labeltimebegin, 9, 30);
        pickTime(e._labeltimeend, 10, 15);
        // Prepares the colour grid so the click on the colour label picks its fourth entry, which
        // is stored as _defaulthexcolors[3].
        Ui.fill(GridLayout.class, g -> g.getChildAt(3).performClick());
        Ui.click(e._labelcolor);
        // Position 1 is the contact KT1; the query below checks Contact_ID='KT1'.
        Ui.select(e._spinnercontact, 1);
        e._editlocation.setText("Praxis");
        e._editdescription.setText("Kontrolle");
        Ui.click(e._buttontermineditsave);
        Ui.idle();
        assertEquals("Termin wurden gespeichert", Ui.toast());
        assertFalse(e._isvisible());
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Termine WHERE Contact_ID='KT1' AND Date='2026-05-14' AND Time='09:30:00'"
                + " AND Period=45 AND Title='Zahnarzt' AND Location='Praxis' AND Description='Kontrolle' AND Color=?",
                globalcodes._defaulthexcolors[3]));
        TextView row = cells(t, true).get(0);
        assertEquals(" 09:30-10:15  Zahnarzt", row.getText().toString());

        // A tap on a row opens the appointment menu, not the editor.
        tapRow(t, row);
        assertTrue(t._terminemenu._isvisible());
        Ui.clickItem(t._terminemenu._mlistview, "Termin bearbeiten");
        assertEquals(" Termin bearbeiten", e._labelterminedittitle.getText());
        assertEquals("Zahnarzt", e._edittitle.getText());
        assertEquals("  10:15", e._labeltimeend.getText());
        assertEquals("Praxis", e._editlocation.getText());
        assertEquals(1, ((Spinner) Ui.view(e._spinnercontact)).getSelectedItemPosition());
        e._edittitle.setText("Zahnarzt Kontrolle");
        Ui.click(e._buttontermineditsave);
        Ui.idle();
        // Editing rewrites the same row, so there is still one appointment.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM Termine"));
        assertEquals(" 09:30-10:15  Zahnarzt Kontrolle", cells(t, true).get(0).getText().toString());

        tapRow(t, cells(t, true).get(0));
        Ui.clickItem(t._terminemenu._mlistview, "Termin bearbeiten");
        assertEquals("Als neuen Termin speichern", e._checkboxasnew.getText());
        // With this box checked the save inserts a copy instead, so two rows carry the title.
        Ui.click(e._checkboxasnew);
        pickTime(e._labeltimebegin, 16, 0);
        pickTime(e._labeltimeend, 17, 0);
        Ui.click(e._buttontermineditsave);
        Ui.idle();
        assertEquals(2, Ui.count("SELECT COUNT(*) FROM Termine WHERE Title='Zahnarzt Kontrolle'"));
        assertEquals(2, cells(t, true).size());

        // The 09:30 appointment is the first row and is the one deleted.
        tapRow(t, cells(t, true).get(0));
        // The answer is set before the question opens; it confirms "Termin löschen?".
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.clickItem(t._terminemenu._mlistview, "Termin entfernen");
        assertEquals("Termin löschen?", Ui.dialogMessage());
        assertEquals("Der Termin wurde gelöscht.", Ui.toast());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Termine WHERE Time='09:30:00'"));
        assertEquals(1, cells(t, true).size());
        assertEquals(" 16:00-17:00  Zahnarzt Kontrolle", cells(t, true).get(0).getText().toString());
    }

    @Test
    public void theCalendarOfAContactShowsOnlyItsAppointments() throws Exception {
        main m = Ui.start();
        // Both appointments are on today's date, so the date cannot separate them; only Contact_ID
        // does.
        String today = LocalDate.now().toString();
        addContact("KT1", "Anna", "Muster", "");
        addTermin("TM1", "KT1", today, "09:30:00", 45, "Mit Anna", "#FF0000");
        addTermin("TM2", "", today, "11:00:00", 30, "Ohne Anna", "#00FF00");
        Ui.click(m._buttoncontacts);
        // A long click on the contact's row opens its menu.
        Ui.longClick(Ui.row(m._contacts._scrollviewcontacts.getPanel(), "Muster, Anna"));
        Ui.clickItem(m._contacts._pmenu._mlistview, "Termine zu diesem Kontakt");
        terminemodul t = m._contacts._contacttermine;
        assertTrue(t._isvisible());
        assertTrue(allText(t).contains("09:30-10:15 Mit Anna"));
        assertFalse(allText(t).contains("Ohne Anna"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void saveChecksTitleThenDateThenTimes() throws Exception {
        main m = Ui.start();
        Ui.click(m._buttontermine);
        Ui.click(m._termine._buttontermineadd);
        termineditmodul e = m._termine._terminedit;
        // a row without a date loads an empty date label; a blank title counts as none
        e._labeldate.setText("");
        e._edittitle.setText("   ");
        // Each Ui.answer comes before the save whose message dialog it closes.
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.click(e._buttontermineditsave);
        assertEquals("Bitte einen Titel angeben!", Ui.dialogMessage());
        e._edittitle.setText("Besprechung");
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.click(e._buttontermineditsave);
        assertEquals("Bitte ein Datum angeben!", Ui.dialogMessage());
        e._labeldate.setText("  14.05.2026");
        pickTime(e._labeltimebegin, 10, 0);
        // Start and end are both 10:00; equal times fail, as the next test shows for
        // _checkstartendtime.
        pickTime(e._labeltimeend, 10, 0);
        Ui.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.click(e._buttontermineditsave);
        assertEquals("Fehlerhafte Zeitangaben!", Ui.dialogMessage());
        assertTrue(e._isvisible());
        // None of the three saves wrote a row, and the editor stayed open.
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM Termine"));
    }

    @Test
    public void theEndMustFollowTheStartAndGivesThePeriod() throws Exception {
        main m = Ui.start();
        BA ba = m.activityBA;
        // The end must lie strictly after the start: one minute later passes, the same minute
        // fails, and an empty start fails.
        assertTrue(globalcodes._checkstartendtime(ba, "09:00", "09:01"));
        assertTrue(globalcodes._checkstartendtime(ba, "09:45", "10:00"));
        assertFalse(globalcodes._checkstartendtime(ba, "09:00", "09:00"));
        assertFalse(globalcodes._checkstartendtime(ba, "10:30", "09:45"));
        assertFalse(globalcodes._checkstartendtime(ba, "", "10:00"));

        // the editor passes the start as SQL time "HH:mm:ss" and the end as "HH:mm"
        assertEquals(150, globalcodes._getterminperiod(ba, "08:00:00", "10:30"));
        assertEquals(5, globalcodes._getterminperiod(ba, "09:00:00", "09:02"));
        assertEquals(60, globalcodes._getterminperiod(ba, "10:00:00", "09:00"));
        assertEquals(60, globalcodes._getterminperiod(ba, "", ""));
    }

    @Test
    public void easterSundayFollowsGaussWithItsTwoExceptions() throws Exception {
        main m = Ui.start();
        // March, April, April 26 → 19, April 25 → 18
        String[][] easter = {{"2024", "31.03.2024"}, {"2025", "20.04.2025"}, {"1981", "19.04.1981"}, {"1954", "18.04.1954"}};
        for (String[] e : easter)
            assertEquals(e[0], e[1], date(holidays._geteasternsunday(m.activityBA, Integer.parseInt(e[0]))));
    }

    @Test
    public void theHolidaysOfAYearFollowTheChosenState() throws Exception {
        main m = Ui.start();
        BA ba = m.activityBA;
        globalcodes._settingsdata.StateIndex = 0;
        // Any day of 2026 fills the list for that year; state index 0 gives the 13 days checked
        // below.
        holidays._getholidays(ba, day(2026, 7, 1));
        // Easter 2026 is 5 April: Good Friday is 2 days before, Easter Monday 1 after, Ascension
        // 39 (14 May), Whit Sunday 49 and Whit Monday 50. The Sundays 15 and 22 November are in
        // the list too.
        String[] national = {"03.04.2026", "05.04.2026", "06.04.2026", "14.05.2026", "24.05.2026", "25.05.2026", "01.01.2026",
                "01.05.2026", "03.10.2026", "25.12.2026", "26.12.2026", "22.11.2026", "15.11.2026"};
        assertEquals(national.length, globalcodes._holidayslist.getSize());
        for (String d : national)
            assertTrue(d, globalcodes._holidayslist.IndexOf(d) >= 0);
        assertEquals("Karfreitag", holidays._getholidayname(ba, day(2026, 4, 3)));
        assertEquals("Totensonntag", holidays._getholidayname(ba, day(2026, 11, 22)));
        assertEquals("Volkstrauertag", holidays._getholidayname(ba, day(2026, 11, 15)));

        // Fronleichnam: Baden-Württemberg, Bayern, Hessen, Rheinland-Pfalz and Saarland; not Berlin
        HashSet<Integer> fronleichnam = new HashSet<Integer>(java.util.Arrays.asList(1, 2, 7, 11, 12));
        // The list is rebuilt for each state before 4 June is checked; index 3 is the one state
        // here without Fronleichnam.
        for (int state : new int[] {1, 2, 3, 7, 11, 12}) {
            globalcodes._settingsdata.StateIndex = state;
            holidays._getholidays(ba, day(2026, 1, 1));
            boolean expected = fronleichnam.contains(state);
            assertEquals("state " + state, expected, holidays._checkholiday(ba, day(2026, 6, 4)));
            assertEquals("state " + state, expected ? "Fronleichnam" : "", holidays._getholidayname(ba, day(2026, 6, 4)));
        }
        globalcodes._settingsdata.StateIndex = 2;
        // Index 2 adds Epiphany, 15 August and 1 November.
        holidays._getholidays(ba, day(2026, 1, 1));
        for (String d : new String[] {"06.01.2026", "15.08.2026", "01.11.2026"})
            assertTrue(d, globalcodes._holidayslist.IndexOf(d) >= 0);
        globalcodes._settingsdata.StateIndex = 13;
        // 18 November 2026 is the Wednesday before Sunday 22 November.
        assertEquals("Buß- und Bettag", holidays._getholidayname(ba, day(2026, 11, 18)));
    }

    @Test
    public void theMonthGridRunsFromTheMondayBeforeTheFirstToTheSundayAfterTheLast() throws Exception {
        main m = Ui.start();
        // an appointment on the first day shown (Monday 27 April for May 2026)
        addTermin("TM1", "", "2026-04-27", "08:00:00", 30, "Erster", "#000000");
        Ui.click(m._buttontermine);
        terminemodul t = m._termine;
        // May 2026 ends on a Sunday, August 2026 starts on a Saturday, March 2026 on a Sunday
        Object[][] months = {{2026, 5, 35, 5, " 27", " 31"}, {2026, 8, 42, 6, " 27", " 6"},
                {2026, 3, 42, 6, " 23", " 5"}};
        for (Object[] c : months) {
            // Setting the calendar globals and calling _createmonthcalendar directly skips the
            // menus.
            globalcodes._calendaryear = (Integer) c[0];
            globalcodes._calendarmonth = (Integer) c[1];
            globalcodes._calendarday = 1;
            t._createmonthcalendar();
            Ui.idle();
            ArrayList<TextView> cells = cells(t, true);
            String what = c[0] + "-" + c[1];
            assertEquals(what, c[2], cells.size());
            HashSet<Integer> columns = new HashSet<Integer>();
            for (TextView v : cells)
                columns.add(v.getLeft());
            // Fields of one week share a left edge, so the count of distinct edges is the number
            // of weeks.
            assertEquals(what, c[3], columns.size());
            assertTrue(what, cells.get(0).getText().toString().startsWith((String) c[4]));
            assertTrue(what, cells.get(cells.size() - 1).getText().toString().startsWith((String) c[5]));
        }
        globalcodes._calendaryear = 2026;
        globalcodes._calendarmonth = 5;
        t._createmonthcalendar();
        String first = cells(t, true).get(0).getText().toString();
        // The first field shows its number, then the appointment's start time and the start of its
        // title.
        assertTrue(first, first.startsWith(" 27\n 08:00 Er"));
    }

    // ---- fixtures and steps ----

    private static void addTermin(String id, String contactId, String date, String time, int period, String title, String color) {
        // Id, contact id, date, time, period, title and colour come from the arguments. Contact
        // name, place, text and the reminder dates are empty, and Stamp and Remind are '0'.
        globalcodes._tpsql.ExecNonQuery2("INSERT INTO Termine (Termin_ID,Contact_ID,Date,Time,Period,Contact,Title,Location,Description,"
                + "Stamp,Remind,RemDate,RemTime,Color) VALUES (?,?,?,?,?,'',?,'','','0','0','','',?)",
                Common.ArrayToList(new Object[] {id, contactId, date, time, period, title, color}));
    }

    private static void addContact(String id, String firstName, String lastName, String birthDate) throws Exception {
        Ui.contact(id, firstName, lastName, "BirthDate", birthDate);
        // The birthday list is rebuilt after each insert, so the calendar sees the new contact's
        // birthday.
        globalcodes._fillbirthdaylist(null);
    }

    /** Calendar menu → the entry (Tag, Woche, Monat); the month is built after the fade. */
    private static void menu(terminemodul t, String entry) {
        Ui.click(t._buttoncalendarmenu);
        Ui.clickItem(t._calendarmenu._mlistview, entry);
        Ui.idle();
    }

    /** Calendar menu → "Gehe zu", the date picked and OK. */
    private static void goTo(terminemodul t, int year, int month, int day) {
        Ui.click(t._buttoncalendarmenu);
        // The picker is filled before the menu entry opens it; DatePicker months count from 0,
        // hence month - 1.
        Ui.fill(DatePicker.class, p -> p.updateDate(year, month - 1, day));
        Ui.clickItem(t._calendarmenu._mlistview, "Gehe zu");
        Ui.idle();
    }

    private static void pickTime(Object label, int hour, int minute) {
        Ui.fill(TimePicker.class, p -> {
            p.setHour(hour);
            p.setMinute(minute);
        });
        Ui.click(label);
    }

    private static void tapRow(terminemodul t, TextView row) {
        // Taps the panel at the row's centre rather than clicking the label.
        Ui.tap(t._panelcalendar, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** The labels of the calendar: the day fields / appointment rows (tag above 0) or the headers. */
    private static ArrayList<TextView> cells(terminemodul t, boolean days) {
        ArrayList<TextView> list = new ArrayList<TextView>();
        ViewGroup p = (ViewGroup) Ui.view(t._panelcalendar);
        for (int i = 0; i < p.getChildCount(); i++)
            if (p.getChildAt(i) instanceof TextView && (BA.ObjectToNumber(p.getChildAt(i).getTag()) > 0) == days)
                list.add((TextView) p.getChildAt(i));
        return list;
    }

    private static TextView cell(terminemodul t, String start) {
        for (TextView v : cells(t, true))
            if (v.getText().toString().startsWith(start))
                return v;
        // The failure message lists every field's text to show what was there instead.
        throw new AssertionError("no field " + start + " in " + allText(t));
    }

    private static String header(terminemodul t) {
        return cells(t, false).get(0).getText().toString();
    }

    private static String allText(terminemodul t) {
        StringBuilder sb = new StringBuilder();
        for (TextView v : cells(t, true))
            sb.append(v.getText()).append('\n');
        return sb.toString();
    }

    private static long day(int year, int month, int day) {
        // Gives the date's ticks through dateutils, called without a BA.
        return dateutils._setdate(null, year, month, day);
    }

    private static String date(long ticks) {
        // Locale.ROOT keeps the digits ASCII whatever the default locale.
        return String.format(Locale.ROOT, "%02d.%02d.%d", DateTime.GetDayOfMonth(ticks), DateTime.GetMonth(ticks), DateTime.GetYear(ticks));
    }

}
