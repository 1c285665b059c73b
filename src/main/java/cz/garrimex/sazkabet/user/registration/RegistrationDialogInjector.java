/*
 * Declares the single method a component uses to fill in a RegistrationRedirectionDialog.
 */
package cz.garrimex.sazkabet.user.registration;

public interface RegistrationDialogInjector {
    void injectRegistrationDialog(RegistrationRedirectionDialog registrationFragment);
}
