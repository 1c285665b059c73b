/*
 * isEnabled always returns true; no state or input affects it.
 */
package cz.garrimex.sazkabet.velderio.outrights;

public final class OutrightsFlags {
  public static boolean isEnabled() {
    return true;
  }
}
