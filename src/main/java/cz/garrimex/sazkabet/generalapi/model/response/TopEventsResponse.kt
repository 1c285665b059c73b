/*
 * Wraps TopMatches, read from the required JSON key data rather than topMatches.
 */
package cz.garrimex.sazkabet.generalapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopEventsResponse(
    @Json(name = "data")
    val topMatches: TopMatches
)
