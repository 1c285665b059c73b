/*
 * Reports a feature as enabled, because isEnabled() returns true on every call.
 */
package cz.garrimex.sazkabet.betting.evtavio.container;

public final class EvtaVioContainerFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
