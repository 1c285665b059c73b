/*
 * Maps names to layout resource ids from R.layout, one public static int per name, read wherever a
 * layout is inflated under that name. Several names are aliases for one layout, and some names
 * differ from the layout file they point at, so the field name alone does not tell which XML
 * inflates. The fields are not final, so they are not compile-time constants: each read fetches
 * the field's current value, and an assignment anywhere would change it for every reader.
 */
package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutResources {
    /**
     * chip and item_filter below both hold R.layout.item_filter; repointing one of them leaves the
     * other unchanged.
     */
    public static int chip = R.layout.item_filter;
    /**
     * chipSelection reads item_filter_custom_market, the same id that item_filter_custom_market
     * further down holds.
     */
    public static int chipSelection = R.layout.item_filter_custom_market;
    /**
     * Same id as fragment_event_detail_analysis below.
     */
    public static int eventDetailAnalysis = R.layout.fragment_event_detail_analysis;
    /**
     * eventList reads the streamed-events fragment layout, which fragment_streamed_events also
     * holds, not a layout named after lists.
     */
    public static int eventList = R.layout.fragment_streamed_events;
    /**
     * Same id as fragment_favourites_container below.
     */
    public static int favouritesContainer = R.layout.fragment_favourites_container;
    /**
     * firstDividedLayout, primaryDividedLayout, secondDividedLayout and secondaryDividedLayout
     * read four differently named layouts, so each is its own resource id and none is an alias of
     * another.
     */
    public static int firstDividedLayout = R.layout.first_divided_layout;
    /**
     * Same id as fragment_league_events, as fragmentLeagues on the next line is for
     * fragment_leagues.
     */
    public static int fragmentLeagueEvents = R.layout.fragment_league_events;
    public static int fragmentLeagues = R.layout.fragment_leagues;
    public static int fragment_edit_sport_order = R.layout.fragment_edit_sport_order;
    /**
     * fragment_event_detail reads fragment_velderio_event_detail_base; no layout named
     * fragment_event_detail is referenced here.
     */
    public static int fragment_event_detail = R.layout.fragment_velderio_event_detail_base;
    public static int fragment_event_detail_analysis = R.layout.fragment_event_detail_analysis;
    public static int fragment_event_detail_betting_ratios = R.layout.fragment_event_detail_betting_ratios;
    public static int fragment_event_detail_markets = R.layout.fragment_event_detail_markets;
    public static int fragment_favourite_events = R.layout.fragment_favourite_events;
    public static int fragment_favourite_leagues = R.layout.fragment_favourite_leagues;
    public static int fragment_favourite_live_events = R.layout.fragment_favourite_live_events;
    public static int fragment_favourites_container = R.layout.fragment_favourites_container;
    public static int fragment_league_events = R.layout.fragment_league_events;
    public static int fragment_league_events_container = R.layout.fragment_league_events_container;
    public static int fragment_leagues = R.layout.fragment_leagues;
    public static int fragment_live_container = R.layout.fragment_live_container;
    public static int fragment_live_events = R.layout.fragment_live_events;
    /**
     * fragment_live_scoreboard reads live_scoreboard, and fragment_sport_radar reads sport_radar;
     * neither layout file carries the fragment_ prefix of its field.
     */
    public static int fragment_live_scoreboard = R.layout.live_scoreboard;
    public static int fragment_outrights = R.layout.fragment_outrights;
    public static int fragment_search = R.layout.fragment_search;
    public static int fragment_special_offers = R.layout.fragment_special_offers;
    public static int fragment_sport_radar = R.layout.sport_radar;
    public static int fragment_sports = R.layout.fragment_sports;
    public static int fragment_sports_container = R.layout.fragment_sports_container;
    public static int fragment_streamed_events = R.layout.fragment_streamed_events;
    public static int fragment_trending = R.layout.fragment_trending;
    /**
     * header reads item_filter_search, the same id as item_filter_search below.
     */
    public static int header = R.layout.item_filter_search;
    public static int item_betting_ratio = R.layout.item_betting_ratio;
    public static int item_edit_sport_order = R.layout.item_edit_sport_order;
    public static int item_edit_sport_order_other_header = R.layout.item_edit_sport_order_other_header;
    public static int item_edit_sport_order_topped = R.layout.item_edit_sport_order_topped;
    public static int item_edit_sport_order_topped_empty = R.layout.item_edit_sport_order_topped_empty;
    public static int item_event_custom_market = R.layout.item_event_custom_market;
    public static int item_event_custom_markets = R.layout.item_event_custom_markets;
    public static int item_event_league_header = R.layout.item_event_league_header;
    public static int item_event_match = R.layout.item_event_match;
    public static int item_event_no_items_placeholder = R.layout.item_event_no_items_placeholder;
    public static int item_event_prematch_live_header = R.layout.item_event_prematch_live_header;
    public static int item_event_special_offer = R.layout.item_event_special_offer;
    public static int item_event_special_offer_header = R.layout.item_event_special_offer_header;
    public static int item_event_sport_header = R.layout.item_event_sport_header;
    public static int item_filter = R.layout.item_filter;
    public static int item_filter_custom_market = R.layout.item_filter_custom_market;
    public static int item_filter_search = R.layout.item_filter_search;
    public static int item_league = R.layout.item_league;
    public static int item_league_favourites = R.layout.item_league_favourites;
    public static int item_league_header = R.layout.item_league_header;
    public static int item_live_container_tab = R.layout.item_live_container_tab;
    public static int item_media_control = R.layout.item_media_control;
    /**
     * item_media_controls, despite its plural name, reads the same item_media_control layout as
     * the field above it.
     */
    public static int item_media_controls = R.layout.item_media_control;
    public static int item_pager_event = R.layout.item_pager_event;
    /**
     * scoreboard.LayoutResources.scoreSummary reads this same item_scoreboard layout under another
     * name.
     */
    public static int item_scoreboard = R.layout.item_scoreboard;
    public static int item_search_event = R.layout.item_search_event;
    public static int item_search_league = R.layout.item_search_league;
    public static int item_search_min_3_chars = R.layout.item_search_min_3_chars;
    public static int item_search_no_results = R.layout.item_search_no_results;
    public static int item_search_recent = R.layout.item_search_recent;
    public static int item_search_recent_query = R.layout.item_search_recent_query;
    public static int item_search_title = R.layout.item_search_title;
    public static int item_sport = R.layout.item_sport;
    public static int item_sport_chip = R.layout.item_sport_chip;
    public static int item_sport_chips = R.layout.item_sport_chips;
    public static int item_sport_favourite_empty = R.layout.item_sport_favourite_empty;
    public static int item_sport_favourite_header = R.layout.item_sport_favourite_header;
    public static int item_sport_favourites = R.layout.item_sport_favourites;
    public static int item_sport_other_header = R.layout.item_sport_other_header;
    public static int layout_leagues_title = R.layout.layout_leagues_title;
    public static int layout_list_row = R.layout.layout_list_row;
    public static int layout_medium_divider = R.layout.layout_medium_divider;
    /**
     * outrightsLayout, fragment_outrights here and Layouts.OUTRIGHTS all hold
     * R.layout.fragment_outrights.
     */
    public static int outrightsLayout = R.layout.fragment_outrights;
    public static int primaryDividedLayout = R.layout.primary_divided_layout;
    public static int secondDividedLayout = R.layout.second_divided_layout;
    public static int secondaryDividedLayout = R.layout.secondary_divided_layout;

    /**
     * The private constructor keeps the class from being instantiated; callers only read its
     * static fields.
     */
    private LayoutResources() {
    }
}
