/*
 * Immutable Moshi model of a bet-build response, with eight required fields and a nullable
 * systemBets list, read and written by BuildJalveDorBetResponseJsonAdapter.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorBetResponse(

    @Json(name = "betTypeRef") val betTypeRef: String,
    @Json(name = "documentId") val documentId: String,
    @Json(name = "legRefs") val legRefs: List<String>,
    @Json(name = "lines") val lines: Int,
    @Json(name = "optionsAvailable") val optionsAvailable: OptionsAvailable,
    @Json(name = "potentialPayout") val potentialPayout: List<PotentialPayout>,
    @Json(name = "status") val status: String,
    @Json(name = "text") val text: String,
    @Json(name = "systemBets") val systemBets: List<SystemBet>?
)
