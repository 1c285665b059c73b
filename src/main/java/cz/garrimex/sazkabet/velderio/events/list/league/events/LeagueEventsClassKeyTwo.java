/*
 * Holds a fully qualified class name in a public static String that any code may change.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events;

public final class LeagueEventsClassKeyTwo {

  public static String className = "cz.garrimex.sazkabet.velderio.events.list.league.events.p";

}
