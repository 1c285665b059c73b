/*
 * Reads media provider types from JSON, where only "VIDEO" is recognised and anything else becomes
 * UNKNOWN, and writes them back through the same one-entry table.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.MediaProviderType

internal object MediaProviderTypeAdapter {

    private val typesByCode = mapOf(
        "VIDEO" to MediaProviderType.VIDEO
    )

    @FromJson
    fun fromJson(value: String): MediaProviderType = typesByCode.getOrDefault(value, MediaProviderType.UNKNOWN)

    /**
     * Writing UNKNOWN throws, since first finds no matching entry.
     */
    @ToJson
    fun toJson(value: MediaProviderType): String = typesByCode.entries.first { it.value == value }.key
}
