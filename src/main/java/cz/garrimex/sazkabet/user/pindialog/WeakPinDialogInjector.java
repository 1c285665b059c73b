/*
 * Declares the injection callback for WeakPinDialogFragment used by its base dialog.
 */
package cz.garrimex.sazkabet.user.pindialog;

public interface WeakPinDialogInjector {
   void injectDialog(WeakPinDialogFragment fragment);
}
