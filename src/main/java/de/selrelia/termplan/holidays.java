/*
 * Computes German public holidays for the year of a given date and answers questions about them.
 * _geteasternsunday supplies Easter Sunday. _getholidays derives the movable and fixed holidays
 * from Easter and Christmas, adds regional ones chosen by the StateIndex in the shared settings,
 * and writes them as dd.MM.yyyy strings into a shared list that _checkholiday then searches.
 * _getholidayname builds its own list in a fixed order and maps the matching position to a name.
 * The three date methods switch the process-wide DateTime format to dd.MM.yyyy while working and
 * put the previous format back before returning.
 */
package de.selrelia.termplan;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

public class holidays {
	/**
	 * Single static instance; the static methods reach the other modules and the shared
	 * globalcodes list and settings through it.
	 */
	private static holidays mostCurrent = new holidays();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public globalcodes _globalcodes = null;
    public starter _starter = null;
    /**
     * Returns true when the date, formatted as dd.MM.yyyy, equals an entry of the shared holiday
     * list. Because each entry carries its year, _getholidays must have filled the list for the
     * same year first, or every date gives false; an empty list also gives false.
     */
    public static boolean _checkholiday(anywheresoftware.b4a.BA _ba,long _whatdate) throws Exception{
boolean _retval = false;
String _oldformat = "";
String _whatdatestring = "";
_retval = false;
_oldformat = DateTime.getDateFormat();
// The format must match the one used when the list entries were formatted, or the string
// comparison never matches.
DateTime.setDateFormat("dd.MM.yyyy");
_whatdatestring = DateTime.Date(_whatdate);
{
final int step4 = 1;
// For an empty list the bound is -1, so the loop body never runs.
final int limit4 = (int) (mostCurrent._globalcodes._holidayslist.getSize()-1);
int _i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if ((_whatdatestring).equals(BA.ObjectToString(mostCurrent._globalcodes._holidayslist.Get(_i)))) { 
_retval = true;
// Stops at the first match; a duplicate entry further on doesn't change the result.
if (true) break;
 };
 }
};
DateTime.setDateFormat(_oldformat);
return _retval;
}
/**
 * Returns Easter Sunday of the year as ticks built by _setdate, or 0 when _setdate throws, with
 * the exception recorded as the last exception.
 */
public static long  _geteasternsunday(anywheresoftware.b4a.BA _ba,int _whatyear) throws Exception{
long _retval = 0L;
String _oldformat = "";
int _a = 0;
int _b = 0;
int _c = 0;
int _d = 0;
int _e = 0;
int _oday = 0;
// Gauss's Easter rule, valid for 1900-2099 because of the fixed constants 24 and 5. Example for
// 2024: a=10, b=0, c=1, d=(19*10+24)%30=4, e=(0+4+24+5)%7=5, so 22+4+5=31 means March 31.
int _omonth = 0;
_oldformat = DateTime.getDateFormat();
DateTime.setDateFormat("dd.MM.yyyy");
// Gauss Easter algorithm
_a = (int) (_whatyear%19);
_b = (int) (_whatyear%4);
_c = (int) (_whatyear%7);
_d = (int) ((_a*19+24)%30);
_e = (int) ((_b*2+_c*4+_d*6+5)%7);
_oday = (int) (22+_d+_e);
_omonth = (int) (3);
if (_oday>31) { 
// Past March 31 the result rolls into April as d+e-9. For 2025: a=11, d=233%30=23,
// e=(2+8+138+5)%7=6, giving 51, which becomes April 20.
_oday = (int) (_d+_e-9);
_omonth = (int) (4);
 };
// exceptions of the algorithm: April 26 becomes April 19, April 25 becomes April 18
if (_oday==26 && _omonth==4) { 
_oday = (int) (19);
 };
// The second exception needs d=28, e=6 and a above 10 together, the case in which d+e-9 yields 25.
if (_oday==25 && _omonth==4 && _d==28 && _e==6 && _a>10) { 
_oday = (int) (18);
 };
try {
_retval = mostCurrent._dateutils._setdate(_ba,_whatyear,_omonth,_oday);
 } 
       catch (Exception e30) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e30);
_retval = (long) (0);
 };
