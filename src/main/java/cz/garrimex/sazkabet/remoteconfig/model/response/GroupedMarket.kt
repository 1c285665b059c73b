/*
 * Holds one market's group code and display name, both required non-null strings.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedMarket(
    @Json(name = "group_code")
    val groupCode: String,
    @Json(name = "market_name")
    val marketName: String,
)
