/*
 * Defines the closed set of statistics filters. Variants without parameters are singleton data
 * objects, and those needing input carry it as a data class property, so two filters are equal
 * only when that property matches.
 */
package app.stats

import velderio.codes.Gender

sealed interface StatsFilter {
    data class Parts(val part: GamePeriod) : StatsFilter
    data object PlayersStats : StatsFilter
    /**
     * The goal count is held as a Double, so fractional thresholds fit as well as whole numbers.
     */
    data class NumberOfGoals(val value: Double) : StatsFilter
    data class LastMatches(val value: Int) : StatsFilter
    data object AverageGoalsPerPeriod : StatsFilter
    data object AverageScore : StatsFilter
    data class Sides(val side: TeamSide) : StatsFilter
    data object Rankings : StatsFilter
    data object Totals : StatsFilter
    data class GeneralRanking(val gender: Gender) : StatsFilter
    data object MutualMatches : StatsFilter
    data object LastMatchesGeneral : StatsFilter
    data object PastTeamMatches : StatsFilter
    data object FutureTeamMatches : StatsFilter
    data object OnServeSuccess : StatsFilter
    data object TournamentPlayers : StatsFilter
    data class Groups(val name: String) : StatsFilter
    data object ScoringLeaders : StatsFilter
    data object Shooters : StatsFilter
    data object YellowCards : StatsFilter
}
