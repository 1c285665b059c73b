/*
 * Holds the required "cmsContent" object that carries the items list.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CmsTrendingLeaguesDataResponse(
    @Json(name = "cmsContent")
    val cmsContent: CmsContentResponse
)
