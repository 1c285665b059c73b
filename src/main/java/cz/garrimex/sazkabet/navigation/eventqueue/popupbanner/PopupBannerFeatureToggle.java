/*
 * isEnabled returns true on every call, so this feature always reads as enabled.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner;

public final class PopupBannerFeatureToggle {
  public static boolean isEnabled() {
    return true;
  }
}
