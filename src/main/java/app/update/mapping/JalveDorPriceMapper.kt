/*
 * Writes an outcome price update onto a JalveDor outcome response when the ids match.
 */
package app.update.mapping

import app.feed.FeedState
import app.feed.MarketData
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorOutcomeResponse
import money.format.ratioPlusOne

internal class JalveDorPriceMapper(
    private val update: FeedState.OutcomeState,
    private val input: BuildJalveDorOutcomeResponse,
) : EventMapping<FeedState> {

    override fun invoke(): MarketData {
        // An update for a different entity returns the input unchanged.
        if (update.entityId != input.id) return input

        // first throws NoSuchElementException when the response has no prices.
        val originalPrice = input.prices.first()

        // The new decimal is derived from the update's ratio by ratioPlusOne, and numerator and
        // denominator are stored as given.
        val updatedPrice = originalPrice.copy(
            decimal = ratioPlusOne(update.numerator, update.denominator),
            numerator = update.numerator,
            denominator = update.denominator,
        )

        // The price list is replaced by a single entry, so any prices after the first are dropped.
        return input.copy(
            isActive = update.status?.isActive ?: input.isActive,
            prices = listOf(updatedPrice),
        )
    }
}
