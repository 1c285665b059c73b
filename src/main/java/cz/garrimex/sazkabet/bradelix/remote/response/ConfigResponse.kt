/*
 * Parsed form of a config JSON object carrying one nullable showFeedback flag.
 */
package cz.garrimex.sazkabet.bradelix.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigResponse(
    @param:Json(name = "showFeedback")
    val showFeedback: Boolean?
)
