/*
 * Holds the same class name string as HardMaintenanceClassNameRef, in a mutable static field.
 */
package cz.garrimex.sazkabet.maintenance.ui;

public final class HardMaintenanceClassNames {
  public static String fragmentClassName = "cz.garrimex.sazkabet.maintenance.ui.f";
}
