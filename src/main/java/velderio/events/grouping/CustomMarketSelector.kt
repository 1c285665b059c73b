/*
 * Picks a market from a list, either the one matching a chosen custom market's faCode and sortCode
 * or simply the first one.
 */
package velderio.events.grouping

import app.betting.outcome2.Market
import cz.garrimex.sazkabet.remoteconfig.model.response.CustomMarket

class CustomMarketSelector {
    fun selectMarket(markets: List<Market>, selectedMarket: CustomMarket?): Market? {
        if (selectedMarket != null) {
            val foundMarket: Market? = markets.firstOrNull {
                selectedMarket.faCode == it.groupCode?.rawValue && selectedMarket.sortCode == it.sortCode
            }
            // When a chosen market has no match, the result is null and does not fall back to the
            // first market.
            return foundMarket
        }
        return markets.firstOrNull()
    }
}
