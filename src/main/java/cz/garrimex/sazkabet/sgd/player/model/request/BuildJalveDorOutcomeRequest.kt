/*
 * Holds one outcome reference for a leg, with its Moshi adapter generated from the annotation.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorOutcomeRequest(
    @Json(name = "outcomeRef")
    val outcomeRef: Long,
)
