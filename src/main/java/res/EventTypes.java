/*
 * Holds sixteen string ids. Its fields are not final, so assigning one at run time changes the id
 * that every later reader gets.
 */
package res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class EventTypes {
    public static int analysisTitle = R.string.analysis_title;
    /**
     * The field name differs from the R name it reads. Search code by the field name and resources
     * by the R name.
     */
    public static int sportOrderSaved = R.string.belbe_vex_saved;
    public static int bettingRatiosTitle = R.string.betting_ratios_title;
    /**
     * Unlike most fields here, this one keeps the resource's own underscore name.
     */
    public static int betting_title_tie = R.string.betting_title_tie;
    public static int favouritesHeader = R.string.favourites_header;
    public static int leagueNameWithCountry = R.string.league_name_with_country;
    public static int live = R.string.live;
    public static int marketsTitle = R.string.markets_title;
    public static int orderSourceAuto = R.string.order_source_auto;
    public static int orderSourceManual = R.string.order_source_manual;
    public static int otherHeader = R.string.other_header;
    public static int prematch = R.string.prematch;
    public static int statisticsTitle = R.string.statistics_title;
    public static int tabTitleSports = R.string.tab_title_sports;
    public static int tabTitleTrending = R.string.tab_title_trending;
    public static int topHeader = R.string.top_header;

    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * read.
     */
    private EventTypes() {
    }
}
