/*
 * Holds one outcome tag; JSON key "name" fills type, and both keys are required.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.ScoreType as OutcomeTag

@JsonClass(generateAdapter = true)
data class PlayerOutcomeTag(
    @Json(name = "name") val type: OutcomeTag,
    @Json(name = "value") val value: String
)
