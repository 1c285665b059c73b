/*
 * Chooses a mapper by the runtime kind of a feed update; the mapper later applies that update to
 * the given market data.
 */
package app.update.mapping

import app.feed.FeedState
import app.feed.MarketData

class MappingFactory {

    fun createMapper(input: MarketData, update: FeedState): EventMapping<*>{
        return when(update){
            is FeedState.EventAll -> {
                EventUpdateFactory.create(input, update)
            }
            is FeedState.EventDescendants -> {
                EventDescendantsFactory.create(input, update)
            }
            is FeedState.OutcomeState -> {
                OutcomeStateFactory.create(input, update)
            }
            is FeedState.Cashouts,
            is FeedState.NotConnected,
            is FeedState.Connected -> {
                // Cashout and connection-status updates share one mapper built from the input
                // alone.
                ConstantInputMapper(input)
            }
            else -> {
                // Any other update kind throws IllegalStateException, so a new FeedState subtype
                // needs a branch here.
                error("Unknown mapping between $input and $update")
            }
        }
    }
}
