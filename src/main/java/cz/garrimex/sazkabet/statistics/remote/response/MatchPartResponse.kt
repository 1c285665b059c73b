/*
 * Holds one match part's score, read from the required JSON key "score".
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchPartResponse(
    @Json(name = "score") val score: String
)
