/*
 * Shared state and helper routines for the planner's screens: process-wide fields set up by
 * _process_globals (database connection, settings record, cached lists, palettes, day names) plus
 * static helpers that callers reach with their own BA. The fill methods read the Contacts, Groups
 * and Sectors tables into the static lists. The group and sector lookups search only those lists,
 * so a fill must run before a lookup. Settings move between _settingstyp and Setting.ini through
 * _writesetting and _readsetting in one fixed line order. Several date and time helpers change the
 * shared DateTime format before parsing and leave it changed, so each parse depends on the format
 * set last.
 */
package de.selrelia.termplan;

import android.graphics.Rect;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

/**
 * Code module: every helper is static and receives the caller's BA, which serves as context for
 * starting activities, creating views, recording exceptions and converting percent sizes; the
 * static fields at the end are the process-wide state read and written by these helpers.
 */
public class globalcodes
{

    /**
     * Single instance through which the static helpers reach the instance field _dateutils for the
     * period calculations in _getbirthage and _getterminperiod.
     */
    private static globalcodes mostCurrent = new globalcodes();

    public Common __c = null;

    /**
     * Always throws, because a code module wraps no object of its own and has nothing to return.
     */
    public static Object getObject()
    {
        throw new RuntimeException(
                "Code module does not support this method.");
    }

    /**
     * Formats the time of day of _datetime plus _minutes as HH:mm; only hour and minute are read,
     * so the date part is dropped. The loop adds one minute per step, resetting minutes to 0 and
     * raising the hour at each rollover: 10:58 plus 5 passes 59, 0 (hour 11), 1, 2, 3 and returns
     * "11:03". The hour is never reduced modulo 24, and zero or negative _minutes leave the time
     * unchanged.
     */
    public static String _addtimeminutes(final BA ba, final long _datetime,
            final int _minutes) throws Exception
    {
        int hour = DateTime.GetHour(_datetime);
        int min = DateTime.GetMinute(_datetime);
        for (int i = 1; i <= _minutes; i++) {
            if (min < 59) {
                min++;
            } else {
                min = 0;
                hour++;
            }
        }
        // NumberFormat with two minimum integer digits and no decimals pads single digits, so hour
        // 9 and minute 5 become "09:05".
        return anywheresoftware.b4a.keywords.Common.NumberFormat(hour, 2, 0)
                + ":" + anywheresoftware.b4a.keywords.Common.NumberFormat(min, 2,
                0);
    }

