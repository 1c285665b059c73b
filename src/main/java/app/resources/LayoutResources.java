/*
 * Layout ids for the search screen (fragment, recent searches, titles, event and result rows) and
 * for the sports list (fragment, sport rows, favourites header, banner and empty state, footer).
 */
package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutResources {
    /**
     * Holds the minimum-three-characters search layout, despite its name.
     */
    public static int EVENT_RESULT_ITEM = R.layout.item_search_min_3_chars;
    public static int EVENT_STATE_ITEM = R.layout.item_search_event;
    /**
     * Holds the no-results search layout.
     */
    public static int LEAGUE_RESULT_ITEM = R.layout.item_search_no_results;
    public static int RECENT_SEARCHES_ITEM = R.layout.item_search_recent;
    public static int RECENT_SEARCH_ROW = R.layout.item_search_recent_query;
    public static int SEARCH_FRAGMENT = R.layout.fragment_search;
    /**
     * Holds the league search layout.
     */
    public static int TEAM_RESULT_ITEM = R.layout.item_search_league;
    public static int TITLE_ITEM = R.layout.item_search_title;
    public static int footer = R.layout.footer;
    public static int fragment_sports = R.layout.fragment_sports;
    public static int item_favourites_banner = R.layout.item_sport_favourites;
    public static int item_favourites_empty = R.layout.item_sport_favourite_empty;
    public static int item_favourites_header = R.layout.item_sport_favourite_header;
    public static int item_sport = R.layout.item_sport;
    public static int item_sports_header = R.layout.item_sport_other_header;

    private LayoutResources() {
    }
}
