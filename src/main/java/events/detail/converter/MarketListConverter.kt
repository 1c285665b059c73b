/*
 * Turns detail markets into Market items for display, applying the collapsed set, the expanded
 * outcome grids and optional betting ratios per market.
 */
package events.detail.converter

import app.betting2.EventBettingRatios
import event2.Market
import velderio.markets.MarketForDetail

class MarketListConverter {

    fun toMarketItems(
        markets: List<MarketForDetail>,
        collapsedMarkets: Set<String>,
        expandedOutcomes: Set<String>,
        bettingRatios: EventBettingRatios?,
        showBettingRatios: Boolean,
    ): List<Market> {
        return markets.map { market ->
            val eventBettingRatios = bettingRatios?.takeIf { market.id == it.market?.id.toString() && showBettingRatios }
            Market(
                marketId = market.id,
                marketName = market.name,
                isFavourite = market.isFavourite,
                isExpanded = market.id !in collapsedMarkets,
                bettingRatios = eventBettingRatios?.ratios,
                outcomes = market.outcomes,
                expandedOutcomeGrids = expandedOutcomes,
            )
        }
    }
}
