/*
 * Declares the injection call HiltUpdateDialogBase makes on its generated component, once per
 * dialog.
 */
package cz.garrimex.sazkabet.update.ui;

public interface UpdateDialogEntryPoint {
  void injectUpdateDialogFragment(UpdateDialogFragment updateDialogFragment);
}
