/*
 * One handicap option for a leg, holding the outcome reference as outcomeRef.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorHandicapOptionRequest(
    @Json(name = "outcomeRef")
    val outcomeRef: Long
)
