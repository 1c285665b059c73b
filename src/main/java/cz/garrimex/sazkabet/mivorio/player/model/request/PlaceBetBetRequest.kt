/*
 * Request body for one bet, with the stake held as a string and stakeType and systemBets optional,
 * defaulting to null.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetBetRequest(
    @Json(name = "betTypeRef")
    val betTypeRef: String,
    @Json(name = "documentId")
    val documentId: String,
    @Json(name = "legRefs")
    val legRefs: List<String>,
    @Json(name = "lines")
    val lines: Int,
    @Json(name = "options")
    val options: PlaceBetOptionsRequest,
    @Json(name = "stake")
    val stake: String,
    @Json(name = "stakeType")
    val stakeType: String? = null,
    @Json(name = "systemBets")
    val systemBets: List<PlaceBetSystemBetRequest>? = null
) {
    /**
     * Empty companion, present so extension members can be declared on the type.
     */
    companion object
}
