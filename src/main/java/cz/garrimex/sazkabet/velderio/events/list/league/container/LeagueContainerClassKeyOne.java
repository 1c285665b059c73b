/*
 * Holds a fully qualified class name in a public, reassignable static String field.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.container;

public final class LeagueContainerClassKeyOne {

  public static String className = "cz.garrimex.sazkabet.velderio.events.list.league.container.p";

}
