/*
 * Holds a nullable map index, finished map scores, and an optional current-map score and Terrorist
 * value as an EventState.
 */
package app.event.state

data class CounterStrikeEventState(
    val mapIndex: Int?,
    val finishedMapsScores: List<PeriodScore>,
    val currentMapScore: PeriodScore? = null,
    val terrorist: Terrorist? = null
) : EventState
