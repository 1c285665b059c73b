/*
 * Holds a fully qualified class name string as a mutable public static field.
 */
package cz.garrimex.sazkabet.settings.notifications;

public final class NotificationsFragmentClassName {

    public static String fragmentClassName = "cz.garrimex.sazkabet.settings.notifications.s";
}
