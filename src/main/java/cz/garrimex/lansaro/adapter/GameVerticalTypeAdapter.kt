/*
 * Translates GameVerticalType values to and from JSON strings, with one table serving both
 * decoding and encoding.
 */
package cz.garrimex.lansaro.adapter

import lansaro.model.GameVerticalType

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object GameVerticalTypeAdapter {
    private val wireNames = mapOf(
        GameVerticalType.BINGO to "Bingo",
        GameVerticalType.E_SCRATCH to "eScratch",
        GameVerticalType.INSTANT to "Instant",
        GameVerticalType.DRAW_BASED to "DrawBased",
        GameVerticalType.SPORTS_BETTING to "SportsBetting"
    )

    @FromJson
    fun fromJson(value: String): GameVerticalType? = wireNames.entries.firstOrNull { it.value == value }?.key

    @ToJson
    fun toJson(setId: GameVerticalType): String? = wireNames[setId]
}
