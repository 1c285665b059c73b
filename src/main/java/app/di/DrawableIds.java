/*
 * Drawable ids as public static ints: seven fixed literals, then three read from R.
 */
package app.di;

public final class DrawableIds {
    public static int id7f080139 = 2131231033;

    public static int id7f080170 = 2131231088;

    public static int id7f0801ad = 2131231149;

    public static int id7f0801b6 = 2131231158;

    public static int id7f0801c0 = 2131231168;

    public static int id7f0801d5 = 2131231189;

    public static int id7f0801d7 = 2131231191;

    /**
     * These take their values from R.drawable when the class loads, so they follow the resource
     * table of the build.
     */
    public static int balanceHiddenIcon = R.drawable.balance_hidden_icon;

    public static int balanceVisibleIcon = R.drawable.balance_visible_icon;

    public static int notificationSmallIcon = R.drawable.notification_small_icon;
}
