/*
 * Closed set of scoreboard column headers. Fixed objects cover the score, red cards, yellow cards,
 * corners, the four quarters, overtime and both halves, while Period wraps an EventState value.
 * Because the interface is sealed, an exhaustive when over it must handle every case.
 */
package event2

import app.event.state.EventState

sealed interface ScoreboardHeader {
    data object Score : ScoreboardHeader
    data object RedCards : ScoreboardHeader
    data object YellowCards : ScoreboardHeader
    data object Corners : ScoreboardHeader

    data object FirstQuarter : ScoreboardHeader
    data object SecondQuarter : ScoreboardHeader
    data object ThirdQuarter : ScoreboardHeader
    data object FourthQuarter : ScoreboardHeader
    data object OverTime : ScoreboardHeader

    data object FirstHalf : ScoreboardHeader
    data object SecondHalf : ScoreboardHeader
    data class Period(val value: EventState) : ScoreboardHeader
}
