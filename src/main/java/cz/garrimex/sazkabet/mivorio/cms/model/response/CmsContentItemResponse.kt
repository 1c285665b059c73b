/*
 * Wraps one required "data" object that holds a CmsContentItemDataResponse.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CmsContentItemResponse(
    @Json(name = "data")
    val `data`: CmsContentItemDataResponse
)
