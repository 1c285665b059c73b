/*
 * Holds the single required boolean that Moshi reads from the JSON key "display".
 */
package cz.garrimex.sazkabet.user.appconfig.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoFactorConfigResponse(
	@Json(name = "display")
	val display: Boolean
)
