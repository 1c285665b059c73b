/*
 * Holds twenty-six string ids. A class with the same simple name in package res holds a different
 * set, so the import decides which one a caller reads.
 */
package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class EventTypes {
    public static int eventsTabTitle = R.string.events_tab_title;
    public static int favouritesSnackbarAction = R.string.favourites_snackbar_action;
    public static int favouritesSnackbarMessage = R.string.favourites_snackbar_message;
    /**
     * Both handicap outcome fields below are read next to this one from the same class.
     */
    public static int handicapRange = R.string.handicap_range;
    public static int homeAwayTitle = R.string.home_away_title;
    public static int leaguesSnackbarAction = R.string.leagues_snackbar_action;
    public static int leaguesSnackbarMessage = R.string.leagues_snackbar_message;
    public static int leaguesTabTitle = R.string.leagues_tab_title;
    /**
     * Unlike the camel-case fields around it, this one keeps the resource's underscore name.
     */
    public static int match_tracker = R.string.match_tracker;
    /**
     * The eleven outcome strings run from here to outcomeLow. Each is a separate resource,
     * including the combined home-draw, home-away and draw-away ones.
     */
    public static int outcomeAway = R.string.outcome_away;
    public static int outcomeDraw = R.string.outcome_draw;
    public static int outcomeDrawAway = R.string.outcome_draw_away;
    public static int outcomeHandicapAway = R.string.outcome_handicap_away;
    public static int outcomeHandicapHome = R.string.outcome_handicap_home;
    public static int outcomeHandicapTie = R.string.outcome_handicap_tie;
    public static int outcomeHigh = R.string.outcome_high;
    public static int outcomeHome = R.string.outcome_home;
    public static int outcomeHomeAway = R.string.outcome_home_away;
    public static int outcomeHomeDraw = R.string.outcome_home_draw;
    public static int outcomeLow = R.string.outcome_low;
    /**
     * Primary and secondary links each have a message and an action string, four resources in all.
     */
    public static int primaryLinkAction = R.string.primary_link_action;
    public static int primaryLinkMessage = R.string.primary_link_message;
    public static int secondaryLinkAction = R.string.secondary_link_action;
    public static int secondaryLinkMessage = R.string.secondary_link_message;
    /**
     * stream and streamButtonText are two separate resources, so changing one leaves the other as
     * it is.
     */
    public static int stream = R.string.stream;
    public static int streamButtonText = R.string.stream_button_text;

    /**
     * The private constructor blocks instances; callers read only the static fields.
     */
    private EventTypes() {
    }
}
