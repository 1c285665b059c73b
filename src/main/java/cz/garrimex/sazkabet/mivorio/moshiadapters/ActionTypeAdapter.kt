/*
 * Converts RetrieveType to and from its JSON action string for Moshi, using one name map for both
 * directions.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import betting.RetrieveType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ActionTypeAdapter {
    @ToJson
    fun toJson(value: RetrieveType): String {
        // Scans the map for a matching value; a value absent from it, such as UNKNOWN, makes first
        // throw.
        return actionTypesByName.entries.first { it.value == value }.key
    }

    @FromJson
    fun fromJson(value: String): RetrieveType {
        // Unlisted strings decode as UNKNOWN, while "PAGINATION.NEXT" gives NEXT_PAGE.
        return actionTypesByName.getOrDefault(value, RetrieveType.UNKNOWN)
    }

    private val actionTypesByName = mapOf(
        "SLIP_RETRIEVE" to RetrieveType.SLIP_RETRIEVE,
        "PAGINATION.NEXT" to RetrieveType.NEXT_PAGE,
        "BET_RETRIEVE" to RetrieveType.BET_RETRIEVE
    )
}
