package sportsbookres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class EventTypes {
    public static int favouritesHeader = R.string.favourites_header;
    public static int groupSubtitle = R.string.group_subtitle;
    public static int leagueNameWithCountry = R.string.league_name_with_country;
    public static int otherHeader = R.string.other_header;
    public static int startTimeWithLeague = R.string.start_time_with_league;
    public static int topHeader = R.string.top_header;
    public static int unassignedGroup = R.string.unassigned_group;

    private EventTypes() {
    }
}
