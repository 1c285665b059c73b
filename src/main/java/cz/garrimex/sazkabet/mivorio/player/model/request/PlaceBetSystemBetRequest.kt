/*
 * Describes one system bet as a combination bet type reference, a stake kept as text and a whole
 * number of lines.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import betting.CombiBetTypeRef
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetSystemBetRequest(
    @Json(name = "betTypeRef")
    val betTypeRef: CombiBetTypeRef,
    @Json(name = "stake")
    val stake: String,
    @Json(name = "lines")
    val lines: Int
)
