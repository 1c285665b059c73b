/*
 * Declares the injection callback that the Hilt base dialog invokes on itself.
 */
package cz.garrimex.sazkabet.user.panicbutton.redirection;

public interface PanicButtonRedirectionInjector {
   void injectDialog(PanicButtonRedirectionDialog dialog);
}
