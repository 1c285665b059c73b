/*
 * Reports the login redirection feature as on; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.redirection.login;

public final class LoginRedirectionFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
