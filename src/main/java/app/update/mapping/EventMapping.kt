/*
 * A mapper that, when invoked, yields the updated market data.
 */
package app.update.mapping

import app.feed.FeedState
import app.feed.MarketData

interface EventMapping<UPDATE : FeedState> {
    operator fun invoke(): MarketData
}
