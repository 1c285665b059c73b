package app;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class AppIds {
    public static int promotedEventsList = R.id.promoted_events_list;

    private AppIds() {
    }
}
