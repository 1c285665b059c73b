/*
 * Moshi model of one custom market from remote config; sortCodesQuery and contentMode may be
 * absent or null, and the other four fields are required.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import app.filter.MatchType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomMarket(
    @Json(name = "fa_code")
    val faCode: String,
    @Json(name = "market_group_code")
    val marketGroupCode: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "sort_code")
    val sortCode: String,
    @Json(name = "sort_codes_query")
    val sortCodesQuery: List<String>?,
    @Json(name = "content_mode")
    val contentMode: List<MatchType>?,
)
