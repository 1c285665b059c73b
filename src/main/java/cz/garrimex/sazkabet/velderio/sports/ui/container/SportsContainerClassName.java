/*
 * Holds a fully qualified class name in a public, non-final static string.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.container;

public final class SportsContainerClassName {
  public static String className = "cz.garrimex.sazkabet.velderio.sports.ui.container.h";
}
