/*
 * Moshi adapter that maps fact-type strings to FactType and back through one table, so a new
 * FactType must be added to typesByName before either direction handles it.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.FactType

object FactTypeAdapter {
    /**
     * Each key equals its constant's name, and matching is case-sensitive, so "corners" is not
     * found.
     */
    private val typesByName: Map<String, FactType> =
        mapOf(
            "CORNERS" to FactType.CORNERS,
            "DISPLAY_SCORE" to FactType.DISPLAY_SCORE,
            "FREE_TEXT" to FactType.FREE_TEXT,
            "FOULS" to FactType.FOULS,
            "MAX_SETS" to FactType.MAX_SETS,
            "RED_CARDS" to FactType.RED_CARDS,
            "RUNS" to FactType.RUNS,
            "SCORE" to FactType.SCORE,
            "SCORE_180" to FactType.SCORE_180,
            "BATTING" to FactType.BATTING,
            "SERVE" to FactType.SERVE,
            "THROW" to FactType.THROW,
            "WICKETS" to FactType.WICKETS,
            "YELLOW_CARDS" to FactType.YELLOW_CARDS,
            "YELLOW_RED_CARDS" to FactType.YELLOW_RED_CARDS,
            "TEAM_DESCRIPTOR" to FactType.TEAM_DESCRIPTOR,
            "ROUNDS_WON" to FactType.ROUNDS_WON,
        )

    /**
     * Unknown or differently cased strings fall back to FactType.UNKNOWN rather than throwing.
     */
    @FromJson
    fun fromJson(value: String): FactType = typesByName.getOrDefault(value, FactType.UNKNOWN)

    /**
     * Linear search over the entries; a value absent from the map, such as UNKNOWN, makes first
     * throw NoSuchElementException.
     */
    @ToJson
    fun toJson(value: FactType): String = typesByName.entries.first { it.value == value }.key
}
