/*
 * Merges market data with collapse and expand state, betting ratios and live status into UI market
 * items, rebuilding the whole list on the default dispatcher whenever any input emits.
 */
package app.events.toggle

import app.betting2.EventBettingRatios
import events.detail.converter.MarketListConverter
import event2.Market
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import velderio.markets.MarketForDetail
import app.settings.DispatcherSet

class ComposeMarketsUiUseCase(
    private val marketUiConverter: MarketListConverter,
    private val dispatchersProvider: DispatcherSet
) {

    /**
     * No list is produced until all five flows have emitted at least once; the converter receives
     * the live flag inverted, so true is passed for a non-live event.
     */
    fun buildMarkets(
        marketsFlow: Flow<List<MarketForDetail>>,
        collapsedMarketsFlow: Flow<Set<String>>,
        expandedOutcomesFlow: Flow<Set<String>>,
        bettingRatios: Flow<EventBettingRatios?>,
        isEventLive: Flow<Boolean>
    ): Flow<List<Market>> =
        combine(
            marketsFlow,
            collapsedMarketsFlow,
            expandedOutcomesFlow,
            bettingRatios,
            isEventLive
        ) { markets, collapsed, expanded, ratios, eventLive ->
            marketUiConverter.toMarketItems(
                markets,
                collapsed,
                expanded,
                ratios,
                !eventLive
            )
        }.flowOn(dispatchersProvider.defaultDispatcher)
}
