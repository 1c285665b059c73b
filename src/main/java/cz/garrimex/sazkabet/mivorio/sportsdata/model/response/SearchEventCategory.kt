/*
 * Holds an event category read from JSON; all four fields, displayOrder included, are required
 * non-null strings.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEventCategory(
    @Json(name = "id") val id: String,
    @Json(name = "code") val code: String,
    @Json(name = "displayOrder") val displayOrder: String,
    @Json(name = "name") val name: String
)
