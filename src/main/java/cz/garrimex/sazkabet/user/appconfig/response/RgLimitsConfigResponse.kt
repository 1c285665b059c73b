/*
 * Holds one required "newSolution" flag, parsed from JSON by a Moshi-generated adapter.
 */
package cz.garrimex.sazkabet.user.appconfig.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RgLimitsConfigResponse(
    @Json(name = "newSolution")
    val newSolution: Boolean,
)
