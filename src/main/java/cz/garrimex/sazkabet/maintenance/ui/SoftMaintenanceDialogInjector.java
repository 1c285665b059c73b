/*
 * Contract the component must meet for the dialog base's inject step to hand over the instance.
 */
package cz.garrimex.sazkabet.maintenance.ui;

public interface SoftMaintenanceDialogInjector {
  void injectDialog(SoftMaintenanceFragment softMaintenanceDialog);
}
