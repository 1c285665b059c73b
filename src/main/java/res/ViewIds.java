package res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int actionSportsToEventDetails = R.id.action_sports_to_event_details;
    public static int actionSportsToLeagueEvents = R.id.action_sports_to_league_events;
    public static int actionToEventDetail = R.id.action_to_event_detail;
    public static int actionToEventsList = R.id.action_to_events_list;
    public static int actionToSelectCustomMarket = R.id.action_to_select_custom_market;
    public static int actionToSportDetail = R.id.action_to_sport_detail;
    public static int actionToSportsAll = R.id.action_to_sports_all;
    public static int actionToSportsFavorites = R.id.action_to_sports_favorites;
    public static int actionToSportsTrending = R.id.action_to_sports_trending;

    private ViewIds() {
    }
}
