/*
 * isEnabled takes no input, reads no state and always returns true.
 */
package cz.garrimex.sazkabet.settings.consents;

public final class ConsentsSettingsFlags {

  public static boolean isEnabled() {
    return true;
  }
}
