/*
 * Ten navigation action ids. Every field carries exactly the name of its R.id field, so either
 * name finds the other.
 */
package res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int actionSportsToEventDetails = R.id.actionSportsToEventDetails;
    public static int actionSportsToLeagueEvents = R.id.actionSportsToLeagueEvents;
    public static int actionToEventDetail = R.id.actionToEventDetail;
    public static int actionToEventsList = R.id.actionToEventsList;
    public static int actionToSelectCustomMarket = R.id.actionToSelectCustomMarket;
    public static int actionToSportDetail = R.id.actionToSportDetail;
    public static int actionToSportsAll = R.id.actionToSportsAll;
    public static int actionToSportsFavorites = R.id.actionToSportsFavorites;
    public static int actionToSportsTrending = R.id.actionToSportsTrending;
    public static int actionToSportOrder = R.id.actionToSportOrder;

    /**
     * Static ids only; the class is never instantiated.
     */
    private ViewIds() {
    }
}
