/*
 * Reads and writes GridSplitType as a JSON string for Moshi, using one map of names for both
 * directions.
 */
package cz.garrimex.sazkabet.garvatix.remote.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ralrorel.GridSplitType

object SplitByAdapter {

    private val jsonNames: Map<String, GridSplitType> = buildMap {
        put("COLUMNS", GridSplitType.COLUMNS)
        put("HANDICAP", GridSplitType.HANDICAP)
        put("SUB_TYPE", GridSplitType.SUB_TYPE)
    }

    @FromJson
    fun fromJson(value: String?): GridSplitType? {
        return jsonNames[value]
    }

    @ToJson
    fun toJson(value: GridSplitType?): String? {
        // Scans the map in insertion order; a null or unmapped value finds no entry and returns
        // null.
        return jsonNames.entries.firstOrNull { it.value == value }?.key
    }

}
