/*
 * Login feature toggle; isEnabled is hard-coded to return true.
 */
package cz.garrimex.sazkabet.user.login;

public final class LoginFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
