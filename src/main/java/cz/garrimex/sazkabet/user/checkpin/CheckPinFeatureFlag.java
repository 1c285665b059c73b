/*
 * Reports the check-PIN feature as on; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.checkpin;

public final class CheckPinFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
