/*
 * Holds one event's detail read from JSON, nesting a category, a type and a
 * MiddlewareEventDetailResponse. Unlike the nested category and type, displayOrder here is an Int,
 * so its value must parse as an integer.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse

@JsonClass(generateAdapter = true)
data class SearchEventDetail(
    @Json(name = "id") val id: String,
    @Json(name = "category") val category: SearchEventCategory,
    @Json(name = "displayOrder") val displayOrder: Int,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: SearchEventType,
    @Json(name = "detail") val detail: MiddlewareEventDetailResponse
)
