/*
 * Groups an event's outcome ratios with its market, which may be absent.
 */
package app.betting2

import velderio.markets.MarketForDetail

data class EventBettingRatios(
    val ratios: List<BettingRatio>,
    val market: MarketForDetail?
)
