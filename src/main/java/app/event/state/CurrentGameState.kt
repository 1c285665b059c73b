/*
 * Wraps a nullable game index as an EventState implementation.
 */
package app.event.state

data class CurrentGameState(
    val gameIndex: Int?,
) : EventState
