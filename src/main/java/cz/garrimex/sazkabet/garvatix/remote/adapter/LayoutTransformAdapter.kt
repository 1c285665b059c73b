package cz.garrimex.sazkabet.garvatix.remote.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ralrorel.PellaDexAction

object LayoutTransformAdapter {

    /**
     * Keys are matched exactly and case-sensitively; an unlisted or null string decodes to null
     * instead of throwing.
     */
    private val jsonNames: Map<String, PellaDexAction> = buildMap {
        put("BET_BUILDER", PellaDexAction.BET_BUILDER)
        put("OUTCOME_NAME_TO_LABEL", PellaDexAction.OUTCOME_NAME_TO_LABEL)
        put("RENAME_OUTCOME", PellaDexAction.RENAME_OUTCOME)
        put("TEAM_NAME_TO_GRID", PellaDexAction.TEAM_NAME_TO_GRID)
    }

    @FromJson
    fun fromJson(value: String?): PellaDexAction? {
        return jsonNames[value]
    }

    @ToJson
    fun toJson(value: PellaDexAction?): String? {
        // A null value, or one absent from the map, is written as null.
        return jsonNames.entries.firstOrNull { it.value == value }?.key
    }
}
