/*
 * Models an outcome label as a team name string or as one of three fixed cases.
 */
package app.stats

sealed interface Outcome {
    data class TeamName(val value: String): Outcome
    data object Wins: Outcome
    data object Tie: Outcome
    data object Losses: Outcome
}
