/*
 * Moshi adapter that turns four-letter sort codes into EventType: "MTCH" is MATCH and "TNMT" is
 * TOURNAMENT.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.galnetix.EventType

object SortCodeAdapter {
    private val codesByName: Map<String, EventType> =
        mapOf(
            "MTCH" to EventType.MATCH,
            "TNMT" to EventType.TOURNAMENT,
        )

    /**
     * Unrecognised codes read as MATCH rather than failing.
     */
    @FromJson
    fun fromJson(value: String): EventType = codesByName.getOrDefault(value, EventType.MATCH)

    @ToJson
    fun toJson(value: EventType): String = codesByName.entries.first { it.value == value }.key
}
