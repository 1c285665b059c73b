/*
 * Permanent exclusion feature switch; isEnabled unconditionally returns true.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentexclusion;

public final class PermanentExclusionFeaturesKt {
  public static boolean isEnabled() {
    return true;
  }
}
