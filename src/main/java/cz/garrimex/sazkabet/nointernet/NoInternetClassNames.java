/*
 * Holds the same fragment class name as NoInternetClassNameRef, in a mutable static field.
 */
package cz.garrimex.sazkabet.nointernet;

public final class NoInternetClassNames {
  public static String fragmentClassName = "cz.garrimex.sazkabet.nointernet.j";
}
