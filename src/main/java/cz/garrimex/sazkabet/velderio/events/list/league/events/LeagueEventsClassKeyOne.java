/*
 * Holds a fully qualified class name in a public, reassignable static String field.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.events;

public final class LeagueEventsClassKeyOne {

  public static String className = "cz.garrimex.sazkabet.velderio.events.list.league.events.p";

}
