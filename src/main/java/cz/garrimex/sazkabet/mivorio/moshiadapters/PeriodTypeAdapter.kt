/*
 * Moshi adapter that translates period names in JSON to PeriodType and back; both directions share
 * typesByName, so a new period has to be added to that table before it can be read or written.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.PeriodType

object PeriodTypeAdapter {
    /**
     * Each key equals its constant's name, but the map, not the enum, decides what is accepted;
     * names such as "QUARTER_5" or "PERIOD_4" have no entry.
     */
    private val typesByName: Map<String, PeriodType> =
        mapOf(
            "FIRST_HALF" to PeriodType.FIRST_HALF,
            "HALF_TIME" to PeriodType.HALF_TIME,
            "SECOND_HALF" to PeriodType.SECOND_HALF,
            "FULL_TIME" to PeriodType.FULL_TIME,
            "FIRST_OVERTIME" to PeriodType.FIRST_OVERTIME,
            "SECOND_OVERTIME" to PeriodType.SECOND_OVERTIME,
            "HALF_TIME_OVERTIME" to PeriodType.HALF_TIME_OVERTIME,
            "QUARTER_1" to PeriodType.QUARTER_1,
            "QUARTER_2" to PeriodType.QUARTER_2,
            "QUARTER_3" to PeriodType.QUARTER_3,
            "QUARTER_4" to PeriodType.QUARTER_4,
            "OVERTIME" to PeriodType.OVERTIME,
            "SET" to PeriodType.SET,
            "MAP" to PeriodType.MAP,
            "GAME" to PeriodType.GAME,
            "SET_TIEBREAK" to PeriodType.SET_TIEBREAK,
            "PERIOD_1" to PeriodType.PERIOD_1,
            "PERIOD_2" to PeriodType.PERIOD_2,
            "PERIOD_3" to PeriodType.PERIOD_3,
            "INNING" to PeriodType.INNING,
            "ALL" to PeriodType.ALL,
        )

    /**
     * Unlisted or lowercase names resolve to PeriodType.UNKNOWN.
     */
    @FromJson
    fun fromJson(value: String): PeriodType = typesByName.getOrDefault(value, PeriodType.UNKNOWN)

    /**
     * Writing a constant that is missing from the map, UNKNOWN included, makes first throw
     * NoSuchElementException.
     */
    @ToJson
    fun toJson(value: PeriodType): String = typesByName.entries.first { it.value == value }.key
}
