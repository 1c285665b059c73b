/*
 * Maps payout codes to PayoutType, so the wire names differ from the constant names: "MULTIPLIER"
 * reads as ODDS and "WINNINGS_PERCENTAGE_MULTIPLIER" reads as BONUS.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import betting.OfferType as PayoutType

internal object PayoutTypeAdapter {

    private val payoutTypesByCode = mapOf(
        "MULTIPLIER" to PayoutType.ODDS,
        "WINNINGS_PERCENTAGE_MULTIPLIER" to PayoutType.BONUS
    )

    @FromJson
    fun fromJson(value: String): PayoutType {
        return payoutTypesByCode.getOrDefault(value, PayoutType.UNKNOWN)
    }

    /**
     * The reverse lookup scans the two entries, and UNKNOWN matches neither, so first throws.
     */
    @ToJson
    fun toJson(value: PayoutType): String {
        return payoutTypesByCode.entries.first { it.value == value }.key
    }
}
