package app.event.state

/**
 * Valorant state holding a nullable map index and a list of map scores.
 */
data class ValorantEventState(
    val mapIndex: Int?,
    val mapScores: List<PeriodScore>,
) : EventState
