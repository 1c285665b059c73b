/*
 * Declares the callback that the Hilt base dialog calls to inject itself.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded;

public interface PermanentlyExcludedDialogInjector {
   void injectDialog(PermanentlyExcludedDialog dialog);
}
