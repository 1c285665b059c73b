/*
 * Models the outer JSON object whose required "data" key holds one CmsTrendingLeaguesDataResponse.
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CmsTrendingLeaguesResponse(
    @Json(name = "data")
    val data: CmsTrendingLeaguesDataResponse
)
