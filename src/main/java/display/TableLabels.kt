/*
 * Chooses how a statistics table's label is resolved from the filter that describes the table.
 * Filters that carry data get a resolver built from that data, such as a name, a count, a goal
 * value, a period part, a side or a gender. Filters without data map to one fixed string resource
 * each. Callers receive a LabelResolver and only turn it into text later, when a Context is
 * available.
 */
package display

import app.resources2.StringResources
import app.stats.StatsFilter

@Suppress("CyclomaticComplexMethod", "DestructuringDeclarationWithTooManyEntries")
object TableLabels {

    /**
     * The when has no else branch, so a new StatsFilter case must be given a branch here. For
     * example, Sides with HOME yields a SideLabel that resolves side_home.
     */
    @Suppress("LongMethod")
    fun create(tableType: StatsFilter?): LabelResolver = when (tableType) {
        is StatsFilter.Groups -> StringFormatter(tableType.name)
        is StatsFilter.LastMatches -> IntFormatter(tableType.value)
        is StatsFilter.NumberOfGoals -> DoubleFormatter(tableType.value)
        is StatsFilter.Parts -> PeriodFormatter(tableType.part)
        is StatsFilter.Sides -> SideLabel(tableType.side)
        is StatsFilter.GeneralRanking -> GenderFormatter(tableType.gender)
        // From here on, each filter is a single object, and its label is always the same resource.
        StatsFilter.LastMatchesGeneral -> ResourceFormatter(StringResources.table_last_matches_general)
        StatsFilter.Shooters -> ResourceFormatter(StringResources.table_shooters)
        StatsFilter.ScoringLeaders -> ResourceFormatter(StringResources.table_scoring_leaders)
        StatsFilter.AverageScore -> ResourceFormatter(StringResources.table_average_score)
        StatsFilter.Totals -> ResourceFormatter(StringResources.table_totals)
        StatsFilter.TournamentPlayers -> ResourceFormatter(StringResources.table_tournament_players)
        StatsFilter.MutualMatches -> ResourceFormatter(StringResources.table_mutual_matches)
        StatsFilter.PastTeamMatches -> ResourceFormatter(StringResources.table_past_team_matches)
        StatsFilter.FutureTeamMatches -> ResourceFormatter(StringResources.table_future_team_matches)
        StatsFilter.YellowCards -> ResourceFormatter(StringResources.table_yellow_cards)
        StatsFilter.Rankings -> ResourceFormatter(StringResources.table_rankings)
        StatsFilter.PlayersStats -> ResourceFormatter(StringResources.table_players_stats)
        StatsFilter.OnServeSuccess -> ResourceFormatter(StringResources.table_on_serve_success)
        StatsFilter.AverageGoalsPerPeriod -> ResourceFormatter(StringResources.table_average_goals_per_period)
        // A null filter throws IllegalStateException instead of producing a fallback label.
        null -> throw IllegalStateException("Null is not valid tableType")
    }
}
