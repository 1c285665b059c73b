/*
 * Carries one required integer, points, parsed from JSON.
 */
package cz.garrimex.sazkabet.chlupotoc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FurrySpinResponse(@Json(name = "points") val points: Int)
