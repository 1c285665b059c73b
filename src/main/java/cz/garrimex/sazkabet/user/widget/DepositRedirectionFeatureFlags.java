/*
 * Reports the feature as on, since isEnabled returns true unconditionally.
 */
package cz.garrimex.sazkabet.user.widget;

public final class DepositRedirectionFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
