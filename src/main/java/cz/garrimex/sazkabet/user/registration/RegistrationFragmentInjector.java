/*
 * Declares the single method a component uses to fill in a RegistrationFragment.
 */
package cz.garrimex.sazkabet.user.registration;

public interface RegistrationFragmentInjector {
    void injectRegistrationFragment(RegistrationFragment registrationFragment);
}
