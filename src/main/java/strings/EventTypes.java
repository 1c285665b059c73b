package strings;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class EventTypes {
    public static int TODAY = R.string.time_filter_today;
    public static int TOMORROW = R.string.time_filter_tomorrow;
    public static int UP_TO_12_HOURS = R.string.up_to_12_hours;
    public static int UP_TO_1_HOUR = R.string.up_to_1_hour;
    public static int UP_TO_3_HOURS = R.string.up_to_3_hours;
    public static int UP_TO_6_HOURS = R.string.up_to_6_hours;
    public static int collapse = R.string.collapse;

    private EventTypes() {
    }
}
