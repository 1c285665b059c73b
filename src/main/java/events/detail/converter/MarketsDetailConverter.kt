/*
 * Turns the market responses for one event into detail markets. The public overload treats a null
 * list as empty, drops disabled markets, sorts by display order and then by Czech-collated name,
 * and converts each market in its own coroutine, awaiting all of them so results keep the sorted
 * order. The private overload looks up detail transformations for the event's sport code and the
 * market's raw group code. It hands those to OutcomeMapper, together with market and event
 * metadata, to build the outcomes.
 */
package events.detail.converter

import app.betting.outcome2.OutcomeEventDetails
import app.betting.outcome2.OutcomeMarketDetails
import app.betting.outcome2.OutcomeMetadata
import locale.CzechLocale
import garvatix.MarketRulesRepository
import app.betting3.MarketResponse2
import velderio.markets.MarketForDetail
import sportsdata.OutcomeMapper
import sportsdata.filterEnabled
import java.text.Collator
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class MarketsDetailConverter(
    private val outcomesConverter: OutcomeMapper,
    private val marketRulesRepository: MarketRulesRepository
) {
    companion object {
        /**
         * Uses Czech collation rules, so accented names sort by the Czech alphabet rather than by
         * character code.
         */
        private val nameComparator = CollatedNameComparator(Collator.getInstance(CzechLocale.czechLocale))
    }

    private suspend fun convertMarkets(
        response: MarketResponse2,
        outcomeEventDetails: OutcomeEventDetails
    ): MarketForDetail {
        // A market with no group code passes null as the group to the lookup.
        val transformations =
            marketRulesRepository.findDetailTransformationFor(outcomeEventDetails.sportCode, response.groupCode?.rawValue)

        return MarketForDetail(
            id = response.id,
            name = response.name,
            groupCode = response.groupCode,
            eventId = response.eventId,
            displayOrder = response.displayOrder,
            outcomes = outcomesConverter.mapOutcomes(
                response.outcomes,
                transformations,
                OutcomeMetadata(OutcomeMarketDetails.fromResponse(response), outcomeEventDetails)
            )
        )
    }

    /* API to parallel transformations*/
    suspend fun convertMarkets(
        markets: List<MarketResponse2>?,
        outcomeEventDetails: OutcomeEventDetails
    ): List<MarketForDetail> = coroutineScope {
        // filter only enabled, sort by display order and then by name using collator

        val enabled = (markets ?: emptyList()).filterEnabled()
        // Ties on display order fall back to name: orders 2, 1, 1 named B, C, A come out as A(1),
        // C(1), B(2).
        val sorted = enabled.sortedWith(MarketOrderComparator().thenComparing(nameComparator))

        // transform in parallel
        return@coroutineScope sorted.map { async { convertMarkets(it, outcomeEventDetails) } }.toList().awaitAll()
    }

    /**
     * Adapts a string comparator to markets by comparing only their names.
     */
    private class CollatedNameComparator(private val comparator: Comparator<in String>) : Comparator<MarketResponse2> {
        override fun compare(o0: MarketResponse2, o1: MarketResponse2): Int {
            return comparator.compare(o0.name, o1.name)
        }
    }

    /**
     * Orders markets by displayOrder alone, so equal orders compare as 0 and are left to the next
     * comparator.
     */
    private class MarketOrderComparator : Comparator<MarketResponse2> {
        override fun compare(o0: MarketResponse2, o1: MarketResponse2): Int {
            return compareValues(o0.displayOrder, o1.displayOrder)
        }
    }
}
