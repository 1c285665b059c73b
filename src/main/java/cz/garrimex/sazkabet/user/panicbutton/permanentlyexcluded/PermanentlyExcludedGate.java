/*
 * The feature check always reports enabled, because isEnabled returns true unconditionally.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded;

public final class PermanentlyExcludedGate {

    public static boolean isEnabled() {
        return true;
    }
}
