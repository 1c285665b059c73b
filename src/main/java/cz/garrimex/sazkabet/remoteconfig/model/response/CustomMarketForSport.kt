/*
 * Groups one sport's custom markets and derives distinct sort and group code lists from them.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import app.filter.MatchType
import app.filter.matchTypes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomMarketForSport(
    @Json(name = "markets")
    val markets: List<CustomMarket>,
    @Json(name = "sport_code")
    val sportCode: String,
) {

    /**
     * A market's sortCodesQuery replaces its sortCode when present; e.g. queries [A,B] plus a
     * market with only sortCode B give [A,B].
     */
    val sortCodes = buildList {
        markets.forEach { customMarket ->
            addAll(customMarket.sortCodesQuery ?: listOf(customMarket.sortCode))
        }
    }.distinct()

    val marketGroupCodes = markets.map { it.marketGroupCode }.distinct()

    /**
     * A market with null contentMode matches every type in matchTypes.
     */
    fun filterByContentMode(contentMode: MatchType) = copy(markets = markets.filter { (it.contentMode ?: matchTypes).contains(contentMode) })
}
