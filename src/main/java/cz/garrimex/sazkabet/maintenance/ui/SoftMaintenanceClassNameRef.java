/*
 * Holds a fully qualified dialog class name in a mutable public static field.
 */
package cz.garrimex.sazkabet.maintenance.ui;

public final class SoftMaintenanceClassNameRef {
  public static String dialogClassName = "cz.garrimex.sazkabet.maintenance.ui.o";
}
