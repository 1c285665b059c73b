/*
 * Moshi-mapped tag pairing a ScoreType, read from the JSON key "name", with a string value.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.ScoreType

@JsonClass(generateAdapter = true)
data class PlayerOutcomeTag(
    @Json(name = "name") val type: ScoreType,
    @Json(name = "value") val value: String,
)
