package cz.garrimex.sazkabet.mivorio.cms.model.response

import app.json.Json
import app.json.JsonClass

/**
 * Parsing fails unless "cmsContent" is present and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class CmsTrendingLeaguesDataResponse(
    @Json(name = "cmsContent")
    val cmsContent: CmsContentResponse
)
