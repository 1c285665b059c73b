package cz.garrimex.sazkabet.mivorio.cms.model.response

import app.json.Json
import app.json.JsonClass

/**
 * The top-level "data" must be present and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class CmsTrendingLeaguesResponse(
    @Json(name = "data")
    val `data`: CmsTrendingLeaguesDataResponse
)
