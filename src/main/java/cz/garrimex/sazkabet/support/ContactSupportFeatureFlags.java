/*
 * Offers one static check whose answer is always true.
 */
package cz.garrimex.sazkabet.support;

public final class ContactSupportFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
