/*
 * Chooses the mapper for a full event update by the runtime type of the cached data.
 */
package app.update.mapping

import app.feed.FeedState
import app.feed.MarketData
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorOutcomeResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.PlayerOutcomeDetailsResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.SearchEventResponse

internal object EventUpdateFactory {

    /**
     * Four response types are handled, each by its own mapper; any other input makes error throw
     * IllegalStateException.
     */
    fun create(input: MarketData, update: FeedState.EventAll): EventMapping<FeedState> = when (input) {
        is EventResponse -> EventMapper(
            input = input,
            update = update,
        )
        is BuildJalveDorOutcomeResponse -> JalveDorMiddlewareMapper(
            input = input,
            update = update,
        )
        is PlayerOutcomeDetailsResponse -> PlayerOutcomeMapper(
            input = input,
            update = update,
        )
        is SearchEventResponse -> SearchEventUpdateMapper(
            input = input,
            update = update,
        )
        else -> error("Event all mapping for $input not implemented")
    }
}
