/*
 * Reports the weak-PIN feature as enabled; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.pindialog;

public final class WeakPinGate {

    public static boolean isEnabled() {
        return true;
    }
}
