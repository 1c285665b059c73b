/*
 * Converts raw market responses into Market models for an event. Disabled markets are dropped and
 * the rest are ordered by displayOrder. Each market is then converted in its own coroutine,
 * fetching display rules by sport code and group code and mapping its outcomes with combined
 * market and event metadata.
 */
package velderio.events.grouping

import app.betting3.MarketResponse2
import app.betting.outcome2.Market
import app.betting.outcome2.OutcomeEventDetails
import app.betting.outcome2.OutcomeMarketDetails
import app.betting.outcome2.OutcomeMetadata
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import garvatix.MarketRulesRepository
import sportsdata.OutcomeMapper
import sportsdata.filterEnabled

class MarketsPreviewConverter(
    private val outcomesConverter: OutcomeMapper,
    private val marketRulesRepository: MarketRulesRepository
) {
    private class MarketSortComparator : Comparator<MarketResponse2> {
        override fun compare(first: MarketResponse2, second: MarketResponse2): Int {
            // sortedWith is stable, so display orders 3, 1, 1 come out as 1, 1, 3 with the two 1s
            // in their input order.
            return compareValues(first.displayOrder, second.displayOrder)
        }
    }

    /**
     * A null list yields an empty result. awaitAll returns results in the order of the deferreds,
     * so the output keeps the sorted order even though conversions run concurrently. If one
     * conversion throws, coroutineScope cancels the others and rethrows.
     */
    suspend fun convert(rawMarkets: List<MarketResponse2>?, outcomeEventDetails: OutcomeEventDetails): List<Market> = coroutineScope {
        rawMarkets.orEmpty().filterEnabled()
            .sortedWith(MarketSortComparator())
            .map { marketRaw ->
                async {
                    convertMarket(
                        marketRaw,
                        outcomeEventDetails
                    )
                }
            }
            .toList()
            .awaitAll()
    }

    private suspend fun convertMarket(
        marketRaw: MarketResponse2,
        eventDetails: OutcomeEventDetails
    ): Market {

        // A market without a group code passes null as the group key to the rules lookup.
        val displayRules = marketRulesRepository.findListTransformationsFor(
            eventDetails.sportCode,
            marketRaw.groupCode?.rawValue
        )

        return Market(
            id = marketRaw.id,
            name = marketRaw.name,
            groupCode = marketRaw.groupCode,
            sortCode = marketRaw.subType,
            eventId = marketRaw.eventId,
            active = marketRaw.isActive,
            outcomes = outcomesConverter.mapOutcomes(
                marketRaw.outcomes,
                displayRules,
                OutcomeMarketDetails.fromResponse(marketRaw).run {
                    // Each outcome receives this metadata, pairing the market's own details with
                    // the shared event details.
                    OutcomeMetadata(
                        market = this,
                        event = eventDetails,
                    )
                }
            )
        )
    }
}
