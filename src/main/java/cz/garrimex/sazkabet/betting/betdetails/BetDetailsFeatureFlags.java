/*
 * Reports a feature as enabled, because isEnabled() returns true on every call.
 */
package cz.garrimex.sazkabet.betting.betdetails;

public final class BetDetailsFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
