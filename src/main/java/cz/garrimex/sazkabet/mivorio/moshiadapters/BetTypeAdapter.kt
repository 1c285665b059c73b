/*
 * Reads and writes BetType as a JSON string for Moshi; the only recognised string is "BYOS", which
 * maps to COMBI.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.sazkabet.mivorio.player.model.BetType

object BetTypeAdapter {
    @ToJson
    fun toJson(value: BetType): String {
        // Only COMBI can be encoded, because AKO_OR_SINGLE has no entry and first throws.
        return betTypesByName.entries.first { it.value == value }.key
    }

    @FromJson
    fun fromJson(value: String): BetType {
        // Any string other than "BYOS" decodes as AKO_OR_SINGLE.
        return betTypesByName.getOrDefault(value, BetType.AKO_OR_SINGLE)
    }

    private val betTypesByName = mapOf("BYOS" to BetType.COMBI)
}
