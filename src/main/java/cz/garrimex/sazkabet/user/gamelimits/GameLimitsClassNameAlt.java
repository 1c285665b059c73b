/*
 * Holds the same class name string as GameLimitsClassName, separately.
 */
package cz.garrimex.sazkabet.user.gamelimits;

public final class GameLimitsClassNameAlt {
  public static String className = "cz.garrimex.sazkabet.user.gamelimits.h";
}
