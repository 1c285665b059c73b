/*
 * Holds the decoded "items" array of TrendingLeagueResponse values; the array is required and may
 * not be null.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CmsContentItemDataResponse(
    @Json(name = "items")
    val items: List<TrendingLeagueResponse>
)
