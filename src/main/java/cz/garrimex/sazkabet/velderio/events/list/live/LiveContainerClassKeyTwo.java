/*
 * Holds a fully qualified class name in a public static String that is not final.
 */
package cz.garrimex.sazkabet.velderio.events.list.live;

public final class LiveContainerClassKeyTwo {

  public static String className = "cz.garrimex.sazkabet.velderio.events.list.live.s";

}
