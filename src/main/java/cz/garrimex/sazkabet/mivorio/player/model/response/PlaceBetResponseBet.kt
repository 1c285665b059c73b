/*
 * Holds a bet id that the JSON may omit or set to null.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetResponseBet(
    @Json(name = "id")
    val id: String?,
)
