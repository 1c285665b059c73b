/*
 * Names the kinds of statistics tables as a sealed set, so a when over it can cover every case
 * without an else branch.
 */
package app.stats

import velderio.codes.Gender

sealed interface TableName {
    data object Periods : TableName
    data object AveragePointsPerPeriod : TableName
    data object NumberOfSets : TableName
    data object PlayersStats : TableName
    data object NumberOfGoals : TableName
    data object AverageGoalsPerPeriod : TableName
    data object AverageScore : TableName
    data object Halves : TableName
    data object Rankings : TableName
    /**
     * Data class variants like this one are equal only when their payload matches, so each gender
     * gives a distinct name.
     */
    data class GeneralRanking(val gender: Gender) : TableName
    data object MutualMatches : TableName
    data object Score : TableName
    data class TeamMatches(val teamName: String) : TableName
    data object OnServeSuccess : TableName
    data object Table : TableName
    data object TournamentPlayers : TableName
    data class Group(val value: String) : TableName
    data object ScoringLeaders : TableName
    data object Shooters : TableName
    data object YellowCards : TableName
}
