/*
 * Holds a fully qualified class name string, equal to CheckPinClassNameAlt's value.
 */
package cz.garrimex.sazkabet.user.checkpin;

public final class CheckPinClassName {
  public static String className = "cz.garrimex.sazkabet.user.checkpin.m";
}
