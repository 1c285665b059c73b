/*
 * String ids for the statistics screens: stat names, the table_ prefixed strings, column captions,
 * home and away sides, court surfaces and ratings. Each field is public, static and not final, so
 * any code can reassign it, and readers see whatever value it holds at that moment.
 */
package app.resources2;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class StringResources {
    /**
     * The camelCase ids and the table_ ids below with similar names point at different string
     * resources. Editing the text of one leaves the other unchanged.
     */
    public static int averageGoalsPerPeriod = R.string.average_goals_per_period;
    public static int averagePointsPerPeriod = R.string.average_points_per_period;
    public static int averageScore = R.string.average_score;
    /**
     * The caption_ ids cover average, away, home, over, total and under.
     */
    public static int caption_average = R.string.caption_average;
    public static int caption_away = R.string.caption_away;
    public static int caption_home = R.string.caption_home;
    public static int caption_over = R.string.caption_over;
    public static int caption_total = R.string.caption_total;
    public static int caption_under = R.string.caption_under;
    public static int goals_for_against = R.string.goals_for_against;
    public static int halves = R.string.halves;
    public static int menRating = R.string.men_rating;
    public static int mutualMatches = R.string.mutual_matches;
    /**
     * noData and no_value are two separate strings, so a screen shows whichever one its code
     * reads.
     */
    public static int noData = R.string.no_data;
    public static int no_value = R.string.no_value;
    public static int numberOfGoals = R.string.number_of_goals;
    public static int numberOfSets = R.string.number_of_sets;
    public static int onServeSuccess = R.string.on_serve_success;
    public static int periods = R.string.periods;
    public static int playersStats = R.string.players_stats;
    public static int rankings = R.string.rankings;
    public static int score = R.string.score;
    public static int scoringLeaders = R.string.scoring_leaders;
    public static int season_disclaimer = R.string.season_disclaimer;
    public static int shooters = R.string.shooters;
    /**
     * side_away and side_home are separate resources from caption_away and caption_home.
     */
    public static int side_away = R.string.side_away;
    public static int side_home = R.string.side_home;
    public static int sort = R.string.sort;
    public static int standings = R.string.standings;
    /**
     * Clay, grass and hard are the only surface strings held here.
     */
    public static int surfaceClay = R.string.surface_clay;
    public static int surfaceGrass = R.string.surface_grass;
    public static int surfaceHard = R.string.surface_hard;
    /**
     * The table_ block runs alphabetically to table_yellow_cards. Its stat names each have a
     * camelCase twin in this class, apart from the ones that say future, past or general matches,
     * or totals.
     */
    public static int table_average_goals_per_period = R.string.table_average_goals_per_period;
    public static int table_average_score = R.string.table_average_score;
    public static int table_future_team_matches = R.string.table_future_team_matches;
    public static int table_last_matches_general = R.string.table_last_matches_general;
    public static int table_mutual_matches = R.string.table_mutual_matches;
    public static int table_on_serve_success = R.string.table_on_serve_success;
    public static int table_past_team_matches = R.string.table_past_team_matches;
    public static int table_players_stats = R.string.table_players_stats;
    public static int table_rankings = R.string.table_rankings;
    public static int table_scoring_leaders = R.string.table_scoring_leaders;
    public static int table_shooters = R.string.table_shooters;
    public static int table_totals = R.string.table_totals;
    public static int table_tournament_players = R.string.table_tournament_players;
    public static int table_yellow_cards = R.string.table_yellow_cards;
    public static int teamMatches = R.string.team_matches;
    public static int tournamentPlayers = R.string.tournament_players;
    /**
     * unknownRating sits beside menRating and womenRating as a third rating string.
     */
    public static int unknownRating = R.string.unknown_rating;
    public static int wins_losses = R.string.wins_losses;
    public static int womenRating = R.string.women_rating;
    public static int yellowCards = R.string.yellow_cards;

    /**
     * A private constructor, so the class is only used through its static fields.
     */
    private StringResources() {
    }
}
