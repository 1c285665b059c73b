/*
 * Chooses the full score renderer for an event state. Each state type gets its own text class, and
 * most add scores to the period label. Game state shows only a short game label, and a null state
 * renders empty.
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

internal object RendererFactory {

    /**
     * Branches are tried in order, so a tennis state gets SetsWithPointsText before the more
     * general set and indexed-period branches are reached.
     */
    fun rendererFor(eventState: EventState?): TextRenderer =
        when (eventState) {
            is StartDateTime -> StartDateTimeText(eventState)
            is LiveState -> NoEventText()
            is PeriodWithTime -> PeriodTimeScoreText(eventState)
            is TennisEventState -> SetsWithPointsText(eventState)
            is SetsWithPeriodIndex -> SetsWithScoreText(eventState)
            is PeriodWithIndex -> PeriodIndexRenderer(eventState)
            is CounterStrikeEventState -> ColoredScoreText(eventState)
            is CurrentGameState -> PeriodTypeIndexText(PeriodType.ESPORT_GAME, eventState.gameIndex)
            is ValorantEventState -> MapScoreText(eventState)
            // A lambda renderer that always returns an empty string.
            null -> TextRenderer { "" }
        }

}
