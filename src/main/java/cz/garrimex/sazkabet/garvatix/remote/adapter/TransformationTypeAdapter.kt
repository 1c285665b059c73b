/*
 * Converts the eight JSON step names to LayoutStep values and back for Moshi; both directions
 * share one map, so each name written reads back as the same value.
 */
package cz.garrimex.sazkabet.garvatix.remote.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ralrorel.LayoutStep

object TransformationTypeAdapter {

    private val jsonNames: Map<String, LayoutStep> = buildMap {
        put("SPLIT_TO_GRIDS", LayoutStep.SPLIT_TO_GRIDS)
        put("SPLIT_TO_ROWS", LayoutStep.SPLIT_TO_ROWS)
        put("SORT_OUTCOMES", LayoutStep.SORT_OUTCOMES)
        put("SORT_GRIDS", LayoutStep.SORT_GRIDS)
        put("SORT_ROWS", LayoutStep.SORT_ROWS)
        put("ALIGN", LayoutStep.ALIGN)
        put("LIMIT", LayoutStep.LIMIT)
        put("LAYOUT", LayoutStep.LAYOUT)
    }

    @FromJson
    fun fromJson(value: String?): LayoutStep? {
        // "LIMIT" gives LayoutStep.LIMIT; a missing, null or misspelled name gives null instead of
        // throwing.
        return jsonNames[value]
    }

    @ToJson
    fun toJson(value: LayoutStep?): String? {
        return jsonNames.entries.firstOrNull { it.value == value }?.key
    }

}
