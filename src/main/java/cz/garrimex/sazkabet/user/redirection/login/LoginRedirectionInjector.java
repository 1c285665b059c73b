/*
 * Declares the single method a component uses to fill in a LoginRedirectionFragment.
 */
package cz.garrimex.sazkabet.user.redirection.login;

public interface LoginRedirectionInjector {
    void injectLoginRedirectionFragment(LoginRedirectionFragment loginRedirectionFragment);
}
