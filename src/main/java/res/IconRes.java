package res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class IconRes {
    public static int ic_contests = R.drawable.ic_contests;
    public static int ic_my_tickets = R.drawable.ic_my_tickets;
    public static int ic_settings = R.drawable.ic_settings;
    public static int ic_stats = R.drawable.ic_stats;

    private IconRes() {
    }
}
