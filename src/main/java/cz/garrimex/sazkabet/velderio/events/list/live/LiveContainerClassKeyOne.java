/*
 * Holds a fully qualified class name in a public, reassignable static String field.
 */
package cz.garrimex.sazkabet.velderio.events.list.live;

public final class LiveContainerClassKeyOne {

  public static String className = "cz.garrimex.sazkabet.velderio.events.list.live.s";

}
