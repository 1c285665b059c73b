/*
 * Holds one handicap row: the three handicap strings may be null or missing, while outcomeRef is
 * required, and its adapter rejects both of those cases.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorHandicapResponse(
    @Json(name = "handicapHigh")
    val handicapHigh: String?,
    @Json(name = "handicapLow")
    val handicapLow: String?,
    @Json(name = "handicapSortRef")
    val handicapSortRef: String?,
    @Json(name = "outcomeRef")
    val outcomeRef: String,
)
