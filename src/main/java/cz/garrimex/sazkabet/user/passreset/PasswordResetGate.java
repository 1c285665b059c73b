/*
 * Reports password reset as enabled; isEnabled returns true unconditionally.
 */
package cz.garrimex.sazkabet.user.passreset;

public final class PasswordResetGate {

    public static boolean isEnabled() {
        return true;
    }
}
