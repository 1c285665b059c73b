/*
 * injectFactory only assigns the given ScreenTracker to the fragment's manualTracker field.
 */
package cz.garrimex.sazkabet.maintenance.ui;

import app.tracking3.ScreenTracker;

public final class HardMaintenanceFragmentMembersInjector {
  public static void injectFactory(HardMaintenanceFragment instance, ScreenTracker factory) {
    instance.manualTracker = factory;
  }
}
