package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Routes {
    public static int actionToConsents = R.id.action_to_consents;
    public static int actionToJalveDor = R.id.action_to_jalve_dor;
    public static int actionToMoreInfo = R.id.action_to_more_info;
    public static int actionToNotifications = R.id.action_to_notifications;
    public static int actionToPriveVik = R.id.action_to_prive_vik;
    public static int actionToTheme = R.id.action_to_theme;

    private Routes() {
    }
}
