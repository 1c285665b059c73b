/*
 * Maps JSON names to SortKey for Moshi through one shared map; fromJson does a direct key lookup
 * and toJson scans entries for the first matching value.
 */
package cz.garrimex.sazkabet.garvatix.remote.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ralrorel.SortKey

object SortByAdapter {

    private val jsonNames: Map<String, SortKey> = buildMap {
        put("ODDS", SortKey.ODDS)
        put("DISPLAY_ORDER", SortKey.DISPLAY_ORDER)
        put("HANDICAP", SortKey.HANDICAP)
        put("PATTERN", SortKey.PATTERN)
    }

    @FromJson
    fun fromJson(value: String?): SortKey? {
        // Unknown names yield null rather than an error.
        return jsonNames[value]
    }

    @ToJson
    fun toJson(value: SortKey?): String? {
        return jsonNames.entries.firstOrNull { it.value == value }?.key
    }

}
