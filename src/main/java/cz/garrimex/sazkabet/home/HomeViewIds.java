/*
 * View ids for the home layout, each taken from R when the class loads.
 */
package cz.garrimex.sazkabet.home;

public final class HomeViewIds {
    public static int homeToolbar = R.id.home_toolbar;
    public static int homeBanner = R.id.home_banner;
    public static int homeSwipeRefresh = R.id.home_swipe_refresh;
    public static int homeStoriesList = R.id.home_stories_list;
    public static int homeTopEventsList = R.id.home_top_events_list;
    public static int homeEmptyState = R.id.home_empty_state;
    public static int homeLoadingIndicator = R.id.home_loading_indicator;
    /**
     * HOME and homeDestination hold the same id as homeTopEventsList, so they name no separate
     * view.
     */
    public static int HOME = R.id.home_top_events_list;
    public static int homeDestination = R.id.home_top_events_list;
    public static int nav_domu = R.id.nav_domu;
}
