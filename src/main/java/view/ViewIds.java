package view;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int favouriteEventsList = R.id.favourite_events_list;
    public static int featuredEventsList = R.id.featured_events_list;
    public static int leagueEventsList = R.id.league_events_list;
    public static int liveEventsList = R.id.live_events_list;
    public static int resultEventsList = R.id.result_events_list;
    public static int searchEventsList = R.id.search_events_list;
    public static int sportEventsList = R.id.sport_events_list;
    public static int upcomingEventsList = R.id.upcoming_events_list;

    private ViewIds() {
    }
}