// Restored only on this normal path, after the date is built.
DateTime.setDateFormat(_oldformat);
return _retval;
}
/**
 * Returns the holiday name for the date, or an empty string when the date is not a holiday of its
 * own year or is a regional holiday not kept for the selected StateIndex.
 */
public static String  _getholidayname(anywheresoftware.b4a.BA _ba,long _whatdate) throws Exception{
String _retval = "";
List _holidayslist = new anywheresoftware.b4a.objects.collections.List();
int _eday = 0;
int _emonth = 0;
int _eyear = 0;
String _oldformat = "";
long _esonntag = 0L;
long _weihnachten = 0L;
int _weihnwochentag = 0;
int _daypos = -1;
_oldformat = DateTime.getDateFormat();
DateTime.setDateFormat("dd.MM.yyyy");
// A local list, so the shared list from _getholidays is left untouched; all nineteen dates are
// added whatever the state, and the state is checked only after a match.
_holidayslist.Initialize();
_eyear = DateTime.GetYear(_whatdate);
_esonntag = _geteasternsunday(_ba,_eyear);
try {
// The year is re-read from the Easter ticks and used below for Christmas and the fixed dates.
_eyear = DateTime.GetYear(_esonntag);
_emonth = DateTime.GetMonth(_esonntag);
_eday = DateTime.GetDayOfMonth(_esonntag);
 } 
       catch (Exception e31) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e31);};
// days since the last Sunday before Christmas, 7 if Christmas is a Sunday
try {
_weihnachten = mostCurrent._dateutils._setdate(_ba,_eyear,(int) (12),(int) (25));
// GetDayOfWeek counts Sunday as 1, so minus one gives 0 only for Sunday. Christmas 2024 is a
// Wednesday (4), so the value is 3.
if (DateTime.GetDayOfWeek(_weihnachten)-1==0) { 
_weihnwochentag = (int) (7);
 }else {
_weihnwochentag = (int) (DateTime.GetDayOfWeek(_weihnachten)-1);
 };
 } 
       catch (Exception e40) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e40);
_weihnachten = (long) (-1);
_weihnwochentag = (int) (0);
 };
