package cz.garrimex.sazkabet.remoteconfig

import app.filter.MatchType
import F9.f_2
import F9.y_2

object ContentModeAdapter {
    private val contentModesByJson = mapOf(
        "PREMATCH" to MatchType.PREMATCH,
        "LIVE" to MatchType.LIVE
    )

    @f_2
    fun fromJson(value: String) =
         contentModesByJson.getOrDefault(value, MatchType.PREMATCH)

    /**
     * Throws if the map has no entry for value.
     */
    @y_2
    fun toJson(value: MatchType) =
        contentModesByJson.entries.first { it.value == value }.key
}
