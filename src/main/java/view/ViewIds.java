package view;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int favouriteEventsList = R.id.favouriteEventsList;
    public static int featuredEventsList = R.id.featuredEventsList;
    public static int leagueEventsList = R.id.leagueEventsList;
    public static int liveEventsList = R.id.liveContainerDestination;
    public static int resultEventsList = R.id.resultEventsList;
    public static int searchEventsList = R.id.searchDestination;
    public static int sportEventsList = R.id.sportsContainerDestination;
    public static int upcomingEventsList = R.id.upcomingEventsList;

    private ViewIds() {
    }
}
