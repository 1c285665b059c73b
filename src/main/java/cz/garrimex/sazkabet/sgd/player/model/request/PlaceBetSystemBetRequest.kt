/*
 * Describes one system bet: a combination bet type reference, the stake carried as text and the
 * number of lines, all required.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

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