// the list position selects the name below
_holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (-(2))))));
_holidayslist.Add((Object)(DateTime.Date(_esonntag)));
_holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (1)))));
_holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (39)))));
_holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (49)))));
_holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (50)))));
_holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (1),(int) (1)))));
_holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (5),(int) (1)))));
_holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (10),(int) (3)))));
_holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (12),(int) (25)))));
_holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (12),(int) (26)))));
// Christmas minus w is the fourth Advent Sunday. 28 days earlier is the Sunday before the first
// Advent Sunday, and 35 days earlier the Sunday before that. For 2024, w=3 gives November 24 and
// November 17.
_holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_weihnachten,(int) (0),(int) (0),(int) (-(_weihnwochentag+28))))));
_holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_weihnachten,(int) (0),(int) (0),(int) (-(_weihnwochentag+35))))));
_holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (11),(int) (1)))));
// Subtracting w+32 gives the Wednesday before position 11, November 20 for 2024.
_holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_weihnachten,(int) (0),(int) (0),(int) (-(_weihnwochentag+32))))));
// Easter plus 60 days is the Thursday after Pentecost Sunday.
_holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (60)))));
_holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (1),(int) (6)))));
_holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (8),(int) (15)))));
_holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (10),(int) (31)))));
{
final int step67 = 1;
final int limit67 = (int) (_holidayslist.getSize()-1);
int _i = (int) (0) ;
// The first matching position wins. Easter 2008 fell on March 23, so Easter plus 39 is May 1, and
// position 3 is found before position 7, giving "Christi Himmelfahrt" rather than "Maifeiertag".
for (;_i <= limit67 ;_i = _i + step67 ) {
if ((DateTime.Date(_whatdate)).equals(BA.ObjectToString(_holidayslist.Get(_i)))) { 
_daypos = _i;
if (true) break;
 };
 }
};
// switchObjectToInt returns the index of the matching value, which here equals daypos itself. A
// daypos of -1 (no match) selects no case and leaves the empty string.
switch (BA.switchObjectToInt(_daypos,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18))) {
case 0: {
_retval = "Karfreitag";
 break; }
case 1: {
_retval = "Ostersonntag";
 break; }
case 2: {
_retval = "Ostermontag";
 break; }
case 3: {
_retval = "Christi Himmelfahrt";
 break; }
case 4: {
_retval = "Pfingstsonntag";
 break; }
case 5: {
_retval = "Pfingstmontag";
 break; }
case 6: {
_retval = "Neujahr";
 break; }
case 7: {
_retval = "Maifeiertag";
 break; }
case 8: {
_retval = "Tag der Deutschen Einheit";
 break; }
case 9: {
_retval = "1. Weihnachtsfeiertag";
 break; }
case 10: {
_retval = "2. Weihnachtsfeiertag";
 break; }
case 11: {
_retval = "Totensonntag";
 break; }
case 12: {
_retval = "Volkstrauertag";
 break; }
case 13: {
// Positions 13 to 18 give a name only for the listed StateIndex values. These are the same sets
// _getholidays uses to add each regional date, so both methods agree on which regional dates
// count.
if (mostCurrent._globalcodes._settingsdata.StateIndex==1 || 
mostCurrent._globalcodes._settingsdata.StateIndex==2 || 
mostCurrent._globalcodes._settingsdata.StateIndex==10 || 
mostCurrent._globalcodes._settingsdata.StateIndex==11 || 
mostCurrent._globalcodes._settingsdata.StateIndex==12 || 
mostCurrent._globalcodes._settingsdata.StateIndex==17) { 
_retval = "Allerheiligen";
 };
 break; }
case 14: {
if (mostCurrent._globalcodes._settingsdata.StateIndex==13 || 
mostCurrent._globalcodes._settingsdata.StateIndex==17) { 
_retval = "Buß- und Bettag";
 };
 break; }
case 15: {
if (mostCurrent._globalcodes._settingsdata.StateIndex==1 || 
mostCurrent._globalcodes._settingsdata.StateIndex==2 || 
mostCurrent._globalcodes._settingsdata.StateIndex==7 || 
mostCurrent._globalcodes._settingsdata.StateIndex==10 || 
mostCurrent._globalcodes._settingsdata.StateIndex==11 || 
mostCurrent._globalcodes._settingsdata.StateIndex==12 || 
mostCurrent._globalcodes._settingsdata.StateIndex==13 || 
mostCurrent._globalcodes._settingsdata.StateIndex==16 || 
mostCurrent._globalcodes._settingsdata.StateIndex==17) { 
_retval = "Fronleichnam";
 };
 break; }
case 16: {
if (mostCurrent._globalcodes._settingsdata.StateIndex==1 || 
mostCurrent._globalcodes._settingsdata.StateIndex==2 || 
mostCurrent._globalcodes._settingsdata.StateIndex==14 || 
mostCurrent._globalcodes._settingsdata.StateIndex==17) { 
_retval = "Heilige 3 Könige";
 };
 break; }
case 17: {
if (mostCurrent._globalcodes._settingsdata.StateIndex==2 || 
mostCurrent._globalcodes._settingsdata.StateIndex==12 || 
mostCurrent._globalcodes._settingsdata.StateIndex==17) { 
_retval = "Mariä Himmelfahrt";
 };
 break; }
case 18: {
if (mostCurrent._globalcodes._settingsdata.StateIndex==4 || 
mostCurrent._globalcodes._settingsdata.StateIndex==8 || 
mostCurrent._globalcodes._settingsdata.StateIndex==13 || 
mostCurrent._globalcodes._settingsdata.StateIndex==14 || 
mostCurrent._globalcodes._settingsdata.StateIndex==16 || 
mostCurrent._globalcodes._settingsdata.StateIndex==17) { 
_retval = "Reformationstag";
 };
 break; }
}
;
// Puts the caller's format back, as the other methods do.
DateTime.setDateFormat(_oldformat);
return _retval;
}
/**
 * Rebuilds the shared holiday list for the year of the date: thirteen entries for every state,
 * then each regional date once when StateIndex is in its case set. The returned string is empty;
 * the list is the result.
 */
