/*
 * Lets Moshi read and write LayoutTransform as its JSON name through one name-to-value map used in
 * both directions, so adding a value needs only one new map entry.
 */
package cz.garrimex.sazkabet.garvatix.remote.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ralrorel.LayoutTransform

object LayoutTransformAdapter {

    private val jsonNames: Map<String, LayoutTransform> = buildMap {
        put("BET_BUILDER", LayoutTransform.BET_BUILDER)
        put("OUTCOME_NAME_TO_LABEL", LayoutTransform.OUTCOME_NAME_TO_LABEL)
        put("RENAME_OUTCOME", LayoutTransform.RENAME_OUTCOME)
        put("TEAM_NAME_TO_GRID", LayoutTransform.TEAM_NAME_TO_GRID)
    }

    @FromJson
    fun fromJson(value: String?): LayoutTransform? {
        // Lookup is exact and case-sensitive: "RENAME_OUTCOME" gives RENAME_OUTCOME, while
        // "rename_outcome" gives null.
        return jsonNames[value]
    }

    @ToJson
    fun toJson(value: LayoutTransform?): String? {
        return jsonNames.entries.firstOrNull { it.value == value }?.key
    }
}
