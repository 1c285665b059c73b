/*
 * Holds one bet leg read from JSON: a document id, its options and a list of outcomes, all three
 * required.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PlayerBetLegDto(
  @Json(name = "documentId")
  val documentId: String,
  @Json(name = "options")
  val options: PlayerBetOptionsDto,
  @Json(name = "outcomes")
  val outcomes: List<PlayerOutcomeDto>,
)
