/*
 * Carries one required boolean, display, parsed from JSON.
 */
package cz.garrimex.sazkabet.chlupotoc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChlupotocConfigResponse(@Json(name = "display") val display: Boolean)
