/*
 * Keeps a fully qualified class name string in a public, reassignable static field.
 */
package cz.garrimex.sazkabet.update.ui;

public final class UpdateDialogClassNames {
  public static String className = "cz.garrimex.sazkabet.update.ui.k";
}
