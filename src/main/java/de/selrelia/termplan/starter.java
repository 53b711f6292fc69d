package de.selrelia.termplan;

/**
 * The starter service module. It keeps no process globals, so main only runs its empty
 * _process_globals.
 */
public class starter {
/**
 * Nothing to set up; main calls it and gets "" back.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
