/*
 * Reads two-letter market type codes into MarketType constants, imported as OutcomeType, and
 * writes them back.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.MarketType as OutcomeType

internal object TypeAdapter {

    private val marketTypesByCode = mapOf(
        "MR" to OutcomeType.MATCH_RESULT,
        "HH" to OutcomeType.HEAD_TO_HEAD,
        "HL" to OutcomeType.HIGH_LOW,
        "WH" to OutcomeType.WESTERN_HANDICAP,
        "AH" to OutcomeType.ASIAN_HANDICAP,
        "MH" to OutcomeType.MATCH_HANDICAP,
        "DC" to OutcomeType.DOUBLE_CHANCE,
        "DN" to OutcomeType.DRAW_NO_BET
    )

    @FromJson
    fun fromJson(value: String): OutcomeType {

        // Uppercasing first lets "mr" match "MR", and uppercase() ignores the default locale;
        // codes still not found become UNKNOWN.
        val typeCode = value.uppercase()

        return marketTypesByCode.getOrDefault(typeCode, OutcomeType.UNKNOWN)
    }


    /**
     * Output is always the uppercase key, and encoding UNKNOWN throws because no entry holds it.
     */
    @ToJson
    fun toJson(value: OutcomeType): String = marketTypesByCode.entries.first { it.value == value }.key
}
