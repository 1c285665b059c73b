/*
 * Moshi adapter for MediaProviderType whose table holds only "VIDEO", so every other string reads
 * as UNKNOWN.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.MediaProviderType

object MediaProviderTypeAdapter {
    private val typesByName: Map<String, MediaProviderType> =
        mapOf(
            "VIDEO" to MediaProviderType.VIDEO,
        )

    @FromJson
    fun fromJson(value: String): MediaProviderType = typesByName.getOrDefault(value, MediaProviderType.UNKNOWN)

    /**
     * kotlin.run only evaluates the lookup; writing UNKNOWN finds no entry, and first throws
     * NoSuchElementException.
     */
    @ToJson
    fun toJson(value: MediaProviderType): String =
        kotlin.run { typesByName.entries.first { it.value == value }.key }
}
