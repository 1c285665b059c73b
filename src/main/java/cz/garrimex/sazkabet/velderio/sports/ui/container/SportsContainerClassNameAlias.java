/*
 * Holds the same class name string as SportsContainerClassName, also public and non-final.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.container;

public final class SportsContainerClassNameAlias {
  public static String className = "cz.garrimex.sazkabet.velderio.sports.ui.container.h";
}
