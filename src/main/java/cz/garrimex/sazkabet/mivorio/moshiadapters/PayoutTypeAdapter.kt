/*
 * Moshi adapter whose JSON payout names differ from the OfferType constants they map to:
 * "MULTIPLIER" reads as ODDS and "WINNINGS_PERCENTAGE_MULTIPLIER" as BONUS.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import betting.OfferType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object PayoutTypeAdapter {
    private val typesByName: Map<String, OfferType> =
        mapOf(
            "MULTIPLIER" to OfferType.ODDS,
            "WINNINGS_PERCENTAGE_MULTIPLIER" to OfferType.BONUS,
        )

    /**
     * Other names give OfferType.UNKNOWN.
     */
    @FromJson
    fun fromJson(value: String): OfferType = typesByName.getOrDefault(value, OfferType.UNKNOWN)

    /**
     * Reverses the same pairs, so ODDS is written as "MULTIPLIER".
     */
    @ToJson
    fun toJson(value: OfferType): String = typesByName.entries.first { it.value == value }.key
}
