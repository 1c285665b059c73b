/*
 * Reports simple login redirection as on; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.redirection.simplelogin;

public final class SimpleLoginRedirectionFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
