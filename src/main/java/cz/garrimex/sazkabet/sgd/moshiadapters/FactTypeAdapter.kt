/*
 * Maps fact-type codes in JSON to FactType constants and back, using one table that fromJson reads
 * by key and toJson scans by value.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.FactType

internal object FactTypeAdapter {

    private val factTypesByCode = mapOf(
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
        "YELLOW_RED_CARDS" to FactType.YELLOW_RED_CARDS
    )

    /**
     * Lookup is exact and case-sensitive, so any other string, such as "corners", becomes
     * FactType.UNKNOWN instead of failing.
     */
    @FromJson
    fun fromJson(value: String): FactType = factTypesByCode.getOrDefault(value, FactType.UNKNOWN)

    /**
     * first throws NoSuchElementException for UNKNOWN, because UNKNOWN has no entry in the table.
     */
    @ToJson
    fun toJson(value: FactType): String = factTypesByCode.entries.first { it.value == value }.key
}
