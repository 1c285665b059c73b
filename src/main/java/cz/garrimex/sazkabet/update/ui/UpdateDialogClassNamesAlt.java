/*
 * Holds the same class name string as UpdateDialogClassNames, also reassignable.
 */
package cz.garrimex.sazkabet.update.ui;

public final class UpdateDialogClassNamesAlt {
  public static String className = "cz.garrimex.sazkabet.update.ui.k";
}
