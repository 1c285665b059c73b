/*
 * Maps the short codes "MTCH" and "TNMT" to the EventType constants MATCH and TOURNAMENT, imported
 * as SortCode, and back.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.galnetix.EventType as SortCode

internal object SortCodeAdapter {

    private val sortCodesByCode = mapOf(
        "MTCH" to SortCode.MATCH,
        "TNMT" to SortCode.TOURNAMENT
    )

    /**
     * Unrecognised codes default to MATCH.
     */
    @FromJson
    fun fromJson(value: String): SortCode = sortCodesByCode.getOrDefault(value, SortCode.MATCH)

    @ToJson
    fun toJson(value: SortCode): String = sortCodesByCode.entries.first { it.value == value }.key
}
