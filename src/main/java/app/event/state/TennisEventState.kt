package app.event.state

/**
 * Tennis state holding the period index, finished set scores, current set and game scores, and the
 * server; only finishedSetScores is non-nullable.
 */
data class TennisEventState(
    val periodIndex: Int?,
    val finishedSetScores: List<PeriodScore>,
    val currentSetScore: PeriodScore?,
    val currentGameScore: PeriodScore?,
    val onServe: OnServe?,
) : EventState
