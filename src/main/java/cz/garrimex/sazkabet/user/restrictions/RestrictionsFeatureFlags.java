/*
 * Reports the feature as on, because isEnabled returns true with no condition.
 */
package cz.garrimex.sazkabet.user.restrictions;

public final class RestrictionsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