    /**
     * Starts an activity with the call intent that PhoneCalls builds for _num; the empty string is
     * the usual return value of a sub that has no result.
     */
    public static String _callphonenumber(final BA ba, final String _num)
            throws Exception
    {

        Phone.PhoneCalls pcall = new Phone.PhoneCalls();
        // StartActivity gets the process-level BA when the caller's BA has one, otherwise the
        // caller's BA itself; every intent helper in this module uses the same choice.
        anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba, pcall
                .Call(_num));
        return "";
    }

    /**
     * Returns true only when both times are given and the end lies strictly after the start within
     * the same day; hours and minutes are compared, not the parsed long values.
     */
    public static boolean _checkstartendtime(final BA ba,
            final String _starttime, final String _endtime) throws Exception
    {
        int StartHour = 0;
        int StartMin = 0;
        int EndHour = 0;
        int EndMin = 0;
        long StartTime1 = 0;
        long EndTime1 = 0;
        boolean Check = false;

        // A blank start or end skips parsing and returns false, so a missing time never counts as
        // a valid range.
        if (_starttime.trim().equals("") == false
                && _endtime.trim().equals("") == false) {
            // Sets the shared DateTime time format to HH:mm, and it stays set for later calls
            // elsewhere; an input that does not parse with it raises an exception to the caller.
            anywheresoftware.b4a.keywords.Common.DateTime
                    .setTimeFormat("HH:mm");
            StartTime1 = anywheresoftware.b4a.keywords.Common.DateTime
                    .TimeParse(_starttime);
            StartHour = anywheresoftware.b4a.keywords.Common.DateTime
                    .GetHour(StartTime1);
            StartMin = anywheresoftware.b4a.keywords.Common.DateTime
                    .GetMinute(StartTime1);
            EndTime1 = anywheresoftware.b4a.keywords.Common.DateTime
                    .TimeParse(_endtime);
            EndHour = anywheresoftware.b4a.keywords.Common.DateTime
                    .GetHour(EndTime1);
            EndMin = anywheresoftware.b4a.keywords.Common.DateTime
                    .GetMinute(EndTime1);
            // && binds before ||, so this reads (same hour and later minute) or later hour: 09:30
            // to 09:45 is true, while 10:00 to 09:59 and two equal times are false.
            if (EndHour == StartHour && EndMin > StartMin || EndHour > StartHour) {
                Check = true;
            }
        }
        return Check;
    }

    /**
     * Formats a byte count with binary units, choosing the largest of GB, MB and KB that the count
     * reaches and rounding to one decimal; 1572864 is at least 1048576, so it becomes 1.5 with the
     * " MB" suffix. Counts from 1 to 1023 keep the "Bytes" suffix, and zero or negative counts
     * return "0 Byte".
     */
    public static String _convertbytes(final BA ba, final long _bytes)
            throws Exception
    {
        long umrechnung = 0;
        double wert = 0;
        // 1073741824 is 1024 cubed and 1048576 is 1024 squared; testing the largest unit first
        // means the first matching branch is the right unit.
        if (_bytes >= 1073741824) {
            umrechnung = 1073741824;
            wert = anywheresoftware.b4a.keywords.Common.Round2(
                    (double) _bytes / umrechnung, 1);
            return BA.NumberToString(wert) + " GB";
        } else if (_bytes >= 1048576) {
            umrechnung = 1048576;
            wert = anywheresoftware.b4a.keywords.Common.Round2(
                    (double) _bytes / umrechnung, 1);
            return BA.NumberToString(wert) + " MB";
        } else if (_bytes >= 1024) {
            umrechnung = 1024;
            wert = anywheresoftware.b4a.keywords.Common.Round2(
                    (double) _bytes / umrechnung, 1);
            return BA.NumberToString(wert) + " KB";
        } else
            if ((_bytes > 0) && (_bytes < 1024)) {
            return BA.NumberToString(anywheresoftware.b4a.keywords.Common
                    .Round2(_bytes, 1))
                    + " Bytes";
        } else {
            return "0 Byte";
        }
    }

    /**
     * Seeds the Groups table with five default titles, each with colour '#000000', but only when
     * the table has no rows, so calling it at every start leaves existing groups untouched. Each
     * title gets its id from _createnewid, which reads the current maximum after the previous
     * insert, so an empty table receives GR000001 to GR000005 in list order.
     */
    public static String _creategroupsdefaultnames(final BA ba)
            throws Exception
    {
        anywheresoftware.b4a.sql.SQL.CursorWrapper Cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        List TitleList = new List();
        String SQLStr = "";
        String ID = "";
        int i = 0;

        // The query only serves to count existing rows; none of its columns are read.
        Cursor.setObject(_tpsql.ExecQuery("SELECT * FROM Groups"));
        if (Cursor.getRowCount() == 0) {
            TitleList.Initialize();
            TitleList.Add("Familie");
            TitleList.Add("Freunde");
            TitleList.Add("Hobby");
            TitleList.Add("Beruf");
            TitleList.Add("Verein");
            {
                final int step6 = 1;
                final int limit6 = TitleList.getSize() - 1;
                i = 0;
                for (; i <= limit6; i = i + step6) {
                    // _createnewid queries again for every title, and the ids only differ because
                    // the previous row is already inserted at that point.
                    ID = _createnewid(ba, "GR", "Groups", "Group_ID");
                    if (ID.equals("") == false) {
                        // Titles are pasted into the SQL text between single quotes; the fixed
                        // titles above contain no quote characters, so the statement stays well
                        // formed.
                        SQLStr = "INSERT INTO Groups (Group_ID,Title,Color) VALUES ("
                                + "'"
                                + ID
                                + "',"
                                + "'"
                                + BA.ObjectToString(TitleList.Get(i))
                                + "',"
                                + "'#000000'"
                                + ")";
                        _tpsql.ExecNonQuery(SQLStr);
                    }
                }
            }
        }
        // The cursor is closed on both paths, after any inserts have run.
        Cursor.Close();
        return "";
    }

    // Returns the prefix followed by the next free number, padded to six digits.
    public static String _createnewid(final BA ba, final String _prefix,
            final String _table, final String _idname) throws Exception
    {
        anywheresoftware.b4a.sql.SQL.CursorWrapper Cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        String SQLStr = "";
        String ID = "";

        // SQLite LTRIM with a second argument strips every leading character that appears in that
        // argument, not the prefix as one string, which leaves the digits; they are cast to an
        // integer and MAX plus one is returned as column ID. With prefix GR and highest id
        // GR000012 the query yields 13.
        SQLStr = "SELECT MAX(CAST(LTRIM(" + _idname + ",'" + _prefix + "')"
                + " AS INTEGER)) + 1" + " ID FROM " + _table;
        Cursor.setObject(_tpsql.ExecQuery(SQLStr));
        // An aggregate without GROUP BY returns one row even for an empty table, so the first
        // branch is the usual path.
        if (Cursor.getRowCount() > 0) {
            Cursor.setPosition(0);
            ID = BA.NumberToString(Cursor.GetInt("ID"));
            // On an empty table MAX is NULL, NULL plus one stays NULL, and GetInt reads it as 0,
            // so numbering starts at 1 instead of 0.
            if (ID.equals(BA.NumberToString(0)) || ID.trim().equals("")) {
                ID = "1";
            }
        } else {
            ID = "1";
        }

        Cursor.Close();
        // Left-pads the number to six digits, so "13" becomes "000013"; a number with seven or
        // more digits keeps its full length.
        while (ID.length() < 6) {
            ID = "0" + ID;
        }
        ID = _prefix + ID;
        return ID;
    }

    /**
     * Returns a new mutable bitmap that fits _bmp inside _w by _h while keeping its aspect ratio
     * where the bounds allow; the source is only ever shrunk, never enlarged, and is drawn over an
     * optional light grey background.
     */
    public static CanvasWrapper.BitmapWrapper _createscaledbitmap(final BA ba,
            final CanvasWrapper.BitmapWrapper _bmp, final int _w,
            final int _h, final boolean _fillbackground) throws Exception
    {
        CanvasWrapper cv = new CanvasWrapper();
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.RectWrapper r = new CanvasWrapper.RectWrapper();
        int w = 0;
        int h = 0;
        // Only when both sides are already smaller than the bounds does the source keep its own
        // size: a 120x50 source in 125x125 stays 120x50. A source with just one side inside the
        // bounds goes through the ratio branches below.
        if (_bmp.getWidth() < _w && _bmp.getHeight() < _h) {
            w = _bmp.getWidth();
            h = _bmp.getHeight();
        } else if (_bmp.getWidth() == _bmp.getHeight()) {
            w = _w;
            h = (int) anywheresoftware.b4a.keywords.Common
                    .Round(((double) _w * _bmp.getHeight()) / _bmp.getWidth());
        } else if (_bmp.getWidth() > _bmp.getHeight()) {
            w = _w;
            h = (int) anywheresoftware.b4a.keywords.Common
                    .Round(((double) _w * _bmp.getHeight()) / _bmp.getWidth());
        } else if (_bmp.getWidth() < _bmp.getHeight()) {
            // Portrait sources take the full target height instead: 200x400 into 125x125 gives
            // width Round(125*200/400) = 63.
            h = _h;
            w = (int) anywheresoftware.b4a.keywords.Common
                    .Round(((double) _h * _bmp.getWidth()) / _bmp.getHeight());
        }
        // Clamping after the ratio step keeps the result inside the bounds when the proportional
        // side overshoots; a 300x300 source into 125x100 first gets 125x125 and is then cut to
        // 125x100, which changes its aspect.
        if (w > _w) {
            w = _w;
        }
        if (h > _h) {
            h = _h;
        }
        // The destination rectangle covers the whole new bitmap, and the null source rectangle
        // makes DrawBitmap stretch the entire source into it.
        r.Initialize(0, 0, w, h);
        bmp.InitializeMutable(w, h);
        cv.Initialize2(bmp.getObject());
        // The background is painted first so that transparent parts of the source end up on the
        // light grey fill rather than staying transparent.
        if (_fillbackground) {
            cv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(
                    250, 250, 250));
        }
        cv.DrawBitmap(_bmp.getObject(), (Rect) anywheresoftware.b4a.keywords.Common.Null,
                r.getObject());
        return bmp;
    }

    /**
     * Seeds the Sectors table with six default titles when it has no rows, in the same way
     * _creategroupsdefaultnames does for groups, using the SE prefix so an empty table receives
     * SE000001 to SE000006.
     */
    public static String _createsectorsdefaultnames(final BA ba)
            throws Exception
    {
        anywheresoftware.b4a.sql.SQL.CursorWrapper Cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        List TitleList = new List();
        String SQLStr = "";
        String ID = "";
        int i = 0;

        Cursor.setObject(_tpsql.ExecQuery("SELECT * FROM Sectors"));
        if (Cursor.getRowCount() == 0) {
            TitleList.Initialize();
            TitleList.Add("Kunden");
            TitleList.Add("Organisation");
            TitleList.Add("Service");
            TitleList.Add("Vertrieb");
            TitleList.Add("Medien");
            TitleList.Add("Forschung");
            {
                final int step6 = 1;
                final int limit6 = TitleList.getSize() - 1;
                i = 0;
                for (; i <= limit6; i = i + step6) {
                    ID = _createnewid(ba, "SE", "Sectors", "Sector_ID");
                    if (ID.equals("") == false) {
                        SQLStr = "INSERT INTO Sectors (Sector_ID,Title,Color) VALUES ("
                                + "'"
                                + ID
                                + "',"
                                + "'"
                                + BA.ObjectToString(TitleList.Get(i))
                                + "',"
                                + "'#000000'"
                                + ")";
                        _tpsql.ExecNonQuery(SQLStr);
                    }
                }
            }
        }
        Cursor.Close();
        return "";
    }

    /**
     * Returns the longest leading part of _tstr whose measured pixel width, with the given
     * typeface and size, is strictly below _width.
     */
    public static String _cuttext(final BA ba, final String _tstr,
            final float _tsize, final anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,
            final int _width) throws Exception
    {
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.BitmapWrapper bt = new CanvasWrapper.BitmapWrapper();
        int i = 0;
        int strwidth = 0;

        if (_tstr.equals("") == false) {
            // The small mutable bitmap exists only so the canvas has something to bind to; text is
            // measured with the typeface and size, not on the bitmap.
            bt.InitializeMutable(20, 20);
            canvas.Initialize2(bt.getObject());
            // An uninitialized typeface wrapper is set to the default typeface in place, so the
            // caller's wrapper object is changed as well.
            if (_font.IsInitialized() == false) {
                _font.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
            }
            i = _tstr.length();
            {
                final int step5 = -1;
                // Shrinks the candidate one character at a time from the full length and stops at
                // the first prefix narrower than _width, so a string that already fits costs one
                // measurement. If not even one character fits, i reaches 0 and the empty string is
                // returned.
                for (; i > 0; i = i + step5) {
                    strwidth = (int) canvas.MeasureStringWidth(_tstr.substring(
                            0, i), _font.getObject(), _tsize);
                    if (strwidth < _width) {
                        break;
                    }
                }
            }
        }
        // For an empty input i is still 0, so substring(0, 0) returns the empty string without any
        // measuring.
        return _tstr.substring(0, i);
    }

    /**
     * Paints the whole panel with _bcolor and then draws a ring in _ccolor sized from the panel
     * height.
     */
    public static String _drawcircleinpanel(final BA ba,
            final anywheresoftware.b4a.objects.PanelWrapper _panel, final int _bcolor,
            final int _ccolor) throws Exception
    {
        CanvasWrapper cv = new CanvasWrapper();
        int ds = 14;

        // PerXToCurrent(100) above PerYToCurrent(100) means the activity is wider than tall, and
        // the ring width ds is then 10 instead of 14 pixels.
        if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f, ba) > anywheresoftware.b4a.keywords.Common
                .PerYToCurrent(100f, ba)) {
            ds = 10;
        }
        cv.Initialize(_panel.getObject());
        cv
                .DrawColor(_bcolor);
        // Centre and radius are both derived from the panel height, so on a panel wider than tall
        // the circle sits at the left edge. The radius is reduced by ds and ds is passed as the
        // stroke width: height 60 in portrait gives radius 30 - 14 = 16.
        cv.DrawCircle(
                (float) (_panel.getHeight() / 2.0),
                (float) (_panel.getHeight() / 2.0),
                (float) ((_panel.getHeight() / 2.0) - ds),
                _ccolor,
                true,
                ds
        );
        return "";
    }

    /**
     * Rebuilds _birthdaylist from all contacts that have a birth date and a name, keeping only
     * contact id, display name, day and month.
     */
    public static String _fillbirthdaylist(final BA ba) throws Exception
    {
        anywheresoftware.b4a.sql.SQL.CursorWrapper Cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        String SQLStr = "";
        String BirthDate = "";
        String FirstName = "";
        String LastName = "";
        _birthdaylistdata birthdaydata = null;
        long l = 0;
        int i = 0;

        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        _birthdaylist.Clear();
        // Rows come back sorted by the stored BirthDate text; in yyyy-MM-dd form that orders by
        // birth year first, not by calendar day.
        SQLStr = "SELECT Contact_ID,FirstName,LastName,BirthDate FROM Contacts WHERE BirthDate<>'' ORDER BY BirthDate";
        Cursor1.setObject(_tpsql.ExecQuery(SQLStr));
        {
            final int step5 = 1;
            final int limit5 = Cursor1.getRowCount() - 1;
            i = 0;
            for (; i <= limit5; i = i + step5) {
                Cursor1.setPosition(i);
                BirthDate = Cursor1.GetString("BirthDate").trim();
                if (BirthDate.equals("") == false) {
                    FirstName = Cursor1.GetString("FirstName").trim();
                    LastName = Cursor1.GetString("LastName").trim();
                    // A contact needs a non-blank birth date and at least one name part; when one
                    // part is blank the joined name keeps a leading or trailing space.
                    if (FirstName.equals("") == false
                            || LastName.equals("") == false) {
                        // Sets the shared date format to yyyy-MM-dd for every row and leaves it
                        // set; a stored date in another form makes DateParse throw out of this
                        // method before the cursor is closed.
                        anywheresoftware.b4a.keywords.Common.DateTime
                                .setDateFormat("yyyy-MM-dd");
                        l = anywheresoftware.b4a.keywords.Common.DateTime
                                .DateParse(BirthDate);
                        birthdaydata = new _birthdaylistdata();
                        birthdaydata.Initialize();
                        birthdaydata.ID = Cursor1.GetString("Contact_ID");
                        // Only day of month and month are kept, since the year is not needed for a
                        // yearly date; GetMonth returns 1 to 12.
                        birthdaydata.Day = anywheresoftware.b4a.keywords.Common.DateTime
                                .GetDayOfMonth(l);
                        birthdaydata.Month = anywheresoftware.b4a.keywords.Common.DateTime
                                .GetMonth(l);
                        birthdaydata.Name = FirstName + " " + LastName;
                        _birthdaylist.Add(birthdaydata);
                    }
                }
            }
        }
        Cursor1.Close();
        return "";
    }

    /**
     * Rebuilds _contactslist with one entry per contact that has a last name or a Firma value,
     * sorted by last name, first name and Firma, each entry carrying id, active flag, display name
     * and trimmed address parts.
     */
    public static String _fillcontactslist(final BA ba)
            throws Exception
    {
        anywheresoftware.b4a.sql.SQL.CursorWrapper Cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        String SQLStr = "";
        String FirstName = "";
        String LastName = "";
        String Firma = "";
        String ContactName = "";
        String ID = "";
        String PLZ = "";
        String Place = "";
        String Street = "";
        _contactslistdata contactdata = null;
        int contactactiv = 0;
        boolean aktiv = false;
        int i = 0;

        _contactslist.Clear();
        // Position 0 is a "-" entry with an empty ID, so real contacts start at position 1.
        contactdata = new _contactslistdata();
        contactdata.Initialize();
        contactdata.ID = "";
        contactdata.Name = "-";
        _contactslist.Add(contactdata);
        SQLStr = "SELECT Contact_ID,Activ,Firma,FirstName,LastName,Street,PLZ,Place FROM Contacts ORDER BY LastName,FirstName,Firma";
        Cursor1.setObject(_tpsql.ExecQuery(SQLStr));
        {
            final int step12 = 1;
            final int limit12 = Cursor1.getRowCount() - 1;
            i = 0;
            for (; i <= limit12; i = i + step12) {
                Cursor1.setPosition(i);
                LastName = Cursor1.GetString("LastName").trim();
                // With a last name the display name is "LastName, FirstName", so an empty first
                // name still leaves the trailing ", "; without a last name the Firma value alone
                // is used.
                if (LastName.equals("") == false) {
                    LastName = LastName + ", ";
                    FirstName = Cursor1.GetString("FirstName").trim();
                    ContactName = LastName + FirstName;
                } else {
                    Firma = Cursor1.GetString("Firma").trim();
                    ContactName = Firma;
                }
                // Rows with neither a last name nor a Firma value are left out of the list.
                if (ContactName.equals("") == false) {
                    contactdata = new _contactslistdata();
                    contactdata.Initialize();
                    ID = Cursor1.GetString("Contact_ID");
                    contactdata.ID = ID;
                    contactactiv = Cursor1.GetInt("Activ");
                    // Only an Activ value of 1 counts as active; 0, any other number, or NULL read
                    // as 0 gives false.
                    if (contactactiv == 1) {
                        aktiv = true;
                    } else {
                        aktiv = false;
                    }
                    contactdata.Activ = aktiv;
                    contactdata.Name = ContactName;
                    Street = Cursor1.GetString("Street").trim();
                    contactdata.Street = Street;
                    PLZ = Cursor1.GetString("PLZ").trim();
                    contactdata.PLZ = PLZ;
                    Place = Cursor1.GetString("Place").trim();
                    contactdata.Place = Place;
                    _contactslist.Add(contactdata);
                }
            }
        }
        Cursor1.Close();
        return "";
    }

    /**
     * Rebuilds _grouplist with a "-" entry at position 0 followed by every Groups row in query
     * order, so a group's list position is one more than its row index.
     */
    public static String _fillgrouplist(final BA ba) throws Exception
    {
        anywheresoftware.b4a.sql.SQL.CursorWrapper Cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        String SQLStr = "";
        String ID = "";
        String GColor = "";
        _grouplistdata grouplistdata = null;
        int i = 0;

        _grouplist.Clear();
        grouplistdata = new _grouplistdata();
        grouplistdata.Initialize();
        grouplistdata.ID = "";
        grouplistdata.Title = "-";
        // The "-" entry uses the first default palette colour, the same colour
        // _getgroupcolorfromlist returns for a blank or unknown id.
        grouplistdata.Color = (int) _getcolorfromhex(ba, _defaulthexcolors[0]);
        _grouplist.Add(grouplistdata);
        SQLStr = "SELECT * FROM Groups";
        Cursor1.setObject(_tpsql.ExecQuery(SQLStr));
        {
            final int step8 = 1;
            final int limit8 = Cursor1.getRowCount() - 1;
            i = 0;
            for (; i <= limit8; i = i + step8) {
                Cursor1.setPosition(i);
                grouplistdata = new _grouplistdata();
                grouplistdata.Initialize();
                ID = Cursor1.GetString("Group_ID");
                grouplistdata.ID = ID;
                grouplistdata.Title = Cursor1.GetString("Title");
                GColor = Cursor1.GetString("Color").trim();
                // A blank Color column and a value _getcolorfromhex cannot parse both fall back to
                // _defaulthexcolors[0]; the parse error is stored with setLastException and not
                // rethrown, so one bad row does not stop the fill.
                if (GColor.equals("") == false) {
                    try {
                        grouplistdata.Color = (int) _getcolorfromhex(ba, GColor);
                    } catch (Exception e) {
                        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                        grouplistdata.Color = (int) _getcolorfromhex(ba,
                                _defaulthexcolors[0]);
                    }
                } else {
                    grouplistdata.Color = (int) _getcolorfromhex(ba, _defaulthexcolors[0]);
                }
                _grouplist.Add(grouplistdata);
            }
        }
        Cursor1.Close();
        return "";
    }

    /**
     * Rebuilds _sectorlist from the Sectors table in the same way _fillgrouplist builds
     * _grouplist: a "-" entry at position 0, then every row with its parsed colour or the default
     * palette colour.
     */
    public static String _fillsectorlist(final BA ba) throws Exception
    {
        anywheresoftware.b4a.sql.SQL.CursorWrapper Cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        String SQLStr = "";
        String ID = "";
        String GColor = "";
        _sectorlistdata sectorlistdata = null;
        int i = 0;

        _sectorlist.Clear();
        sectorlistdata = new _sectorlistdata();
        sectorlistdata.Initialize();
        sectorlistdata.ID = "";
        sectorlistdata.Title = "-";
        sectorlistdata.Color = (int) _getcolorfromhex(ba, _defaulthexcolors[0]);
        _sectorlist.Add(sectorlistdata);
        SQLStr = "SELECT * FROM Sectors";
        Cursor1.setObject(_tpsql.ExecQuery(SQLStr));
        {
            final int step8 = 1;
            final int limit8 = Cursor1.getRowCount() - 1;
            i = 0;
            for (; i <= limit8; i = i + step8) {
                Cursor1.setPosition(i);
                sectorlistdata = new _sectorlistdata();
                sectorlistdata.Initialize();
                ID = Cursor1.GetString("Sector_ID");
                sectorlistdata.ID = ID;
                sectorlistdata.Title = Cursor1.GetString("Title");
                GColor = Cursor1.GetString("Color").trim();
                if (GColor.equals("") == false) {
                    try {
                        sectorlistdata.Color = (int) _getcolorfromhex(ba, GColor);
                    } catch (Exception e) {
                        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                        sectorlistdata.Color = (int) _getcolorfromhex(ba,
                                _defaulthexcolors[0]);
                    }
                } else {
                    sectorlistdata.Color = (int) _getcolorfromhex(ba,
                            _defaulthexcolors[0]);
                }
                _sectorlist.Add(sectorlistdata);
            }
        }
        Cursor1.Close();
        return "";
    }

    /**
     * Draws _bt onto the ImageView's canvas scaled to the view and centred, with light grey bars
     * on the sides that the bitmap does not cover.
     */
    public static String _fitcenterbitmap(final BA ba,
            final anywheresoftware.b4a.objects.ImageViewWrapper _iv,
            final CanvasWrapper.BitmapWrapper _bt) throws Exception
    {
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.RectWrapper r = new CanvasWrapper.RectWrapper();
        double ratiobt = 0;
        double ratioiv = 0;
        int top = 0;
        int left = 0;

        canvas.Initialize(_iv.getObject());
        // The width-to-height ratios decide the bar direction: a relatively wider bitmap fills the
        // view width with bars above and below, otherwise it fills the height with bars at the
        // sides.
        ratiobt = (double) _bt.getWidth() / _bt.getHeight();
        ratioiv = (double) _iv.getWidth() / _iv.getHeight();
        if (ratiobt > ratioiv) {
            // The top offset is half the unused height: a 200x200 view with a 400x200 bitmap gives
            // (200 - 0.5*200)/2 = 50 and the rectangle left 0, top 50, right 200, bottom 150.
            top = (int) ((_iv.getHeight() - ((double) _bt.getHeight() / _bt
                    .getWidth()) * _iv.getWidth()) / 2.0);
            r.Initialize(0, top, _iv.getWidth(), _iv.getHeight() - top);
        } else {
            // The same for the sides: a 200x200 view with a 100x200 bitmap gives left (200 -
            // 0.5*200)/2 = 50 and the rectangle 50, 0, 150, 200. Equal ratios take this branch
            // with left 0.
            left = (int) ((_iv.getWidth() - ((double) _bt.getWidth() / _bt
                    .getHeight()) * _iv.getHeight()) / 2.0);
            r.Initialize(left, 0, _iv.getWidth() - left, _iv.getHeight());
        }
        canvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(250, 250,
                250));
        canvas.DrawBitmap(_bt.getObject(), (Rect) anywheresoftware.b4a.keywords.Common.Null,
                r.getObject());
        // The canvas draws onto the view's background, so Invalidate is needed for the new drawing
        // to show.
        _iv.Invalidate();
        return "";
    }

    public static String _generateinfotext(final BA ba) throws Exception
    {
        String html = "<!DOCTYPE html>\n";

        html += "<html>" + "\n";
        html += "<head>\n";
        html += "<meta content=" + "'" + "text/html; charset=utf-8"
                + "'" + " http-equiv=" + "'" + "Content-Type" + "'" + " />\n";
        html += "<title>Info</title>\n";
        html += "</head>\n";
        html += "<body>\n";
        html += "<div style="
                + "'"
                + "width:100%;height:auto; margin:0; padding:5px 5px 5px 5px; background-color:#FFFFFF;"
                + "'" + ">\n";
        // Font sizes come from _toobartextsize, which must be set before the page is built; the
        // app name uses that size plus 4 pixels, the other lines the size itself.
        html += "<p style="
                + "'"
                + "font-family:sans-serif; font-size:"
                + BA.NumberToString(_toobartextsize + 4)
                + "px; font-style:normal; color:#3D6B9C; text-align:center;"
                + "'" + ">" + _appname + "</p>\n";
        html += "<p style="
                + "'"
                + "font-family:sans-serif; font-size:"
                + BA.NumberToString(_toobartextsize)
                + "px; font-style:normal; color:#000000; text-align:center;"
                + "'" + ">" + "Version " + _appversion + "</p>\n";
        html += "<p style="
                + "'"
                + "font-family:sans-serif; font-size:"
                + BA.NumberToString(_toobartextsize)
                + "px; font-style:normal; color:#000000; text-align:center;"
                + "'" + ">" + _copyright + "<br/><br/>" + "Internet: "
                + "<a href=" + "\"" + "http://www.planner-dev.example" + "\">"
                + "http://www.planner-dev.example" + "</a>" + "<br/>" + "E-Mail: "
                + "mail@planner-dev.example" + "</p>\n";
        html += "</div>\n";
        html += "</body>\n";
        html += "</html>";

        return html;
    }

    /**
     * Wraps the text of the privacy.txt asset in an HTML page with left-aligned text in a centred
     * block of 90% width.
     */
    public static String _generateprivacytext(final BA ba) throws Exception
    {
        String html = "";
        String priv = "";
        // privacy.txt must exist among the assets, otherwise ReadString throws to the caller. Its
        // text is inserted as is, so any markup in it is rendered and its plain line breaks
        // collapse to spaces in the paragraph.
        priv = anywheresoftware.b4a.objects.streams.File
                .ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
                        "privacy.txt");
        html = "<!DOCTYPE html>\n";
        html += "<html>" + "\n";
        html += "<head>\n";
        html += "<meta content=" + "\""
                + "text/html; charset=utf-8\""
                + " http-equiv="
                + "\""
                + "Content-Type"
                + "\" />\n";
        html += "<title>Datenschutz</title>\n";
        html += "</head>\n";
        html += "<body>\n";
        html += "<div style=" + "\"" + "width:90%; height:auto; margin:0 auto; padding:5px 5px 5px 5px; background-color:#FFFFFF;"
                + "\"" + ">\n";
        html += "<p style="
                + "\""
                + "font-family:sans-serif; font-size:"
                + BA.NumberToString(_toobartextsize)
                + "px; font-style:normal; color:#000000; text-align:left;"
                + "\"" + ">\n";
        html += priv + "\n";
        html += "</p>\n";
        html += "</div>\n";
        html += "</body>\n";
        html += "</html>";

        return html;
    }

    /**
     * Returns the whole years from _bd until now, either alone or as "(N Jahre)" when _addtext is
     * true; a blank _bd returns an empty string.
     */
    public static String _getbirthage(final BA ba, final String _bd,
            final boolean _addtext) throws Exception
    {
        long date1 = 0;
        String Years = "";
        dateutils._period p = null;

        Years = "";
        if (_bd.trim().equals("") == false) {
            // DateParse uses whatever date format is currently set; this method sets none, so _bd
            // must match the format set last, such as dd.MM.yyyy right after _sqldatetostring.
            date1 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_bd);
            // PeriodBetween from the birth date to now yields complete years in Years, so the
            // count only rises on the birthday itself.
            p = mostCurrent._dateutils._periodbetween(ba, date1, anywheresoftware.b4a.keywords.Common.DateTime
                    .getNow());
            if (_addtext == true) {
                Years = "(" + BA.NumberToString(p.Years) + " Jahre)";
            } else {
                Years = BA.NumberToString(p.Years);
            }
        }
        return Years;
    }

    /**
     * Maps a stored category number to its display name; any number other than 1 to 3, negative
     * ones included, gives the same name as 0.
     */
    public static String _getcategorynamefromindex(final BA ba, final int _cat)
            throws Exception
    {
        String name = "";

        switch (_cat) {
            case 0: {
                name = "Keine";
                break;
            }
            case 1: {
                name = "Privat";
                break;
            }
            case 2: {
                name = "Geschäftlich";
                break;
            }
            case 3: {
                name = "Allgemein";
                break;
            }
            default: {
                name = "Keine";
                break;
            }
        }
        return name;
    }

    /**
     * Turns a "#RRGGBB" string into an opaque colour value.
     */
    public static double _getcolorfromhex(final BA ba, final String _hex)
            throws Exception
    {
        // Characters 1-2, 3-4 and 5-6 are the red, green and blue pairs, and character 0 is
        // skipped without a check: "#1020FF" gives 16, 32 and 255. A shorter string or a non-hex
        // digit throws, which _fillgrouplist and _fillsectorlist catch.
        int r = anywheresoftware.b4a.keywords.Common.Bit
                .ParseInt(_hex.substring(1, 3), 16);
        int g = anywheresoftware.b4a.keywords.Common.Bit
                .ParseInt(_hex.substring(3, 5), 16);
        int b = anywheresoftware.b4a.keywords.Common.Bit
                .ParseInt(_hex.substring(5, 7), 16);
        // Colors.RGB always sets full alpha; the int colour is returned as a double, and callers
        // cast it back to int.
        return anywheresoftware.b4a.keywords.Common.Colors.RGB(r, g, b);
    }

    /**
     * Maps a stored confession number to its display name; 0 and every value outside 1 to 5 give
     * "-".
     */
    public static String _getconfessionnamefromindex(final BA ba,
            final int _c) throws Exception
    {
        String name = "";

        switch (_c) {
            case 0: {
                name = "-";
                break;
            }
            case 1: {
                name = "evangelisch";
                break;
            }
            case 2: {
                name = "katholisch";
                break;
            }
            case 3: {
                name = "protestantisch";
                break;
            }
            case 4: {
                name = "Islam";
                break;
            }
            case 5: {
                name = "Atheist";
                break;
            }
            default: {
                name = "-";
                break;
            }
        }
        return name;
    }

    /**
     * Looks up a contact's name by Contact_ID and returns "" when no row matches.
     */
    public static String _getcontactnamefromid(final BA ba, final String _id,
            final boolean _lastfirst) throws Exception
    {
        anywheresoftware.b4a.sql.SQL.CursorWrapper Cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        String SQLStr = "";
        String Name = "";

        SQLStr = "SELECT FirstName, LastName FROM Contacts WHERE Contact_ID=?";
        // The id is a bound parameter; only the first matching row is used, names are not trimmed,
        // and _lastfirst chooses "LastName, FirstName" over "FirstName LastName".
        Cursor1.setObject(_tpsql.ExecQuery2(SQLStr, new String[] { _id }));
        if (Cursor1.getRowCount() > 0) {
            Cursor1.setPosition(0);
            if (_lastfirst) {
                Name = Cursor1.GetString("LastName") + ", "
                        + Cursor1.GetString("FirstName");
            } else {
                Name = Cursor1.GetString("FirstName") + " "
                        + Cursor1.GetString("LastName");
            }
        } else {
            Name = "";
        }

        Cursor1.Close();
        return Name;
    }

    /**
     * Returns the last-modified time of a file as dd.MM.yyyy, with HH:mm added when _time is true,
     * or an empty string when the file does not exist.
     */
    public static String _getfiledatetime(final BA ba, final String _path,
            final String _filename, final boolean _time) throws Exception
    {
        long date1 = 0;
        String filedatetime = "";

        if (anywheresoftware.b4a.keywords.Common.File
                .Exists(_path, _filename)) {
            // The shared date format is set as a side effect and stays set for any later DateParse
            // or Date call elsewhere.
            if (_time) {
                anywheresoftware.b4a.keywords.Common.DateTime
                        .setDateFormat("dd.MM.yyyy HH:mm");
            } else {
                anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
            }
            date1 = anywheresoftware.b4a.objects.streams.File
                    .LastModified(_path, _filename);
            filedatetime = anywheresoftware.b4a.keywords.Common.DateTime.Date(date1);
        } else {
            filedatetime = "";
        }

        return filedatetime;
    }

    /**
     * Returns the colour of the group with id _id from _grouplist; _fillgrouplist must have filled
     * the list first.
     */
    public static int _getgroupcolorfromlist(final BA ba, final String _id)
            throws Exception
    {
        _grouplistdata grouplistdata = null;
        int Color = 0;
        int i = 0;

        // The first default palette colour is the result when _id is blank or not found.
        Color = (int) _getcolorfromhex(ba, _defaulthexcolors[0]);
        grouplistdata = new _grouplistdata();
        if (_id.trim().equals("") == false) {
            {
                final int step4 = 1;
                final int limit4 = _grouplist.getSize() - 1;
                i = 0;
                for (; i <= limit4; i = i + step4) {
                    grouplistdata = (_grouplistdata) _grouplist.Get(i);
                    // The first match wins; the comparison is case-sensitive and untrimmed.
                    if (_id.equals(grouplistdata.ID)) {
                        Color = grouplistdata.Color;
                        break;
                    }
                }
            }
        }
        return Color;
    }

    /**
     * Returns the ID at list position _index; position 0 is the "-" entry with an empty ID, and an
     * index outside 0 to size-1 makes List.Get throw.
     */
    public static String _getgroupidfromlist(final BA ba, final int _index)
            throws Exception
    {
        String ID = "";
        _grouplistdata grouplistdata = null;

        grouplistdata = new _grouplistdata();
        grouplistdata = (_grouplistdata) _grouplist.Get(_index);
        ID = grouplistdata.ID;
        return ID;
    }

    /**
     * Finds the list position of _id by linear search. An unknown id returns 0, the position of
     * the "-" entry after _fillgrouplist, and so does an empty id, since that entry's ID is empty.
     * With entries "-", GR000001, GR000002 the id GR000002 gives 2.
     */
    public static int _getgrouplistindexfromid(final BA ba, final String _id)
            throws Exception
    {
        _grouplistdata grouplistdata = null;
        String ind = "";
        int i = 0;

        grouplistdata = new _grouplistdata();
        ind = BA.NumberToString(0);
        {
            final int step4 = 1;
            final int limit4 = _grouplist.getSize() - 1;
            i = 0;
            for (; i <= limit4; i = i + step4) {
                grouplistdata = (_grouplistdata) _grouplist.Get(i);
                if (_id.equals(grouplistdata.ID)) {
                    ind = BA.NumberToString(i);
                    break;
                }
            }
        }
        // The position is kept as text and parsed back, which gives the same whole number as i.
        return (int) Double.parseDouble(ind);
    }

    /**
     * Returns the title for _id, or an empty string when no entry matches; an empty _id matches
     * the "-" entry and returns "-".
     */
    public static String _getgrouptitlefromlist(final BA ba, final String _id)
            throws Exception
    {
        _grouplistdata grouplistdata = null;
        String Title = "";
        int i = 0;

        grouplistdata = new _grouplistdata();
        Title = "";
        {
            final int step4 = 1;
            final int limit4 = _grouplist.getSize() - 1;
            i = 0;
            for (; i <= limit4; i = i + step4) {
                grouplistdata = (_grouplistdata) _grouplist.Get(i);
                if (_id.equals(grouplistdata.ID)) {
                    Title = grouplistdata.Title;
                    break;
                }
            }
        }
        return Title;
    }

    /**
     * Turns a colour into a "#rrggbb" string that _getcolorfromhex can read back.
     */
    public static String _gethexfromcolor(final BA ba, final int _color)
            throws Exception
    {
        int c = 0;
        String HexStr = "";

        // Masking with 0xffffff drops the alpha byte, so an opaque colour and a translucent one
        // with the same RGB give the same string.
        c = anywheresoftware.b4a.keywords.Common.Bit.And(0xffffff, _color);
        // ToHexString writes lowercase digits without leading zeros, so pure blue first comes out
        // as "ff" and ends as "#0000ff"; _getcolorfromhex accepts the lowercase digits.
        HexStr = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(c);
        // keep six digits so the value can be parsed back as #RRGGBB
        while (HexStr.length() < 6) {
            HexStr = "0" + HexStr;
        }
        HexStr = "#" + HexStr;
        return HexStr;
    }

    /**
     * Measures how tall a sans-serif label with _text at _textsize would be when it spans the full
     * activity width, plus a small margin.
     */
    public static int _getlabelheightfromtextsize(final BA ba,
            final anywheresoftware.b4a.objects.ActivityWrapper _activity, final int _textsize,
            final String _text) throws Exception
    {
        StringUtils su = new StringUtils();
        LabelWrapper label = new LabelWrapper();
        int h = 0;

        // A temporary label is created because StringUtils measures the height of an actual label,
        // using its text, size, typeface and width.
        label.Initialize(ba, "");
        label.setText(BA.ObjectToCharSequence(_text));
        label.setTextSize(_textsize);
        label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.SANS_SERIF);
        // The label is added at full activity width (100%x) so lines wrap where a full-width label
        // would wrap.
        _activity.AddView(label.getObject(), 0, 0, anywheresoftware.b4a.keywords.Common
                .PerXToCurrent(100, ba), _textsize);
        // 2%y is added on top of the measured text height as spacing.
        h = su.MeasureMultilineTextHeight(label.getObject(), BA
                .ObjectToCharSequence(label.getText()))
                + anywheresoftware.b4a.keywords.Common.PerYToCurrent(2, ba);
        // The label is removed before returning, so the activity's view tree is left as it was.
        label.RemoveView();
        return h;
    }

    /**
     * Maps a stored marital-status number to its display name; 0 and every value outside 1 to 4
     * give "-".
     */
    public static String _getmaristatnamefromindex(final BA ba, final int _c)
            throws Exception
    {
        String name = "";

        switch (_c) {
            case 0: {
                name = "-";
                break;
            }
            case 1: {
                name = "ledig";
                break;
            }
            case 2: {
                name = "verheiratet";
                break;
            }
            case 3: {
                name = "verwitwet";
                break;
            }
            case 4: {
                name = "geschieden";
                break;
            }
            default: {
                name = "-";
                break;
            }
        }
        return name;
    }

    /**
     * Maps a stored meeting type number to its display text; 0 and every value outside 1 to 7 give
     * "-".
     */
    public static String _getmeetingtypnamefromindex(final BA ba, final int _mt)
            throws Exception
    {
        String name = "";

        switch (_mt) {
            case 0: {
                name = "-";
                break;
            }
            case 1: {
                name = "mündlich";
                break;
            }
            case 2: {
                name = "schriftlich";
                break;
            }
            case 3: {
                name = "persönlich";
                break;
            }
            case 4: {
                name = "telefonisch";
                break;
            }
            case 5: {
                name = "per E-Mail";
                break;
            }
            case 6: {
                name = "per Fax";
                break;
            }
            case 7: {
                name = "per SMS";
                break;
            }
            default: {
                name = "-";
                break;
            }
        }
        return name;
    }

    /**
     * Maps a stored meeting direction number to its display text; 2 and every other value outside
     * 0 and 1 share the text "Unbekannt".
     */
    public static String _getmeetingwaynamefromindex(final BA ba,
            final int _index) throws Exception
    {
        String name = "";

        switch (_index) {
            case 0: {
                name = "Eingang";
                break;
            }
            case 1: {
                name = "Ausgang";
                break;
            }
            case 2: {
                name = "Unbekannt";
                break;
            }
            default: {
                name = "Unbekannt";
                break;
            }
        }
        return name;
    }

    /**
     * Maps a stored priority number to its text; only 1 differs, and every other value shows as
     * "Normal".
     */
    public static String _getprioritynamefromindex(final BA ba, final int _pri)
            throws Exception
    {
        String name = "";

        switch (_pri) {
            case 0: {
                name = "Normal";
                break;
            }
            case 1: {
                name = "Wichtig";
                break;
            }
            default: {
                name = "Normal";
                break;
            }
        }
        return name;
    }

    /**
     * Sector counterpart of _getgroupidfromlist: position 0 is the "-" entry with an empty ID, and
     * an out-of-range index makes List.Get throw.
     */
    public static String _getsectoridfromlist(final BA ba, final int _index)
            throws Exception
    {
        String ID = "";
        _sectorlistdata sectorlistdata = null;

        sectorlistdata = new _sectorlistdata();
        sectorlistdata = (_sectorlistdata) _sectorlist
                .Get(_index);
        ID = sectorlistdata.ID;
        return ID;
    }

    /**
     * Sector counterpart of _getgrouplistindexfromid: linear search in _sectorlist, returning 0
     * for an unknown or empty id.
     */
    public static int _getsectorlistindexfromid(final BA ba, final String _id)
            throws Exception
    {
        _sectorlistdata sectorlistdata = null;
        String ind = "";
        int i = 0;

        sectorlistdata = new _sectorlistdata();
        ind = BA.NumberToString(0);
        {
            final int step4 = 1;
            final int limit4 = _sectorlist.getSize() - 1;
            i = 0;
            for (; i <= limit4; i = i + step4) {
                sectorlistdata = (_sectorlistdata) _sectorlist
                        .Get(i);
                if (_id.equals(sectorlistdata.ID)) {
                    ind = BA.NumberToString(i);
                    break;
                }
            }
        }
        return (int) Double.parseDouble(ind);
    }

    /**
     * Sector counterpart of _getgrouptitlefromlist: "" when nothing matches, "-" for an empty id
     * once _fillsectorlist has run.
     */
    public static String _getsectortitlefromlist(final BA ba, final String _id)
            throws Exception
    {
        _sectorlistdata sectorlistdata = null;
        String Title = "";
        int i = 0;

        sectorlistdata = new _sectorlistdata();
        Title = "";
        {
            final int step4 = 1;
            final int limit4 = _sectorlist.getSize() - 1;
            i = 0;
            for (; i <= limit4; i = i + step4) {
                sectorlistdata = (_sectorlistdata) _sectorlist
                        .Get(i);
                if (_id.equals(sectorlistdata.ID)) {
                    Title = sectorlistdata.Title;
                    break;
                }
            }
        }
        return Title;
    }

    /**
     * Derives a text size from the TextSize setting: 14 plus two per step, divided by _fontscale
     * and truncated. TextSize 1 with _fontscale 1.0 gives 16, with 2.0 gives 8; the range 0 to 6
     * enforced by _readsetting spans 14 to 26 before scaling. _fontscale must hold a non-zero
     * value before this call.
     */
    public static int _getsettingstextsize(final BA ba) throws Exception
    {
        return (int) ((14 + _settingsdata.TextSize * 2.0) / _fontscale);
    }

    /**
     * Maps a stored task priority number to its text; only 1 differs, and every other value shows
     * as "Normal".
     */
    public static String _gettaskprioritynamefromindex(final BA ba,
            final int _pri) throws Exception
    {
        String name = "";

        switch (_pri) {
            case 0: {
                name = "Normal";
                break;
            }
            case 1: {
                name = "Dringend";
                break;
            }
            default: {
                name = "Normal";
                break;
            }
        }
        return name;
    }

    /**
     * Returns the length in minutes from start to end time, used as an appointment duration, with
     * 60 as the fallback and 5 as the minimum.
     */
    public static int _getterminperiod(final BA ba, final String _starttime,
            final String _endtime) throws Exception
    {
        int StartHour = 0;
        int StartMin = 0;
        int EndHour = 0;
        int EndMin = 0;
        long StartTime1 = 0;
        long EndTime1 = 0;
        int min = 0;
        dateutils._period p = null;

        p = new dateutils._period();
        // 60 stays the result when either time is blank or the end is not after the start, the
        // same test _checkstartendtime makes.
        min = 60;
        if (_starttime.trim().equals("") == false
                && _endtime.trim().equals("") == false) {
            // Like _checkstartendtime, this sets the shared time format to HH:mm and leaves it
            // set.
            anywheresoftware.b4a.keywords.Common.DateTime
                    .setTimeFormat("HH:mm");
            StartTime1 = anywheresoftware.b4a.keywords.Common.DateTime
                    .TimeParse(_starttime);
            StartHour = anywheresoftware.b4a.keywords.Common.DateTime
                    .GetHour(StartTime1);
            StartMin = anywheresoftware.b4a.keywords.Common.DateTime
                    .GetMinute(StartTime1);
            EndTime1 = anywheresoftware.b4a.keywords.Common.DateTime
                    .TimeParse(_endtime);
            EndHour = anywheresoftware.b4a.keywords.Common.DateTime
                    .GetHour(EndTime1);
            EndMin = anywheresoftware.b4a.keywords.Common.DateTime
                    .GetMinute(EndTime1);
            if (EndHour == StartHour && EndMin > StartMin || EndHour > StartHour) {
                // TimeParse places both times on the same day, so the period's hours and minutes
                // give the whole length: 10:15 to 11:45 gives 1*60 + 30 = 90.
                p = mostCurrent._dateutils._periodbetween(ba,
                        StartTime1, EndTime1);
                min = p.Hours * 60 + p.Minutes;
            }
        }
        // Lengths under 5 minutes are raised to 5, so 09:00 to 09:03 returns 5.
        if (min < 5) {
            min = 5;
        }
        return min;
    }

    /**
     * Returns the pixel width of _tstr in the given typeface and size, or 0 for an empty string
     * without measuring; an uninitialized typeface wrapper is set to the default in place,
     * changing the caller's object.
     */
    public static int _gettextwidth(final BA ba, final String _tstr,
            final float _tsize, final anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font)
            throws Exception
    {
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.BitmapWrapper bt = new CanvasWrapper.BitmapWrapper();
        int strwidth = 0;

        if (_tstr.equals("") == false) {
            bt.InitializeMutable(20, 20);
            canvas.Initialize2(bt.getObject());
            if (_font.IsInitialized() == false) {
                _font.setObject(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
            }
            strwidth = (int) canvas.MeasureStringWidth(_tstr, _font
                    .getObject(), _tsize);
        } else {
            strwidth = 0;
        }
        return strwidth;
    }

    /**
     * Shows the stored photo of contact _id in _iv, optionally fitted to the view, and shows the
     * photo_blanco.png asset whenever there is no id, no row, an empty blob or an unreadable one.
     */
    public static String _loadphoto(final BA ba, final String _id,
            final anywheresoftware.b4a.objects.ImageViewWrapper _iv, final boolean _scaled)
            throws Exception
    {
        anywheresoftware.b4a.sql.SQL.CursorWrapper Cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        String SQLStr = "";
        CanvasWrapper.BitmapWrapper photo = new CanvasWrapper.BitmapWrapper();
        anywheresoftware.b4a.objects.streams.File.InputStreamWrapper in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
        byte buffer1[];

        // An empty id skips the database entirely and goes straight to the asset image.
        if (_id.equals("") == false) {
            Cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
            SQLStr = "SELECT Photo FROM Photos Where Contact_ID=?";
            Cursor1.setObject(_tpsql.ExecQuery2(SQLStr, new String[] { _id }));
            if (Cursor1.getRowCount() > 0) {
                Cursor1.setPosition(0);
                try {
                    // Column 0 is Photo, the only selected column; a zero-length blob counts as no
                    // photo.
                    buffer1 = Cursor1.GetBlob2(0);
                    if (buffer1.length == 0) {
                        if (_scaled == true) {
                            photo = new CanvasWrapper.BitmapWrapper();
                            photo = anywheresoftware.b4a.keywords.Common.LoadBitmap(
                                    anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "photo_blanco.png");
                            // Scaled mode fits the image to the view's current width and height
                            // with a light background, so the view must already have its final
                            // size when this runs.
                            photo = _createscaledbitmap(ba, photo, _iv.getWidth(), _iv.getHeight(), true);
                            _iv.setBitmap(photo.getObject());
                        } else {
                            photo = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
                                    "photo_blanco.png");
                            _iv.setBitmap(photo.getObject());
                        }
                    } else {
                        // The blob is decoded through an in-memory stream; a decoding error jumps
                        // to the catch below and leaves the stream open.
                        in.InitializeFromBytesArray(buffer1, 0, buffer1.length);
                        photo.Initialize2(in.getObject());
                        if (_scaled == true) {
                            photo = _createscaledbitmap(ba, photo, _iv.getWidth(), _iv.getHeight(), true);
                            _iv.setBitmap(photo.getObject());
                        } else {
                            _iv.setBitmap(photo.getObject());
                        }
                        in.Close();
                    }
                } catch (Exception e) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                    // Any failure inside the try is recorded with setLastException and falls back
                    // to the asset image, so a damaged blob still ends with an image in the view.
                    if (_scaled == true) {
                        photo = new CanvasWrapper.BitmapWrapper();
                        photo = anywheresoftware.b4a.keywords.Common.LoadBitmap(
                                anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "photo_blanco.png");
                        photo = _createscaledbitmap(ba, photo, _iv.getWidth(), _iv.getHeight(), true);
                        _iv.setBitmap(photo.getObject());
                    } else {
                        photo = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
                                "photo_blanco.png");
                        _iv.setBitmap(photo.getObject());
                    }
                }
            } else {
                if (_scaled == true) {
                    photo = new CanvasWrapper.BitmapWrapper();
                    photo = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File
                            .getDirAssets(), "photo_blanco.png");
                    photo = _createscaledbitmap(ba, photo, _iv.getWidth(), _iv.getHeight(), true);
                    _iv.setBitmap(photo.getObject());
                } else {
                    photo = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
                            "photo_blanco.png");
                    _iv.setBitmap(photo.getObject());
                }
            }
            // The cursor is only opened on the non-empty id path, so it is closed here rather than
            // at the end of the method.
            Cursor1.Close();
        } else {
            if (_scaled == true) {
                photo = new CanvasWrapper.BitmapWrapper();
                photo = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File
                        .getDirAssets(), "photo_blanco.png");
                photo = _createscaledbitmap(ba, photo, _iv.getWidth(), _iv.getHeight(), true);
                _iv.setBitmap(photo.getObject());
            } else {
                photo = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
                        "photo_blanco.png");
                _iv.setBitmap(photo.getObject());
            }
        }
        return "";
    }

    /**
     * Starts turn-by-turn navigation to an address through a google.navigation intent.
     */
    public static String _navigatetoadress(final BA ba, final String _street,
            final String _plz, final String _place, final String _land)
            throws Exception
    {
        anywheresoftware.b4a.objects.IntentWrapper In = new anywheresoftware.b4a.objects.IntentWrapper();
        // Street, postal code, place and country are joined with '+' into the query without
        // encoding, so characters inside each value are passed as typed.
        In.Initialize(In.ACTION_VIEW, "google.navigation:q="
                + _street + "+" + _plz + "+" + _place + "+" + _land);
        In.SetComponent("google.navigation");
        anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba, In.getObject());
        return "";
    }

    /**
     * Opens _url in a browser activity, adding a scheme when it has none.
     */
    public static String _openurl(final BA ba, final String _url)
            throws Exception
    {
        String URL = "";
        Phone.PhoneIntents pi = new Phone.PhoneIntents();

        URL = _url;
        if (!URL.toLowerCase().startsWith("http://")) {
            if (!URL.toLowerCase().startsWith("https://")) {
                URL = "http://" + URL;
            }
        }
        anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba, pi
                .OpenBrowser(URL));
        return "";
    }

    /**
     * Sets every process-wide field to its starting value: fixed app texts, empty ids, zeroed
     * indices, new empty lists and the fixed name and colour arrays.
     */
    public static String _process_globals() throws Exception
    {
        _appname = "TermPlan";
        _appversion = "1.2.1";
        _copyright = "© 2018 by Sample Dev";
        _tpdbfilename = "TermPlan.db";
        _tpdocumentspath = "TermPlan/Documents";
        // The SQL object is only constructed here; every query helper in this module needs it
        // opened on the database before it is used.
        _tpsql = new SQL();
        // _fontscale starts at 0.0 and must receive a non-zero value before _getsettingstextsize
        // divides by it.
        _fontscale = 0.0;
        _toobarheight = 0;
        _toobartextsize = 0;
        _activecontactid = "";
        _activegroupid = "";
        _activesectorid = "";
        _activechoosecontactid = "";
        // The settings record is created without Initialize; _readsetting assigns every one of its
        // fields.
        _settingsdata = new _settingstyp();
        _contactslist = new List();
        _grouplist = new List();
        _sectorlist = new List();
        _laststartsite = 0;
        // _calendarmode starts at 2, the same value _readsetting uses as the default StartMode.
        _calendarmode = 2;
        _calendarday = 0;
        _calendarmonth = 0;
        _calendaryear = 0;
        _sortindex = 0;
        _groupindex = 0;
        _sectorindex = 0;
        _taskssortindex = 0;
        _meetingssortindex = 0;
        // Both documents indices start at -1, a value outside every list position.
        _documentsfolderindex = -1;
        _documentsdocumentindex = -1;
        _holidayslist = new List();
        _birthdaylist = new List();
        _longdaynames = new String[0];
        java.util.Arrays.fill(_longdaynames, "");
        // Day names run from Monday at index 0 to Sunday at index 6, and _shortdaynames uses the
        // same order.
        _longdaynames = new String[] { "Montag", "Dienstag", "Mittwoch",
                "Donnerstag", "Freitag", "Samstag", "Sonntag" };
        _shortdaynames = new String[0];
        java.util.Arrays.fill(_shortdaynames, "");
        _shortdaynames = new String[] { "Mo", "Di", "Mi", "Do", "Fr", "Sa",
                "So" };
        _defaultcolors = new int[0];
        // _defaultcolors and _defaulthexcolors each hold 15 entries, and globalcodes reads
        // _defaulthexcolors[0] as the fallback color.
        _defaultcolors = new int[] { -16777216, -16755559, -4444645,
                -16619518, -14916761, -11131259, -8378531, -10720734, -6465753,
                -11579569, -14575885, -11751600, -13387087, -1016440, -5728798 };
        _defaulthexcolors = new String[0];
        java.util.Arrays.fill(_defaulthexcolors, "");
        _defaulthexcolors = new String[] { "#000000", "#005499", "#BC2E1B",
                "#026802", "#1C6367", "#562685", "#80275D", "#5C6A22",
                "#9D5727", "#4F4F4F", "#2196F3", "#4CAF50", "#33BAB1",
                "#F07D88", "#A895E2" };
        _notescolors = new int[0];
        _notescolors = new int[] { -1596, -2659, -5317, -10432, -12846,
                -1968642, -4987396, -5051406, -4589878, -3610935, -5054501,
                -476208, -1982745, -3029783, -1118482 };
        _noteshexcolors = new String[0];
        java.util.Arrays.fill(_noteshexcolors, "");
        // Both note palettes hold 15 entries each, as many as the default palettes.
        _noteshexcolors = new String[] { "#FFF9C4", "#FFF59D", "#FFEB3B",
                "#FFD740", "#FFCDD2", "#E1F5FE", "#B3E5FC", "#B2EBF2",
                "#B9F6CA", "#C8E6C9", "#B2DFDB", "#F8BBD0", "#E1BEE7",
                "#D1C4E9", "#EEEEEE" };
        return "";
    }

    /**
     * Loads the settings record from Setting.ini, falls back to fixed defaults when the file is
     * missing or too short, and finally forces the numeric settings into their allowed ranges.
     */
    public static String _readsetting(final BA ba) throws Exception
    {
        List sList = new List();

        sList = new List();
        // Setting.ini lives in the app's internal directory; when it is missing every setting
        // takes the defaults in the last branch.
        if (anywheresoftware.b4a.keywords.Common.File
                .Exists(anywheresoftware.b4a.keywords.Common.File
                        .getDirInternal(), "Setting.ini")) {
            sList = anywheresoftware.b4a.objects.streams.File
                    .ReadList(anywheresoftware.b4a.keywords.Common.File
                                    .getDirInternal(),
                            "Setting.ini");
            // The file needs at least 19 lines, indices 0 to 18, in the order _writesetting writes
            // them; a shorter file is ignored as a whole and the defaults apply, while lines
            // beyond 19 are ignored.
            if (sList.getSize() > 18) {
                // Numeric lines go through ObjectToNumber, which throws on non-numeric text; flag
                // lines count as true only when they are exactly "1".
                _settingsdata.StartSite = (int) (BA.ObjectToNumber(sList.Get(0)));
                _settingsdata.TextSize = (int) (BA.ObjectToNumber(sList
                        .Get(1)));
                if (sList.Get(2).equals("1")) {
                    _settingsdata.ColorLines = true;
                } else {
                    _settingsdata.ColorLines = false;
                }
                if (sList.Get(3).equals("1")) {
                    _settingsdata.ShowPhoto = true;
                } else {
                    _settingsdata.ShowPhoto = false;
                }
                if (sList.Get(4).equals("1")) {
                    _settingsdata.ShowIDNr = true;
                } else {
                    _settingsdata.ShowIDNr = false;
                }
                if (sList.Get(5).equals("1")) {
                    _settingsdata.ShowCategory = true;
                } else {
                    _settingsdata.ShowCategory = false;
                }
                if (sList.Get(6).equals("1")) {
                    _settingsdata.ShowPriority = true;
                } else {
                    _settingsdata.ShowPriority = false;
                }
                if (sList.Get(7).equals("1")) {
                    _settingsdata.ShowFirma = true;
                } else {
                    _settingsdata.ShowFirma = false;
                }
                if (sList.Get(8).equals("1")) {
                    _settingsdata.ShowState = true;
                } else {
                    _settingsdata.ShowState = false;
                }
                _settingsdata.StartMode = (int) (BA.ObjectToNumber(sList
                        .Get(9)));
                _settingsdata.StateIndex = (int) (BA.ObjectToNumber(sList
                        .Get(10)));
                if (sList.Get(11).equals("1")) {
                    _settingsdata.ShowHolidays = true;
                } else {
                    _settingsdata.ShowHolidays = false;
                }
                if (sList.Get(12).equals("1")) {
                    _settingsdata.ShowHolidaysNames = true;
                } else {
                    _settingsdata.ShowHolidaysNames = false;
                }
                if (sList.Get(13).equals("1")) {
                    _settingsdata.FillSaturday = true;
                } else {
                    _settingsdata.FillSaturday = false;
                }
                if (sList.Get(14).equals("1")) {
                    _settingsdata.FillSunday = true;
                } else {
                    _settingsdata.FillSunday = false;
                }
                if (sList.Get(15).equals("1")) {
                    _settingsdata.FillHoliday = true;
                } else {
                    _settingsdata.FillHoliday = false;
                }
                if (sList.Get(16).equals("1")) {
                    _settingsdata.FillToday = true;
                } else {
                    _settingsdata.FillToday = false;
                }
                if (sList.Get(17).equals("1")) {
                    _settingsdata.TodayFrame = true;
                } else {
                    _settingsdata.TodayFrame = false;
                }
                if (sList.Get(18).equals("1")) {
                    _settingsdata.ShowBirthdays = true;
                } else {
                    _settingsdata.ShowBirthdays = false;
                }
            } else {
                // These defaults are repeated in the missing-file branch below and have to be kept
                // identical in both places.
                _settingsdata.StartSite = 0;
                _settingsdata.TextSize = 1;
                _settingsdata.ColorLines = true;
                _settingsdata.ShowPhoto = true;
                _settingsdata.ShowIDNr = true;
                _settingsdata.ShowCategory = false;
                _settingsdata.ShowPriority = false;
                _settingsdata.ShowFirma = true;
                _settingsdata.ShowState = false;
                _settingsdata.StartMode = 2;
                _settingsdata.StateIndex = 0;
                _settingsdata.ShowHolidays = true;
                _settingsdata.ShowHolidaysNames = true;
                _settingsdata.FillSaturday = true;
                _settingsdata.FillSunday = true;
                _settingsdata.FillHoliday = true;
                _settingsdata.FillToday = true;
                _settingsdata.TodayFrame = true;
                _settingsdata.ShowBirthdays = false;
            }
        } else {
            _settingsdata.StartSite = 0;
            _settingsdata.TextSize = 1;
            _settingsdata.ColorLines = true;
            _settingsdata.ShowPhoto = true;
            _settingsdata.ShowIDNr = true;
            _settingsdata.ShowCategory = false;
            _settingsdata.ShowPriority = false;
            _settingsdata.ShowFirma = true;
            _settingsdata.ShowState = false;
            _settingsdata.StartMode = 2;
            _settingsdata.StateIndex = 0;
            _settingsdata.ShowHolidays = true;
            _settingsdata.ShowHolidaysNames = true;
            _settingsdata.FillSaturday = true;
            _settingsdata.FillSunday = true;
            _settingsdata.FillHoliday = true;
            _settingsdata.FillToday = true;
            _settingsdata.TodayFrame = true;
            _settingsdata.ShowBirthdays = false;
        }
        // The range checks run after every branch, so out-of-range numbers read from the file are
        // reset: StartSite 0 to 5, TextSize 0 to 6, StartMode 1 to 3, StateIndex 0 to 17; a
        // TextSize of 9 becomes 1.
        if (_settingsdata.StartSite < 0 || _settingsdata.StartSite > 5) {
            _settingsdata.StartSite = 0;
        }
        if (_settingsdata.TextSize < 0 || _settingsdata.TextSize > 6) {
            _settingsdata.TextSize = 1;
        }
        if (_settingsdata.StartMode < 1 || _settingsdata.StartMode > 3) {
            _settingsdata.StartMode = 2;
        }
        if (_settingsdata.StateIndex < 0 || _settingsdata.StateIndex > 17) {
            _settingsdata.StateIndex = 0;
        }
        return "";
    }

    /**
     * Moves or renames a file by calling java.io.File.renameTo through reflection and returns
     * whether it succeeded.
     */
    public static boolean _renamefile(final BA ba, final String _src,
            final String _source_file_name, final String _dest,
            final String _dest_file_name) throws Exception
    {
        boolean success = false;
        anywheresoftware.b4a.agraham.reflection.Reflection rf = new Reflection();
        Object dest = null;

        success = false;
        // Any null argument returns false before the file system is touched.
        if (_source_file_name == null || _dest_file_name == null
                || _src == null || _dest == null) {
            return success;
        }
        // Renaming only happens when the source exists and the destination does not, so an
        // existing file is never overwritten.
        if (anywheresoftware.b4a.objects.streams.File.Exists(_src,
                _source_file_name)
                && anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.objects.streams.File
                        .Exists(_dest, _dest_file_name))) {
            dest = anywheresoftware.b4a.objects.streams.File.Combine(_dest,
                    _dest_file_name);
            // Identical source and destination paths also return false without calling renameTo.
            if (anywheresoftware.b4a.keywords.Common.Not(((String) dest)
                    .equals(anywheresoftware.b4a.objects.streams.File.Combine(_src,
                            _source_file_name)))) {
                // Both File objects are built through their String constructor, and renameTo is
                // run on the source with the destination; its boolean result, false when the
                // platform cannot move the file, becomes the return value.
                dest = rf.CreateObject2("java.io.File",
                        new Object[] { dest }, new String[] { "java.lang.String" });
                rf.Target = rf.CreateObject2("java.io.File",
                        new Object[] { anywheresoftware.b4a.objects.streams.File
                                .Combine(_src, _source_file_name) },
                        new String[] { "java.lang.String" });
                success = BA.ObjectToBoolean(rf
                                .RunMethod4("renameTo", new Object[] { dest },
                                        new String[] { "java.io.File" }));
            }
        }
        return success;
    }

    /**
     * Stores a picture file as the photo of the contact in _activecontactid: it is shrunk,
     * JPEG-encoded and written into Photos as a new row or over the existing one, returning
     * whether the database write succeeded.
     */
    public static boolean _savephotofromfile(final BA ba, final String _path,
            String _filename) throws Exception
    {
        boolean success = false;
        anywheresoftware.b4a.sql.SQL.CursorWrapper Cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        String SQLStr = "";
        byte buffer1[];
        String PhotoID = "";
        int add = 0;
        CanvasWrapper.BitmapWrapper photo = new CanvasWrapper.BitmapWrapper();
        anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper os = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();

        success = false;
        photo = new CanvasWrapper.BitmapWrapper();
        // A file that cannot be read or decoded returns false, so the caller shows its message.
        try {
            photo.Initialize(_path, _filename);
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            return false;
        }
        // The stored photo fits into at most 125x125 pixels on a light background and is then
        // compressed as JPEG at quality 100 into memory.
        photo = _createscaledbitmap(ba, photo, 125, 125, true);
        os.InitializeToBytesArray(0);
        photo.WriteToStream(os.getObject(), 100, BA.getEnumFromString(
                android.graphics.Bitmap.CompressFormat.class, "JPEG"));
        os.Close();
        buffer1 = os.ToBytesArray();
        // From here on _filename holds the full path, which is what the INSERT stores.
        _filename = anywheresoftware.b4a.keywords.Common.File.Combine(_path, _filename);
        Cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        SQLStr = "SELECT Photo_ID FROM Photos WHERE Contact_ID=?";
        // The target contact comes from _activecontactid, which the caller must set before this
        // call.
        Cursor1.setObject(_tpsql.ExecQuery2(SQLStr, new String[] { _activecontactid }));
        // An existing Photos row for the contact is updated in place; only when none exists is a
        // new PT id taken, so this method never adds a second row for a contact that already has
        // one.
        if (Cursor1.getRowCount() > 0) {
            Cursor1.setPosition(0);
            PhotoID = Cursor1.GetString("Photo_ID");
            add = 0;
        } else {
            PhotoID = _createnewid(ba, "PT", "Photos", "Photo_ID");
            add = 1;
        }
        Cursor1.Close();
        if (PhotoID.equals("") == false) {
            try {
                if (add == 1) {
                    // The INSERT names no columns, so its four values must follow the Photos
                    // column order: photo id, contact id, file path, image bytes.
                    SQLStr = "INSERT INTO Photos VALUES(?,?,?,?)";
                    _tpsql.ExecNonQuery2(SQLStr, anywheresoftware.b4a.keywords.Common
                            .ArrayToList(new Object[] { PhotoID, _activecontactid, _filename, buffer1 }));
                } else {
                    // The UPDATE replaces only the image bytes; the stored path keeps its earlier
                    // value.
                    SQLStr = "UPDATE Photos SET Photo = ? WHERE Photo_ID = ?";
                    _tpsql.ExecNonQuery2(SQLStr, anywheresoftware.b4a.keywords.Common.ArrayToList
                            (new Object[] { buffer1, PhotoID }));
                }
                // Success is reported only when the statement ran without an exception; a database
                // error is recorded with setLastException and false is returned.
                success = true;
            } catch (Exception e) {
                (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            }
        }
        return success;
    }

    /**
     * Builds an email intent with one recipient, subject and body and starts it; the message is
     * completed in the mail activity, not sent by this code.
     */
    public static String _sendmail(final BA ba, final String _receiver,
            final String _subject, final String _body) throws Exception
    {
        Phone.Email email = new Phone.Email();

        email.To.Add(_receiver);
        email.Subject = _subject;
        email.Body = _body;
        anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba, email.GetIntent());
        return "";
    }

    /**
     * Gives a button flat colour backgrounds: _cpres while pressed, _cnor when enabled and also
     * when disabled.
     */
    public static String _setbuttoncolors(final BA ba,
            final anywheresoftware.b4a.objects.ButtonWrapper _bt, final int _cnor,
            final int _cpres) throws Exception
    {
        ColorDrawable n = new ColorDrawable();
        ColorDrawable p = new ColorDrawable();
        ColorDrawable d = new ColorDrawable();
        StateListDrawable sd = new StateListDrawable();

        sd.Initialize();
        p.Initialize(_cpres, 0);
        // States are added pressed first, then enabled, then disabled; the first matching state
        // wins and a pressed button is also enabled, so adding enabled first would hide the
        // pressed colour.
        sd.AddState(android.R.attr.state_pressed, p.getObject());
        n.Initialize(_cnor, 0);
        sd.AddState(android.R.attr.state_enabled, n.getObject());
        d.Initialize(_cnor, 0);
        // The negated attribute matches a disabled button, which reuses the normal colour through
        // its own drawable.
        sd.AddState(-android.R.attr.state_enabled, d.getObject());
        _bt.setBackground(sd.getObject());
        return "";
    }

    /**
     * Gives a button image backgrounds loaded from assets, in the same state order as
     * _setbuttoncolors; the disabled state reuses the normal image through a second bitmap
     * drawable.
     */
    public static String _setbuttonimages(final BA ba,
            final anywheresoftware.b4a.objects.ButtonWrapper _bt, final String _iconnor,
            final String _iconpres) throws Exception
    {
        anywheresoftware.b4a.objects.drawable.BitmapDrawable n = new BitmapDrawable();
        anywheresoftware.b4a.objects.drawable.BitmapDrawable p = new BitmapDrawable();
        anywheresoftware.b4a.objects.drawable.BitmapDrawable d = new BitmapDrawable();
        StateListDrawable sd = new StateListDrawable();

        sd.Initialize();
        p.Initialize(anywheresoftware.b4a.keywords.Common
                .LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
                        _iconpres).getObject());
        // Gravity.FILL stretches each image over the whole button instead of drawing it at its own
        // size.
        p.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
        sd.AddState(android.R.attr.state_pressed, p.getObject());
        n.Initialize(anywheresoftware.b4a.keywords.Common
                .LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
                        _iconnor).getObject());
        n.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
        sd.AddState(android.R.attr.state_enabled, n.getObject());
        d.Initialize(anywheresoftware.b4a.keywords.Common
                .LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
                        _iconnor).getObject());
        d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
        sd.AddState(-android.R.attr.state_enabled, d.getObject());
        _bt.setBackground(sd.getObject());
        return "";
    }

    /**
     * Converts a stored yyyy-MM-dd date to dd.MM.yyyy for display, returns an empty string for
     * blank input, and leaves the shared date format at dd.MM.yyyy.
     */
    public static String _sqldatetostring(final BA ba, final String _d)
            throws Exception
    {
        String StrDate = "";
        long date1 = 0;

        StrDate = "";
        if (_d.trim().equals("") == false) {
            anywheresoftware.b4a.keywords.Common.DateTime
                    .setDateFormat("yyyy-MM-dd");
            date1 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_d);
            anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
            StrDate = anywheresoftware.b4a.keywords.Common.DateTime.Date(date1);
        }
        return StrDate;
    }

    /**
     * Converts a stored HH:mm:ss time to HH:mm by parsing and reformatting, dropping the seconds,
     * so "14:30:45" gives "14:30"; the shared time format stays at HH:mm.
     */
    public static String _sqltimetostring(final BA ba, final String _t)
            throws Exception
    {
        String strt = "";
        long t1 = 0;

        strt = "";
        if (_t.trim().equals("") == false) {
            anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
            t1 = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_t);
            anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
            strt = anywheresoftware.b4a.keywords.Common.DateTime.Time(t1);
        }
        return strt;
    }

    /**
     * Reverse of _sqldatetostring: dd.MM.yyyy input becomes yyyy-MM-dd, and that format stays set
     * afterwards; blank input returns an empty string.
     */
    public static String _stringtosqldate(final BA ba, final String _d)
            throws Exception
    {
        String StrDate = "";
        long date1 = 0;

        StrDate = "";
        if (_d.trim().equals("") == false) {
            anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
            date1 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_d);
            anywheresoftware.b4a.keywords.Common.DateTime
                    .setDateFormat("yyyy-MM-dd");
            StrDate = anywheresoftware.b4a.keywords.Common.DateTime.Date(date1);
        }
        return StrDate;
    }

    /**
     * Reverse of _sqltimetostring: "14:30" becomes "14:30:00", and the shared time format stays at
     * HH:mm:ss.
     */
    public static String _stringtosqltime(final BA ba, final String _d)
            throws Exception
    {
        String strt = "";
        long t1 = 0;

        strt = "";
        if (_d.trim().equals("") == false) {
            anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
            t1 = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_d);
            anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
            strt = anywheresoftware.b4a.keywords.Common.DateTime.Time(t1);
        }
        return strt;
    }

    /**
     * Writes the 19 settings to Setting.ini in the internal directory, one per line, replacing the
     * file; numbers go out as numbers and flags as "1" or "0". This order is the order
     * _readsetting reads by index, so a new setting belongs at the end together with a raised
     * length check there.
     */
    public static String _writesetting(final BA ba) throws Exception
    {
        List sList = new List();

        sList = new List();
        sList.Initialize();
        sList.Add(_settingsdata.StartSite);
        sList.Add(_settingsdata.TextSize);
        if (_settingsdata.ColorLines == true) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.ShowPhoto) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.ShowIDNr) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.ShowCategory) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.ShowPriority) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.ShowFirma) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.ShowState) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        // StartMode and StateIndex sit at positions 9 and 10, between the two groups of flags.
        sList.Add(_settingsdata.StartMode);
        sList.Add(_settingsdata.StateIndex);
        if (_settingsdata.ShowHolidays) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.ShowHolidaysNames) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.FillSaturday) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.FillSunday) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.FillHoliday) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.FillToday) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.TodayFrame) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        if (_settingsdata.ShowBirthdays) {
            sList.Add("1");
        } else {
            sList.Add("0");
        }
        anywheresoftware.b4a.objects.streams.File.WriteList(
                anywheresoftware.b4a.keywords.Common.File.getDirInternal(),
                "Setting.ini", sList);
        return "";
    }

    /**
     * Sets one column of the row whose _idname equals _id. Table, id column and field names go
     * into the statement text, while the new value and the id are bound parameters. The result is
     * true whenever the statement ran, even if no row matched; an empty _id returns false without
     * a query, and database errors propagate.
     */
    public static boolean _writetexttodb(final BA ba, final String _table,
            final String _idname, final String _id, final String _fieldname,
            final String _newvalue) throws Exception
    {
        String SQLStr = "";
        boolean OK = false;

        if (_id.equals("") == false) {
            SQLStr = "UPDATE " + _table + " SET " + _fieldname + "=?"
                    + " WHERE " + _idname + "=?";
            _tpsql.ExecNonQuery2(SQLStr, anywheresoftware.b4a.keywords.Common
                    .ArrayToList(new Object[] { _newvalue, _id }));
            OK = true;
        } else {
            OK = false;
        }
        return OK;
    }

    /**
     * Entry of _birthdaylist built by _fillbirthdaylist: contact id, display name, and the day of
     * month and month (1 to 12) of the birth date. Initialize sets empty values and marks the
     * record initialized; toString lists the fields through BA.TypeToString.
     */
    public static class _birthdaylistdata
    {
        public boolean IsInitialized;
        public String ID;
        public String Name;
        public int Day;
        public int Month;

        public void Initialize()
        {
            IsInitialized = true;
            ID = "";
            Name = "";
            Day = 0;
            Month = 0;
        }

        @Override
        public String toString()
        {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Entry of _sectorlist: sector id, title and an opaque colour from _getcolorfromhex; the entry
     * at position 0 has an empty ID and the title "-".
     */
    public static class _sectorlistdata
    {
        public boolean IsInitialized;
        public String ID;
        public String Title;
        public int Color;

        public void Initialize()
        {
            IsInitialized = true;
            ID = "";
            Title = "";
            Color = 0;
        }

        @Override
        public String toString()
        {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Entry of _grouplist with the same layout as the sector entry: group id, title and opaque
     * colour, with the "-" entry at position 0.
     */
    public static class _grouplistdata
    {
        public boolean IsInitialized;
        public String ID;
        public String Title;
        public int Color;

        public void Initialize()
        {
            IsInitialized = true;
            ID = "";
            Title = "";
            Color = 0;
        }

        @Override
        public String toString()
        {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Entry of _contactslist; Name is already formatted as "LastName, FirstName" or the Firma
     * value, Activ is true only for a stored 1, and the address parts are trimmed.
     */
    public static class _contactslistdata
    {
        public boolean IsInitialized;
        public String ID;
        public boolean Activ;
        public String Name;
        public String PLZ;
        public String Place;
        public String Street;

        public void Initialize()
        {
            IsInitialized = true;
            ID = "";
            Activ = false;
            Name = "";
            PLZ = "";
            Place = "";
            Street = "";
        }

        @Override
        public String toString()
        {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * In-memory form of Setting.ini, whose 19 lines follow the field order here from StartSite to
     * ShowBirthdays. Initialize sets zeros and false, which differ from the defaults _readsetting
     * applies, so _readsetting is what yields usable values.
     */
    public static class _settingstyp
    {
        public boolean IsInitialized;
        public int StartSite;
        public int TextSize;
        public boolean ColorLines;
        public boolean ShowPhoto;
        public boolean ShowIDNr;
        public boolean ShowCategory;
        public boolean ShowPriority;
        public boolean ShowFirma;
        public boolean ShowState;
        public int StartMode;
        public int StateIndex;
        public boolean ShowHolidays;
        public boolean ShowHolidaysNames;
        public boolean FillSaturday;
        public boolean FillSunday;
        public boolean FillHoliday;
        public boolean FillToday;
        public boolean TodayFrame;
        public boolean ShowBirthdays;

        public void Initialize()
        {
            IsInitialized = true;
            StartSite = 0;
            TextSize = 0;
            ColorLines = false;
            ShowPhoto = false;
            ShowIDNr = false;
            ShowCategory = false;
            ShowPriority = false;
            ShowFirma = false;
            ShowState = false;
            StartMode = 0;
            StateIndex = 0;
            ShowHolidays = false;
            ShowHolidaysNames = false;
            FillSaturday = false;
            FillSunday = false;
            FillHoliday = false;
            FillToday = false;
            TodayFrame = false;
            ShowBirthdays = false;
        }

        @Override
        public String toString()
        {
            return BA.TypeToString(this, false);
        }
    }
    public static String _appname = "";
    public static String _appversion = "";
    public static String _copyright = "";
    public static String _tpdbfilename = "";
    public static String _tpdocumentspath = "";
    /**
     * Database connection used by every query in this module.
     */
    public static SQL _tpsql = null;
    public static double _fontscale = 0;
    public static int _toobarheight = 0;
    /**
     * Base pixel size for the fonts of the generated info and privacy pages.
     */
    public static int _toobartextsize = 0;
    /**
     * Contact that _savephotofromfile stores a picture for.
     */
    public static String _activecontactid = "";
    public static String _activegroupid = "";
    public static String _activesectorid = "";
    public static String _activechoosecontactid = "";
    public static _settingstyp _settingsdata = null;
    public static List _contactslist = null;
    /**
     * The group and sector lookups read only these lists, never the database, so their results
     * reflect the last fill call.
     */
    public static List _grouplist = null;
    public static List _sectorlist = null;
    public static int _laststartsite = 0;
    public static int _calendarmode = 0;
    public static int _calendarday = 0;
    public static int _calendarmonth = 0;
    public static int _calendaryear = 0;
    public static int _sortindex = 0;
    public static int _groupindex = 0;
    public static int _sectorindex = 0;
    public static int _taskssortindex = 0;
    public static int _meetingssortindex = 0;
    public static int _documentsfolderindex = 0;
    public static int _documentsdocumentindex = 0;
    public static List _holidayslist = null;
    /**
     * Rebuilt by _fillbirthdaylist; holds only contacts with both a birth date and a name.
     */
    public static List _birthdaylist = null;
    public static String[] _longdaynames = null;
    public static String[] _shortdaynames = null;
    public static int[] _defaultcolors = null;
    public static String[] _defaulthexcolors = null;
    public static int[] _notescolors = null;
    public static String[] _noteshexcolors = null;
    /**
     * Reached through mostCurrent for PeriodBetween in the age and duration helpers.
     */
    public dateutils _dateutils = null;
    public main _main = null;
    public holidays _holidays = null;
    public starter _starter = null;
}
