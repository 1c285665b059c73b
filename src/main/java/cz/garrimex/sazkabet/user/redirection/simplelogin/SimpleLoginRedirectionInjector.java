/*
 * Declares the single method a component uses to fill in a SimpleLoginRedirectionFragment.
 */
package cz.garrimex.sazkabet.user.redirection.simplelogin;

public interface SimpleLoginRedirectionInjector {
    void injectSimpleLoginRedirectionFragment(SimpleLoginRedirectionFragment simpleLoginRedirectionFragment);
}
