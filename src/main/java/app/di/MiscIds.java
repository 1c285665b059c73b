/*
 * Holds one fixed literal int id and one id read from R.drawable.
 */
package app.di;

public final class MiscIds {
    public static int id7f100000 = 2131755008;

    public static int notificationLargeIcon = R.drawable.notification_large_icon;
}
