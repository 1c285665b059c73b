/*
 * Holds one bet of a place-bet request. The six leading properties are required, while stakeType
 * and systemBets default to null, and the JSON adapter relies on those defaults when the members
 * are absent.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetBetRequest(
    @Json(name = "betTypeRef") val betTypeRef: String,
    @Json(name = "documentId") val documentId: String,
    @Json(name = "legRefs") val legRefs: List<String>,
    @Json(name = "lines") val lines: Int,
    @Json(name = "options") val options: PlaceBetOptionsRequest,
    @Json(name = "stake") val stake: String,
    @Json(name = "stakeType") val stakeType: String? = null,
    @Json(name = "systemBets") val systemBets: List<PlaceBetSystemBetRequest>? = null,
) {
    companion object
}
