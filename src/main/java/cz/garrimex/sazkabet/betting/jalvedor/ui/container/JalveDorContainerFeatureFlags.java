/*
 * Reports a feature as enabled, because isEnabled() returns true on every call.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.container;

public final class JalveDorContainerFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
