package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int actionEventDetails = R.id.action_event_details;
    public static int actionLeagueEvents = R.id.action_league_events;
    public static int actionToLeagues = R.id.action_to_leagues;
    public static int actionToSpecialOffers = R.id.action_to_special_offers;
    public static int eventDetailToStream = R.id.event_detail_to_stream;

    private ViewIds() {
    }
}
