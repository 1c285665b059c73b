/*
 * Marks the feature as enabled, because isEnabled returns a fixed true.
 */
package cz.garrimex.sazkabet.user.widget;

public final class WidgetFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
