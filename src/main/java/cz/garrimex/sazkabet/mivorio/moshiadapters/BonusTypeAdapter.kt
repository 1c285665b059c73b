/*
 * Converts MultiplierType to and from its JSON string for Moshi; the table holds one entry,
 * WINNINGS_PERCENTAGE_MULTIPLIER.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import betting.MultiplierType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object BonusTypeAdapter {
    @ToJson
    fun toJson(value: MultiplierType): String {
        // Encoding any other type, UNKNOWN included, finds no match, and first throws.
        return bonusTypesByName.entries.first { it.value == value }.key
    }

    @FromJson
    fun fromJson(value: String): MultiplierType {
        // Unrecognised strings decode as UNKNOWN instead of failing.
        return bonusTypesByName.getOrDefault(value, MultiplierType.UNKNOWN)
    }

    private val bonusTypesByName = mapOf(
        "WINNINGS_PERCENTAGE_MULTIPLIER" to MultiplierType.WINNINGS_PERCENTAGE_MULTIPLIER
    )
}
