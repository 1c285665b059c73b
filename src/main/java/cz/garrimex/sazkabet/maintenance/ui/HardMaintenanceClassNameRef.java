/*
 * Holds a fully qualified class name string in a public, non-final static field.
 */
package cz.garrimex.sazkabet.maintenance.ui;

public final class HardMaintenanceClassNameRef {
  public static String fragmentClassName = "cz.garrimex.sazkabet.maintenance.ui.f";
}
