/*
 * Reports the registration feature as on; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.registration;

public final class RegistrationFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
