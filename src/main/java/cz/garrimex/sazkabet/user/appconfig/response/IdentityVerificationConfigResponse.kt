/*
 * Holds the OpenInTarget value read from the JSON key open_in_android, which must be present.
 */
package cz.garrimex.sazkabet.user.appconfig.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import openin.OpenInType as OpenInTarget

@JsonClass(generateAdapter = true)
data class IdentityVerificationConfigResponse(
    @Json(name = "open_in_android") val openIn: OpenInTarget
)
