/*
 * Contract the component must meet for the fragment base's inject step to pass it the fragment.
 */
package cz.garrimex.sazkabet.maintenance.ui;

public interface HardMaintenanceFragmentInjector {
  void injectFragment(HardMaintenanceFragment hardMaintenanceFragment);
}
