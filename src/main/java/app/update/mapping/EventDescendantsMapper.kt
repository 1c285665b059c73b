/*
 * Applies a market and outcome update to an event response. invoke copies the event with the new
 * lastMessageId, then makes three passes over the copy: plain markets, grouped markets, then the
 * outcomes of both kinds together. Each pass is filtered to entities whose id is a key in the
 * update's marketUpdates or outcomeUpdates map. Changes are written in place on the objects
 * reached through the copy, and a null field in an update keeps the current value.
 */
package app.update.mapping

import app.betting3.MarketResponse2
import app.feed.FeedState
import app.feed.MarketUpdate
import app.feed.OutcomeUpdate
import app.galnetix.PriceChange
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.GroupedMarketResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.MarketResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.OutcomeResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.PriceResponse
import money.format.ratioPlusOne

internal class EventDescendantsMapper(
    private val update: FeedState.EventDescendants,
    private val input: EventResponse,
) : EventMapping<FeedState> {

    override fun invoke(): EventResponse {
        return input.copy(lastMessageId = update.lastMessageId).let {
            it.markets?.asSequence()
                ?.filter(::hasMarketUpdate)
                ?.forEach { market ->
                    findMarketUpdate(market.id)?.let { marketUpdate ->
                        updateMarket(market, marketUpdate)
                    }
                }
            // A grouped market holds several market ids, so every id with an update is applied in
            // list order; where two updates set the same field, the later one wins.
            it.groupedMarkets?.asSequence()
                ?.filter(::hasGroupedMarketUpdate)
                ?.forEach { groupedMarket ->
                    groupedMarket.marketIds
                        .mapNotNull { marketId ->
                            findMarketUpdate(marketId)
                        }
                        .forEach { marketUpdate ->
                            updateGroupedMarket(groupedMarket, marketUpdate)
                        }
                }
            // This pass runs after the grouped pass, so it acts on the outcome objects now held in
            // each grouped market's rebuilt outcomes list.
            it.markets.orEmpty()
                .plus(it.groupedMarkets.orEmpty())
                .asSequence()
                .filter(::hasMarketWithOutcomeUpdate)
                .flatMap { market -> market.outcomes }
                .filter(::hasOutcomeUpdate)
                .forEach { outcome ->
                    findOutcomeUpdate(outcome.id).let { outcomeUpdate ->
                        updateOutcome(outcome, outcomeUpdate)
                    }
                }
            it
        }
    }

    /**
     * Market-level status is not stored on the grouped market but is copied onto those of its
     * outcomes whose marketId equals the update's marketId; outcomes of other markets in the group
     * are kept as they are.
     */
    private fun updateGroupedMarket(market: GroupedMarketResponse, update: MarketUpdate) {
        market.type = update.type ?: market.type
        market.subType = update.subType ?: market.subType
        market.eventId = update.eventId ?: market.eventId
        market.displayOrder = update.displayOrder ?: market.displayOrder
        market.outcomes = market.outcomes.map { outcome ->
            if (outcome.marketId != update.marketId) {
                return@map outcome
            }
            outcome.copy(
                marketActive = update.status?.isActive ?: outcome.marketActive,
                marketDisplayed = update.displayed ?: outcome.marketDisplayed,
            )
        }
    }

    private fun updateMarket(market: MarketResponse, update: MarketUpdate) {
        market.type = update.type ?: market.type
        market.subType = update.subType ?: market.subType
        market.eventId = update.eventId ?: market.eventId
        market.isActive = update.status?.isActive ?: market.isActive
        market.isDisplayed = update.displayed ?: market.isDisplayed
        market.displayOrder = update.displayOrder ?: market.displayOrder
        market.isBetInRun = update.betInRun ?: market.isBetInRun
        market.betInRunIndex = update.betInRunIndex ?: market.betInRunIndex
    }

    /**
     * lifecycleState is overwritten on every call, so an update without a full price resets it to
     * NotChanged.
     */
    private fun updateOutcome(outcome: OutcomeResponse, update: OutcomeUpdate) {
        outcome.marketId = update.marketId ?: outcome.marketId
        outcome.active = update.status?.isActive ?: outcome.active
        outcome.displayed = update.displayed ?: outcome.displayed
        outcome.displayOrder = update.displayOrder ?: outcome.displayOrder
        // Only the first price is considered; an outcome with no prices gets NotChanged.
        outcome.lifecycleState = outcome.prices
            .firstOrNull()
            .updatePrice(update.numerator, update.denominator)
    }

    private fun findMarketUpdate(marketId: String) = update.marketUpdates[marketId]

    /**
     * getValue throws NoSuchElementException for an id that is not in outcomeUpdates.
     */
    private fun findOutcomeUpdate(outcomeId: String) = update.outcomeUpdates.getValue(outcomeId)

    /**
     * The price changes only when numerator and denominator are both present; a half-filled ratio
     * leaves the price untouched.
     */
    private fun PriceResponse?.updatePrice(num: Int?, den: Int?) = if (this == null || num == null || den == null) {
        PriceChange.NotChanged
    } else {
        // The old decimal is read before it is overwritten so that fromComparison can compare the
        // new value against the old one.
        val oldDecimal = decimal
        val newDecimal = ratioPlusOne(num, den)
        numerator = num
        denominator = den
        decimal = newDecimal
        PriceChange.fromComparison(newDecimal, oldDecimal)
    }

    private fun hasMarketUpdate(market: MarketResponse) = update.marketUpdates.keys.contains(market.id)

    private fun hasGroupedMarketUpdate(groupedMarket: GroupedMarketResponse) = groupedMarket
        .marketIds
        .any { update.marketUpdates.keys.contains(it) }

    private fun hasOutcomeUpdate(outcome: OutcomeResponse) = update.outcomeUpdates.keys.contains(outcome.id)

    /**
     * Checks at market level first, so markets without any updated outcome are not expanded in the
     * outcome pass.
     */
    private fun hasMarketWithOutcomeUpdate(market: MarketResponse2) = market
        .outcomes
        .any { update.outcomeUpdates.keys.contains(it.id) }
}
