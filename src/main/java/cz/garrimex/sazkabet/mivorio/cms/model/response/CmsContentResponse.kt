/*
 * Holds the required "items" array of CmsContentItemResponse entries.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CmsContentResponse(
    @Json(name = "items")
    val items: List<CmsContentItemResponse>
)
