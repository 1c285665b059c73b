/*
 * Reports a feature as enabled, because isEnabled() returns true on every call.
 */
package cz.garrimex.sazkabet.betting.betdetails.container;

public final class BetDetailsContainerFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
