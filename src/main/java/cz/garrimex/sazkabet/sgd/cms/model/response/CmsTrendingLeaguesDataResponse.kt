/*
 * Models the JSON object whose required "cmsContent" key holds one CmsContentResponse.
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CmsTrendingLeaguesDataResponse(
    @Json(name = "cmsContent")
    val cmsContent: CmsContentResponse
)
