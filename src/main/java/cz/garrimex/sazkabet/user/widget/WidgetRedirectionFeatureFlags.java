/*
 * Reports the feature as enabled, since isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.widget;

public final class WidgetRedirectionFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
