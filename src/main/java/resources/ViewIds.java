package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int actionEventDetails = R.id.actionEventDetails;
    public static int actionLeagueEvents = R.id.actionLeagueEvents;
    public static int actionToLeagues = R.id.actionToLeagues;
    public static int actionToSpecialOffers = R.id.actionToSpecialOffers;
    public static int eventDetailToStream = R.id.eventDetailToStream;

    private ViewIds() {
    }
}
