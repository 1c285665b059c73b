/*
 * Holds a fully qualified class name in a public static String that is not final.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events;

public final class LeagueEventsClassKeyFour {

  public static String className = "cz.garrimex.sazkabet.velderio.events.list.league.events.L";

}
