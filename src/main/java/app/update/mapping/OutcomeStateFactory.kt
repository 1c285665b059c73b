/*
 * Chooses the mapper for an outcome state update.
 */
package app.update.mapping

import app.feed.FeedState
import app.feed.MarketData
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorOutcomeResponse

internal object OutcomeStateFactory {

    /**
     * Only BuildJalveDorOutcomeResponse is supported. Any other input throws IllegalStateException.
     */
    fun create(input: MarketData, update: FeedState.OutcomeState): EventMapping<FeedState> = when (input) {
        is BuildJalveDorOutcomeResponse -> JalveDorPriceMapper(
            input = input,
            update = update,
        )
        else -> error("Outcome state mapping for $input not implemented")
    }
}
