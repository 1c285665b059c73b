/*
 * isEnabled returns true unconditionally, so every caller sees this feature as on.
 */
package cz.garrimex.sazkabet.maintenance.ui;

public final class HardMaintenanceFeatureToggle {
  public static boolean isEnabled() {
    return true;
  }
}
