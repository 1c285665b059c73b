/*
 * isEnabled returns the constant true, so every caller sees this feature as on.
 */
package cz.garrimex.sazkabet.nointernet;

public final class NoInternetFeatureToggle {
  public static boolean isEnabled() {
    return true;
  }
}
