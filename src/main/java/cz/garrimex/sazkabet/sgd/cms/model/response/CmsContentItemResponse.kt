/*
 * Models the JSON wrapper whose required "data" key holds one CmsContentItemDataResponse.
 */
package cz.garrimex.sazkabet.sgd.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CmsContentItemResponse(
    @Json(name = "data")
    val data: CmsContentItemDataResponse
)
