/*
 * EventState with a required period index, finished set scores, and an optional current set and
 * OnServe.
 */
package app.event.state

data class SetsWithPeriodIndex(
    val periodIndex: Int,
    val finishedSetScores: List<PeriodScore>,
    val currentSet: PeriodScore?,
    val onServe: OnServe?
) : EventState
