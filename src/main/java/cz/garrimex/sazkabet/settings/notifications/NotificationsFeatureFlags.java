/*
 * Feature switch whose isEnabled returns true with no condition or state.
 */
package cz.garrimex.sazkabet.settings.notifications;

public final class NotificationsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
