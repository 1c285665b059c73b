package cz.garrimex.sazkabet.remoteconfig.model.response

import app.filter.MatchType
import app.filter.MatchTypes
import F9.g_2
import F9.i_2

@i_2(generateAdapter = true)
data class CustomMarketForSport(
    @g_2(name = "markets")
    val markets: List<CustomMarket>,
    @g_2(name = "sport_code")
    val sportCode: String,
) {

    /**
     * If A has sortCode "1" and no query, and B has query ["1","3"], the result is ["1","3"]; B's
     * own sortCode is ignored.
     */
    val sortCodes = buildList {
        markets.forEach { customMarket ->
            addAll(customMarket.sortCodesQuery ?: listOf(customMarket.sortCode))
        }
    }.distinct()

    val marketGroupCodes = markets.map { it.marketGroupCode }.distinct()

    /**
     * copy re-runs the constructor, so sortCodes and marketGroupCodes follow the filtered list.
     */
    fun filterByContentMode(contentMode: MatchType) = copy(markets = markets.filter { (it.contentMode ?: MatchTypes.matchTypes).contains(contentMode) })
}
