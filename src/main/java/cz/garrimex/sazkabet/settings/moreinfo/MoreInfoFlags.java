/*
 * isEnabled takes no input, reads no state and always returns true.
 */
package cz.garrimex.sazkabet.settings.moreinfo;

public final class MoreInfoFlags {

  public static boolean isEnabled() {
    return true;
  }
}
