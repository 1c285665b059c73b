/*
 * Intro screen feature switch; isEnabled unconditionally returns true.
 */
package cz.garrimex.sazkabet.user.panicbutton.intro;

public final class IntroFeaturesKt {
  public static boolean isEnabled() {
    return true;
  }
}
