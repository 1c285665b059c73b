/*
 * Layout resource ids as public static ints: eleven fixed literals, then fields read from
 * R.layout. Several of the R fields are aliases that give one layout two names, so code that uses
 * either spelling gets the same id.
 */
package app.di;

public final class LayoutIds {
    public static int id7f0d001c = 2131558428;

    public static int id7f0d001d = 2131558429;

    public static int id7f0d0020 = 2131558432;

    public static int id7f0d0039 = 2131558457;

    public static int id7f0d003c = 2131558460;

    public static int id7f0d0040 = 2131558464;

    public static int id7f0d0041 = 2131558465;

    public static int id7f0d005a = 2131558490;

    public static int id7f0d0066 = 2131558502;

    public static int id7f0d0072 = 2131558514;

    public static int id7f0d00c8 = 2131558600;

    /**
     * activitySplash and activity_splash both read R.layout.activity_splash.
     */
    public static int activitySplash = R.layout.activity_splash;

    public static int activity_splash = R.layout.activity_splash;

    public static int activity_main = R.layout.activity_main;

    public static int badgeLayout = R.layout.badge_layout;

    public static int menuDivider = R.layout.menu_divider;

    public static int dialog_bonus = R.layout.dialog_bonus;

    public static int dialog_popup_banner = R.layout.dialog_popup_banner;

    /**
     * layoutIdUpdateDialog and dialog_update both read R.layout.dialog_update, just as the two
     * contact-support fields below read one layout.
     */
    public static int layoutIdUpdateDialog = R.layout.dialog_update;

    public static int dialog_update = R.layout.dialog_update;

    public static int fragment_hard_maintenance = R.layout.fragment_hard_maintenance;

    public static int fragment_no_internet = R.layout.fragment_no_internet;

    public static int fragmentContactSupport = R.layout.fragment_contact_support;

    public static int fragment_contact_support = R.layout.fragment_contact_support;

    public static int dialog_soft_maintenance = R.layout.dialog_soft_maintenance;
}
