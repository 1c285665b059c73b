/*
 * Reports the choose-PIN feature as on; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.choosepin;

public final class ChoosePinFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
