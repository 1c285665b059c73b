/*
 * Holds the required "data" object that wraps the cmsContent section.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CmsTrendingLeaguesResponse(
    @Json(name = "data")
    val `data`: CmsTrendingLeaguesDataResponse
)
