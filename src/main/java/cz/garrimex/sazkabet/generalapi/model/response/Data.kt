/*
 * Holds three Double ratios read from JSON keys X, 1 and 2, all required.
 */
package cz.garrimex.sazkabet.generalapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "X")
    val ratioTie: Double,
    @Json(name = "1")
    val ratio1: Double,
    @Json(name = "2")
    val ratio2: Double
)
