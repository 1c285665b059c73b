/*
 * Moshi adapter that turns provider names in JSON into ExternalIdProvider and back, using one
 * shared table for both directions.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.ExternalIdProvider

object ExternalIdProviderAdapter {
    private val typesByName: Map<String, ExternalIdProvider> =
        mapOf(
            "betgenius" to ExternalIdProvider.BET_GENIUS,
            "betradar" to ExternalIdProvider.SPORT_RADAR,
        )

    /**
     * Any unlisted name reads as UNKNOWN instead of failing.
     */
    @FromJson
    fun fromJson(value: String): ExternalIdProvider = typesByName.getOrDefault(value, ExternalIdProvider.UNKNOWN)

    /**
     * Scans the entries for a matching value; UNKNOWN has no entry, so first throws
     * NoSuchElementException.
     */
    @ToJson
    fun toJson(value: ExternalIdProvider): String = typesByName.entries.first { it.value == value }.key
}
