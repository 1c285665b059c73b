/*
 * Maps an event state to a renderer that shows only where the event stands: a relative start time,
 * the short current period label with its clock, or a short period label with an index. Tennis and
 * set states use the set type, CounterStrike and Valorant use the map type, and game state uses
 * the esports game type. Live and null states give empty text.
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

internal object EventStateTextFactory {

    /**
     * Branches are tried top to bottom, so a state matching several types takes the first match;
     * for example, tennis is checked before the set and indexed-period types.
     */
    fun textFor(eventState: EventState?): TextRenderer =
        when (eventState) {
            is StartDateTime -> StartDateTimeText(eventState)
            is PeriodWithTime -> PeriodTimeRenderer(eventState.currentPeriod, eventState.time)
            is TennisEventState -> PeriodTypeIndexText(PeriodType.SET, eventState.periodIndex)
            is SetsWithPeriodIndex -> PeriodTypeIndexText(PeriodType.SET, eventState.periodIndex)
            is PeriodWithIndex -> PeriodTypeIndexText(eventState.periodType, eventState.periodIndex)
            is CounterStrikeEventState -> PeriodTypeIndexText(PeriodType.MAP, eventState.mapIndex)
            is ValorantEventState -> PeriodTypeIndexText(PeriodType.MAP, eventState.mapIndex)
            is CurrentGameState -> PeriodTypeIndexText(PeriodType.ESPORT_GAME, eventState.gameIndex)
            is LiveState,
            null -> TextRenderer { "" }
        }
}
