/*
 * Labels a betting outcome either by a team name or as a tie.
 */
package app.betting2

sealed interface BettingTitle {
    data class Team(val name: String) : BettingTitle
    data object Tie : BettingTitle
}
