/*
 * Holds an event type read from JSON; id, displayOrder and name are all required non-null strings.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEventType(
    @Json(name = "id") val id: String,
    @Json(name = "displayOrder") val displayOrder: String,
    @Json(name = "name") val name: String
)
