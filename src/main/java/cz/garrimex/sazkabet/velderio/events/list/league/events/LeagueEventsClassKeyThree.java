/*
 * Keeps a fully qualified class name in a public static String open to reassignment.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events;

public final class LeagueEventsClassKeyThree {

  public static String className = "cz.garrimex.sazkabet.velderio.events.list.league.events.L";

}
