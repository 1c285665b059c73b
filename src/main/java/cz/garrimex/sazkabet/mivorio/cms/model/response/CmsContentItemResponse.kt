package cz.garrimex.sazkabet.mivorio.cms.model.response

import app.json.Json
import app.json.JsonClass

/**
 * A missing or null "data" object makes parsing of this item fail.
 */
@JsonClass(generateAdapter = true)
internal data class CmsContentItemResponse(
    @Json(name = "data")
    val `data`: CmsContentItemDataResponse
)
