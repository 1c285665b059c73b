/*
 * Holds the required "open_in" value as an OpenInType, parsed by a Moshi-generated adapter.
 */
package cz.garrimex.sazkabet.user.appconfig.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import openin.OpenInType

@JsonClass(generateAdapter = true)
data class RegistrationConfigResponse(
    @Json(name = "open_in")
    val openIn: OpenInType,
)
