/*
 * Always reports the feature as enabled, because isEnabled returns a constant true.
 */
package cz.garrimex.sazkabet.user.simplelogin;

public final class SimpleLoginFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
