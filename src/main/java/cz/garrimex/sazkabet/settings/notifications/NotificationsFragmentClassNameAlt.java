/*
 * Holds the same class name string as NotificationsFragmentClassName, separately assigned.
 */
package cz.garrimex.sazkabet.settings.notifications;

public final class NotificationsFragmentClassNameAlt {

    public static String fragmentClassName = "cz.garrimex.sazkabet.settings.notifications.s";
}
