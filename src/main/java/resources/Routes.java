package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Routes {
    public static int actionToConsents = R.id.actionToConsents;
    public static int actionToJalveDor = R.id.actionToJalveDor;
    public static int actionToMoreInfo = R.id.actionToMoreInfo;
    public static int actionToNotifications = R.id.actionToNotifications;
    public static int actionToPriveVik = R.id.actionToPriveVik;
    public static int actionToTheme = R.id.actionToTheme;

    private Routes() {
    }
}
