/*
 * Holds a fully qualified class name in a public static String that any code may reassign.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.container;

public final class LeagueContainerClassKeyTwo {

  public static String className = "cz.garrimex.sazkabet.velderio.events.list.league.container.p";

}
