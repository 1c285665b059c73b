/*
 * Theme feature switch; isEnabled returns true with no conditions.
 */
package cz.garrimex.sazkabet.settings.theme;

public final class ThemeFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
