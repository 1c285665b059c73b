/*
 * Holds a fully qualified class name string, equal to GameLimitsClassNameAlt's value.
 */
package cz.garrimex.sazkabet.user.gamelimits;

public final class GameLimitsClassName {
  public static String className = "cz.garrimex.sazkabet.user.gamelimits.h";
}
