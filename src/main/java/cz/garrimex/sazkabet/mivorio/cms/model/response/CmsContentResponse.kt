package cz.garrimex.sazkabet.mivorio.cms.model.response

import app.json.Json
import app.json.JsonClass

/**
 * Every listed item must itself carry a non-null "data" object.
 */
@JsonClass(generateAdapter = true)
internal data class CmsContentResponse(
    @Json(name = "items")
    val items: List<CmsContentItemResponse>
)