public static String  _getholidays(anywheresoftware.b4a.BA _ba,long _whatdate) throws Exception{
int _eday = 0;
int _emonth = 0;
int _eyear = 0;
String _oldformat = "";
long _esonntag = 0L;
long _weihnachten = 0L;
int _weihnwochentag = 0;
_oldformat = DateTime.getDateFormat();
DateTime.setDateFormat("dd.MM.yyyy");
// Clearing first keeps a single year in the list, so a call for another year replaces the previous
// one.
mostCurrent._globalcodes._holidayslist.Clear();
_eyear = DateTime.GetYear(_whatdate);
_esonntag = _geteasternsunday(_ba,_eyear);
try {
_eyear = DateTime.GetYear(_esonntag);
_emonth = DateTime.GetMonth(_esonntag);
_eday = DateTime.GetDayOfMonth(_esonntag);
 } 
       catch (Exception e21) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e21);};
// days since the last Sunday before Christmas, 7 if Christmas is a Sunday
try {
_weihnachten = mostCurrent._dateutils._setdate(_ba,_eyear,(int) (12),(int) (25));
if (DateTime.GetDayOfWeek(_weihnachten)-1==0) { 
_weihnwochentag = (int) (7);
 }else {
_weihnwochentag = (int) (DateTime.GetDayOfWeek(_weihnachten)-1);
 };
 } 
       catch (Exception e27) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e27);
_weihnachten = (long) (-1);
_weihnwochentag = (int) (0);
 };
// The order matches the first thirteen positions in _getholidayname, but _checkholiday only
// compares strings, so order doesn't matter to it.
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (-(2))))));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(_esonntag)));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (1)))));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (39)))));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (49)))));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (50)))));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (1),(int) (1)))));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (5),(int) (1)))));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (10),(int) (3)))));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (12),(int) (25)))));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (12),(int) (26)))));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_weihnachten,(int) (0),(int) (0),(int) (-(_weihnwochentag+28))))));
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_weihnachten,(int) (0),(int) (0),(int) (-(_weihnwochentag+35))))));
// regional holidays depend on the selected state
switch (BA.switchObjectToInt(mostCurrent._globalcodes._settingsdata.StateIndex,(int) (1),(int) (2),(int) (10),(int) (11),(int) (12),(int) (17))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: {
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (11),(int) (1)))));
 break; }
}
;
// Buß- und Bettag uses the same Christmas offset as in _getholidayname, so it stays a Wednesday.
switch (BA.switchObjectToInt(mostCurrent._globalcodes._settingsdata.StateIndex,(int) (13),(int) (17))) {
case 0: 
case 1: {
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_weihnachten,(int) (0),(int) (0),(int) (-(_weihnwochentag+32))))));
 break; }
}
;
switch (BA.switchObjectToInt(mostCurrent._globalcodes._settingsdata.StateIndex,(int) (1),(int) (2),(int) (7),(int) (10),(int) (11),(int) (12),(int) (13),(int) (16),(int) (17))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: {
// The +60 day offset from Easter Sunday yields the same Thursday that _getholidayname names
// Fronleichnam.
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(DateTime.Add(_esonntag,(int) (0),(int) (0),(int) (60)))));
 break; }
}
;
switch (BA.switchObjectToInt(mostCurrent._globalcodes._settingsdata.StateIndex,(int) (1),(int) (2),(int) (14),(int) (17))) {
case 0: 
case 1: 
case 2: 
case 3: {
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (1),(int) (6)))));
 break; }
}
;
switch (BA.switchObjectToInt(mostCurrent._globalcodes._settingsdata.StateIndex,(int) (2),(int) (12),(int) (17))) {
case 0: 
case 1: 
case 2: {
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (8),(int) (15)))));
 break; }
}
;
switch (BA.switchObjectToInt(mostCurrent._globalcodes._settingsdata.StateIndex,(int) (4),(int) (8),(int) (13),(int) (14),(int) (16),(int) (17))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: {
mostCurrent._globalcodes._holidayslist.Add((Object)(DateTime.Date(mostCurrent._dateutils._setdate(_ba,_eyear,(int) (10),(int) (31)))));
 break; }
}
;
// Restores the caller's format once the list is complete.
DateTime.setDateFormat(_oldformat);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
