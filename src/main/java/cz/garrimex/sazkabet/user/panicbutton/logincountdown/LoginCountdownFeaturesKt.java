/*
 * Login countdown feature switch; isEnabled unconditionally returns true.
 */
package cz.garrimex.sazkabet.user.panicbutton.logincountdown;

public final class LoginCountdownFeaturesKt {
  public static boolean isEnabled() {
    return true;
  }
}
