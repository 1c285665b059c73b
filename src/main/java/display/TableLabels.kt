package display

import app.resources2.StringResources
import app.stats.StatsFilter

@Suppress("CyclomaticComplexMethod", "DestructuringDeclarationWithTooManyEntries")
object TableLabels {

    /**
     * Filters that carry data format that data; filters without data map to one fixed string
     * resource. The when is exhaustive, so a new StatsFilter subtype fails compilation until it is
     * mapped here.
     */
    @Suppress("LongMethod")
    fun create(tableType: StatsFilter?): LabelResolver = when (tableType) {
        is StatsFilter.GroupsFilter -> StringFormatter(tableType.name)
        is StatsFilter.LastMatchesFilter -> IntFormatter(tableType.value)
        is StatsFilter.NumberOfGoalsFilter -> DoubleFormatter(tableType.value)
        is StatsFilter.PartsFilter -> PeriodFormatter(tableType.part)
        is StatsFilter.SidesFilter -> SideLabel(tableType.side)
        is StatsFilter.GeneralRankingFilter -> GenderFormatter(tableType.gender)
        // The remaining filters carry no data, so each one always yields the same label.
        StatsFilter.LastMatchesGeneralFilter -> ResourceFormatter(StringResources.table_last_matches_general)
        StatsFilter.ShootersFilter -> ResourceFormatter(StringResources.table_shooters)
        StatsFilter.ScoringLeadersFilter -> ResourceFormatter(StringResources.table_scoring_leaders)
        StatsFilter.AverageScoreFilter -> ResourceFormatter(StringResources.table_average_score)
        StatsFilter.TotalsFilter -> ResourceFormatter(StringResources.table_totals)
        StatsFilter.TournamentPlayersFilter -> ResourceFormatter(StringResources.table_tournament_players)
        StatsFilter.MutualMatchesFilter -> ResourceFormatter(StringResources.table_mutual_matches)
        StatsFilter.PastTeamMatchesFilter -> ResourceFormatter(StringResources.table_past_team_matches)
        StatsFilter.FutureTeamMatchesFilter -> ResourceFormatter(StringResources.table_future_team_matches)
        StatsFilter.YellowCardsFilter -> ResourceFormatter(StringResources.table_yellow_cards)
        StatsFilter.RankingsFilter -> ResourceFormatter(StringResources.table_rankings)
        StatsFilter.PlayersStatsFilter -> ResourceFormatter(StringResources.table_players_stats)
        StatsFilter.OnServeSuccessFilter -> ResourceFormatter(StringResources.table_on_serve_success)
        StatsFilter.AverageGoalsPerPeriodFilter -> ResourceFormatter(StringResources.table_average_goals_per_period)
        // A null filter is treated as a caller error and throws instead of producing a blank
        // label.
        null -> throw IllegalStateException("Null is not valid tableType")
    }
}
