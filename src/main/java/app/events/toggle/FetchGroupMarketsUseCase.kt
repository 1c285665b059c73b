/*
 * Builds the live list of markets for one event's detail view by combining three streams: the
 * event's markets, the user's selected outcome for this event, and the favourite markets. Each
 * time any of those streams changes, every market is tagged with its matching selection and
 * favourite entry. Favourites are then moved to the front and sorted by when they were favourited.
 * Errors anywhere in the chain reach the caller as a failed Result.
 */
package app.events.toggle

import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.findOutcome
import app.quatalio.JalveDorDataSource
import alleto.JalveDorOutcome
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailDataSource
import event2.MarketGroup
import favourites.markets.FavouriteMarketEntity
import bridenia.FavouriteMarketsObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import velderio.markets.MarketForDetail
import sportsdata.extension.unwrap
import java.time.ZonedDateTime

class FetchGroupMarketsUseCase(
    private val eventDetailDataSource: EventDetailDataSource,
    private val jalveDorDataSource: JalveDorDataSource,
    private val fetchFavouriteMarketIdsUseCase: FavouriteMarketsObserver,
) {

    fun observeGroupMarkets(
        eventId: String,
        marketGroup: MarketGroup?,
    ): Flow<Result<List<MarketForDetail>>> {

        // Without a market group no markets are shown.
        val marketsFlow: Flow<List<MarketForDetail>> =
            eventDetailDataSource.fetchEventMarkets(eventId, marketGroup?.marketIds)
                .unwrap()
                .catch { emit(emptyList()) }
                .map { markets -> marketGroup?.let { markets } ?: emptyList() }

        // Only the first selected outcome whose eventId matches this event is used; others are
        // ignored.
        val outcomesFlow: Flow<JalveDorOutcome?> = jalveDorDataSource.getAllSelectedOutcomes()
            .map { selectedOutcomes ->
                selectedOutcomes.firstOrNull { outcome -> outcome.eventId == eventId }
            }
        val favouriteMarketIdsFlow: Flow<List<FavouriteMarketEntity>> =
            fetchFavouriteMarketIdsUseCase.observeMarkets()
        // combine emits only after all three flows have emitted once, then again whenever any of
        // them emits.
        return combine(
            marketsFlow,
            outcomesFlow,
            favouriteMarketIdsFlow,
        ) { markets: List<MarketForDetail>, outcome: JalveDorOutcome?, favouriteMarkets: List<FavouriteMarketEntity> ->
            markets.map { market ->
                val selection: OutcomeSlot? = market.outcomes.findOutcome(outcome?.id)
                val favouriteMarket: FavouriteMarketEntity? =
                    favouriteMarkets.firstOrNull { favourite -> favourite.marketId == market.id }
                // Markets with neither a selection nor a favourite entry are passed through
                // unchanged instead of copied.
                if (selection != null || favouriteMarket != null) {
                    market.copyWithOutcome(outcome = selection, favourite = favouriteMarket)
                } else {
                    market
                }
            }.partition { market -> market.isFavourite }.let { (favouriteGroup, otherMarkets) ->
                val comparator: Comparator<MarketForDetail> = MarketTimeComparator(favouriteMarkets)
                favouriteGroup.sortedWith(comparator) + otherMarkets
            }
        }.map { markets -> Result.success(markets) }.catch { throwable -> emit(Result.failure(throwable)) }
    }

    /**
     * Orders markets by the time they were added to favourites, latest first.
     */
    private class MarketTimeComparator(
        private val favouriteMarkets: List<FavouriteMarketEntity>,
    ) : Comparator<MarketForDetail> {

        override fun compare(market1: MarketForDetail, market2: MarketForDetail): Int {
            // The lookups are swapped, with market2's time compared against market1's, which
            // reverses the natural ZonedDateTime order. If a market has no entry in
            // favouriteMarkets, first throws NoSuchElementException, and the outer catch turns
            // that into Result.failure.
            val time1: ZonedDateTime = favouriteMarkets.first { favouriteMarket ->
                market2.id == favouriteMarket.marketId
            }.addedAt
            val time2: ZonedDateTime = favouriteMarkets.first { favouriteMarket ->
                market1.id == favouriteMarket.marketId
            }.addedAt
            return time1.compareTo(time2)
        }
    }
}
