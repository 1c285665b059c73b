package localization;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class EventTypes {
    public static int eventsTitle = R.string.events_title;
    public static int leaguesTitle = R.string.leagues_title;

    private EventTypes() {
    }
}
