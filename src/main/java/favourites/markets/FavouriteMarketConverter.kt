/*
 * Builds a new favourite row for a market id, stamped with the current time.
 */
package favourites.markets

import java.time.ZonedDateTime

class FavouriteMarketConverter {

    fun createEntity(marketId: String) = FavouriteMarketEntity(
        marketId = marketId,
        addedAt = ZonedDateTime.now(),
    )
}
