/*
 * Models the JSON object whose required "items" key holds a list of CmsContentItemResponse
 * entries.
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CmsContentResponse(
    @Json(name = "items")
    val items: List<CmsContentItemResponse>
)
