/*
 * Moshi adapter that maps two-letter market codes to MarketType and back through typesByCode.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.MarketType

object TypeAdapter {
    private val typesByCode: Map<String, MarketType> =
        mapOf(
            "MR" to MarketType.MATCH_RESULT,
            "HH" to MarketType.HEAD_TO_HEAD,
            "HL" to MarketType.HIGH_LOW,
            "WH" to MarketType.WESTERN_HANDICAP,
            "AH" to MarketType.ASIAN_HANDICAP,
            "MH" to MarketType.MATCH_HANDICAP,
            "DC" to MarketType.DOUBLE_CHANCE,
            "DN" to MarketType.DRAW_NO_BET,
        )

    /**
     * Input is uppercased before lookup, so "mr" and "MR" both give MATCH_RESULT; other codes give
     * UNKNOWN.
     */
    @FromJson
    fun fromJson(value: String): MarketType = typesByCode.getOrDefault(value.uppercase(), MarketType.UNKNOWN)

    /**
     * Output is always the uppercase key; UNKNOWN has no entry, so first throws
     * NoSuchElementException.
     */
    @ToJson
    fun toJson(value: MarketType): String = typesByCode.entries.first { it.value == value }.key
}
