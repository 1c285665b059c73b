/*
 * Holds a ScoreType plus a string value, both required when read from JSON.
 */
package cz.garrimex.sazkabet.betting.evtavio.shared

import betting.ScoreType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutcomeTag(
  val type: ScoreType,
  val value: String
)
