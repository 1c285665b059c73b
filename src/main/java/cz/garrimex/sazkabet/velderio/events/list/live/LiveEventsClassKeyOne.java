/*
 * Holds a fully qualified class name in a public, reassignable static String.
 */
package cz.garrimex.sazkabet.velderio.events.list.live;

public final class LiveEventsClassKeyOne {

  public static String className = "cz.garrimex.sazkabet.velderio.events.list.live.D";

}
