/*
 * Chooses the mapper for an event-descendants update.
 */
package app.update.mapping

import app.feed.FeedState
import app.feed.MarketData
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventResponse

internal object EventDescendantsFactory {

    /**
     * Only EventResponse is handled; any other input makes error throw IllegalStateException.
     */
    fun create(input: MarketData, update: FeedState.EventDescendants): EventMapping<FeedState> = when (input) {
        is EventResponse -> EventDescendantsMapper(
            input = input,
            update = update,
        )
        else -> error("Event descendants mapping for $input not implemented")
    }
}
