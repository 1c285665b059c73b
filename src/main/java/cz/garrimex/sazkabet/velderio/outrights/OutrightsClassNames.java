/*
 * Exposes a class name in this package as a mutable public static string.
 */
package cz.garrimex.sazkabet.velderio.outrights;

public final class OutrightsClassNames {
  public static String className = "cz.garrimex.sazkabet.velderio.outrights.C";
}
