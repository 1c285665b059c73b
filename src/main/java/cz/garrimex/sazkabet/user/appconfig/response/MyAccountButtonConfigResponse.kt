/*
 * Holds one required "display" flag, parsed from JSON by a Moshi-generated adapter.
 */
package cz.garrimex.sazkabet.user.appconfig.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAccountButtonConfigResponse(
    @Json(name = "display")
    val display: Boolean,
)
