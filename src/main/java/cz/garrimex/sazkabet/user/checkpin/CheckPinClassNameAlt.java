/*
 * Holds the same class name string as CheckPinClassName, separately.
 */
package cz.garrimex.sazkabet.user.checkpin;

public final class CheckPinClassNameAlt {
  public static String className = "cz.garrimex.sazkabet.user.checkpin.m";
}
