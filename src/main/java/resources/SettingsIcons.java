package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class SettingsIcons {
    public static int consents = R.drawable.consents;
    public static int jalveDor = R.drawable.jalve_dor;
    public static int moreInfo = R.drawable.more_info;
    public static int notifications = R.drawable.notifications;
    public static int priveVik = R.drawable.prive_vik;
    public static int theme = R.drawable.theme;

    private SettingsIcons() {
    }
}
