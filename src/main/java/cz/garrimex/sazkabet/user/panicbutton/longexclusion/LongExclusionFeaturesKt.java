/*
 * Long exclusion feature switch; isEnabled unconditionally returns true.
 */
package cz.garrimex.sazkabet.user.panicbutton.longexclusion;

public final class LongExclusionFeaturesKt {
  public static boolean isEnabled() {
    return true;
  }
}
