/*
 * Immutable snapshot of event detail market data plus live, finished and scroll flags.
 */
package cz.garrimex.sazkabet.velderio.events.detail

import event2.EventHasFinished
import event2.LiveCommentarySource
import event2.Market
import event2.MarketGroup

/**
 * All properties default, so EventDetailMarketsState() means no markets, no scoreboard, not live.
 */
data class EventDetailMarketsState(
    val scoreboard: LiveCommentarySource? = null,
    val marketGroups: List<MarketGroup> = emptyList(),
    val markets: List<Market> = emptyList(),
    val shouldScrollToTop: Boolean = false,
    val isLiveEvent: Boolean = false,
    val eventHasFinished: EventHasFinished? = null,
)
