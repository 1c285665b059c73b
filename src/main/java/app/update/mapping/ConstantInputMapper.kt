/*
 * Mapping that ignores any update and hands back the MarketData it was built with.
 */
package app.update.mapping

import app.feed.FeedState
import app.feed.MarketData

internal class ConstantInputMapper(
    private val input: MarketData,
) : EventMapping<FeedState> {

    override fun invoke(): MarketData {
        return input
    }
}
