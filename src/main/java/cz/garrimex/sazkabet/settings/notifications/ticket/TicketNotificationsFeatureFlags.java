/*
 * Feature switch for ticket notifications; isEnabled unconditionally returns true.
 */
package cz.garrimex.sazkabet.settings.notifications.ticket;

public final class TicketNotificationsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
