/*
 * Reports the biometry feature as on; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.biometry;

public final class BiometryFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
