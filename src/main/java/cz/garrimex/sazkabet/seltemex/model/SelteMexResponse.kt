/*
 * One required Boolean read from the JSON key display.
 */
package cz.garrimex.sazkabet.seltemex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelteMexResponse (
    @Json(name = "display") val display: Boolean
)
