/*
 * Maps an event state to a plain-string provider with the full period label rather than the short
 * one. Start time and period time are handled as in the renderer factory. Set, indexed, map and
 * game states become a label with an index. Tennis, live and null states give an empty string.
 */
package app.scores.format

import app.event.state.CounterStrikeEventState
import app.event.state.CurrentGameState
import app.event.state.EventState
import app.event.state.LiveState
import app.event.state.PeriodWithIndex
import app.event.state.PeriodWithTime
import app.event.state.SetsWithPeriodIndex
import app.event.state.StartDateTime
import app.event.state.TennisEventState
import app.event.state.ValorantEventState
import app.betting3.PeriodType

internal object EventTextFactory {

    /**
     * A tennis state reaches the empty branch only if it matches none of the earlier set or
     * indexed-period types, because branches are tried in order.
     */
    fun textFor(eventState: EventState?): TextProvider =
        when (eventState) {
            is StartDateTime -> StartDateTimeText(eventState)
            is PeriodWithTime -> PeriodTimeText(eventState)
            is SetsWithPeriodIndex -> PeriodIndexText(PeriodType.SET, eventState.periodIndex)
            is PeriodWithIndex -> PeriodIndexText(eventState.periodType, eventState.periodIndex)
            is CounterStrikeEventState -> PeriodIndexText(PeriodType.MAP, eventState.mapIndex)
            is ValorantEventState -> PeriodIndexText(PeriodType.MAP, eventState.mapIndex)
            is CurrentGameState -> PeriodIndexText(PeriodType.ESPORT_GAME, eventState.gameIndex)
            is TennisEventState, is LiveState,
            null -> TextProvider { "" }
        }
}
