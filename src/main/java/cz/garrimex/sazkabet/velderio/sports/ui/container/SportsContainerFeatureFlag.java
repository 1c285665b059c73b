/*
 * isEnabled takes no input and returns true on every call.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.container;

public final class SportsContainerFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
