/*
 * Offers one static check whose answer is always true.
 */
package cz.garrimex.sazkabet.update.ui;

public final class UpdateDialogFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
