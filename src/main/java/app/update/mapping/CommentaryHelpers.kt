/*
 * Extension lookups on a commentary response that find a period, a fact or a period's clock by
 * period type and index. findPeriod flattens the top-level periods together with their direct
 * children, and findFact and periodClock both build on it, so all three share that two-level
 * search. applyUpdate uses them to reach the objects it changes.
 */
package app.update.mapping

import app.betting3.FactType
import app.betting3.PeriodType
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.FactResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.PeriodResponse

internal fun CommentaryResponse.findPeriod(
    periodCode: PeriodType,
    periodIndex: Int?,
): PeriodResponse? {
    // Only two levels are gathered, each top-level period followed by its own children, so a
    // period nested deeper than that is never found.
    val descendantPeriods = periods.orEmpty()
        .fold(mutableListOf<PeriodResponse>()) { acc, period ->
            acc.apply {
                add(period)
                addAll(period.periods.orEmpty())
            }
        }
    // The first match in that order wins, so a parent is preferred over a child with the same type
    // and index; a null periodIndex matches only periods whose index is also null.
    return descendantPeriods.find { it.type == periodCode && it.periodIndex == periodIndex }
}

internal fun CommentaryResponse.findFact(
    type: FactType,
    periodCode: PeriodType,
    periodIndex: Int?,
    participantId: String,
): FactResponse? {
    // PeriodType.ALL reads the event-wide facts and skips the period search; any other type
    // returns null when the period or its facts list is missing.
    return when (periodCode) {
        PeriodType.ALL -> facts
        else -> findPeriod(periodCode, periodIndex)?.facts
    }?.find { it.type == type && it.participantId == participantId }
}

/**
 * Returns null both when no period matches and when the matching period has no clock.
 */
internal fun CommentaryResponse.periodClock(
    periodCode: PeriodType,
    periodIndex: Int?,
) = findPeriod(periodCode, periodIndex)?.clock
