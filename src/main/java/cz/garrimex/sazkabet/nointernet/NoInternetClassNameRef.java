/*
 * Holds a fully qualified fragment class name in a public, non-final static field.
 */
package cz.garrimex.sazkabet.nointernet;

public final class NoInternetClassNameRef {
  public static String fragmentClassName = "cz.garrimex.sazkabet.nointernet.j";
}
