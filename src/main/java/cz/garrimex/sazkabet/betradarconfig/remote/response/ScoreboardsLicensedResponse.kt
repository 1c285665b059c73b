/*
 * Response model with one required field: a list of sport name strings, read from the JSON key
 * "sports".
 */
package cz.garrimex.sazkabet.betradarconfig.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreboardsLicensedResponse(
    @Json(name = "sports") val sports: List<String>,
)
