/*
 * Reports the registration screen as on; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.registration;

public final class RegistrationScreenFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
