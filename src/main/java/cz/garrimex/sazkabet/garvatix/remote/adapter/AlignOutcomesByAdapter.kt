/*
 * Converts between the JSON string "PATTERN" and NamingMode.PATTERN for Moshi; any other string or
 * null reads as null, and unmapped values return null.
 */
package cz.garrimex.sazkabet.garvatix.remote.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ralrorel.NamingMode

object AlignOutcomesByAdapter {

    private val jsonNames: Map<String, NamingMode> = buildMap {
        put("PATTERN", NamingMode.PATTERN)
    }

    @FromJson
    fun fromJson(value: String?): NamingMode? {
        return jsonNames[value]
    }

    @ToJson
    fun toJson(value: NamingMode?): String? {
        return jsonNames.entries.firstOrNull { it.value == value }?.key
    }

}
