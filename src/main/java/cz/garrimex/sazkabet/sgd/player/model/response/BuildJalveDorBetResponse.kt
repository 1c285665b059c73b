/*
 * Describes the reply to a bet-building request as Moshi reads it through the matching adapter
 * class; every property must be present and non-null except systemBets, and the stake and payout
 * amounts stay as strings, so no number parsing happens here.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds the adapter for this class by adding JsonAdapter to the class name.
 */
@JsonClass(generateAdapter = true)
data class BuildJalveDorBetResponse(

    @Json(name = "betTypeRef")
    val betTypeRef: String,

    @Json(name = "documentId")
    val documentId: String,

    @Json(name = "legRefs")
    val legRefs: List<String>,

    @Json(name = "lines")
    val lines: Int,

    @Json(name = "maximumPayout")
    val maximumPayout: String,

    @Json(name = "maximumStake")
    val maximumStake: String,

    @Json(name = "minimumStake")
    val minimumStake: String,

    @Json(name = "optionsAvailable")
    val optionsAvailable: OptionsAvailable,

    @Json(name = "potentialPayout")
    val potentialPayout: List<PotentialPayout>,

    @Json(name = "status")
    val status: String,

    @Json(name = "text")
    val text: String,

    @Json(name = "systemBets")
    val systemBets: List<SystemBet>?,
)
