/*
 * Holds the same dialog class name as SoftMaintenanceClassNameRef, in a non-final static field.
 */
package cz.garrimex.sazkabet.maintenance.ui;

public final class SoftMaintenanceClassNames {
  public static String dialogClassName = "cz.garrimex.sazkabet.maintenance.ui.o";
}
