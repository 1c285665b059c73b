/*
 * Moshi adapter between content_mode strings and MatchType; unknown strings fall back to PREMATCH,
 * and toJson throws if no entry maps to the value.
 */
package cz.garrimex.sazkabet.remoteconfig

import app.filter.MatchType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ContentModeAdapter {
    private val contentModesByJson = mapOf(
        "PREMATCH" to MatchType.PREMATCH,
        "LIVE" to MatchType.LIVE
    )

    @FromJson
    fun fromJson(value: String) =
         contentModesByJson.getOrDefault(value, MatchType.PREMATCH)

    @ToJson
    fun toJson(value: MatchType) =
        contentModesByJson.entries.first { it.value == value }.key
}
