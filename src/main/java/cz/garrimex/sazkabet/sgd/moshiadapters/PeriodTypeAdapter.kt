/*
 * Converts period codes such as "FIRST_HALF" or "QUARTER_3" to PeriodType constants and back
 * through one table. Decoding looks up by key and encoding scans the entries for the matching
 * value. Strings outside the table decode to PeriodType.UNKNOWN.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.betting3.PeriodType

internal object PeriodTypeAdapter {

    /**
     * Each wire code here equals its constant's name, but only this table links them, so a
     * PeriodType constant needs an entry before it can be encoded.
     */
    private val periodsByCode = mapOf(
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
        "GAME" to PeriodType.GAME,
        "SET_TIEBREAK" to PeriodType.SET_TIEBREAK,
        "PERIOD_1" to PeriodType.PERIOD_1,
        "PERIOD_2" to PeriodType.PERIOD_2,
        "PERIOD_3" to PeriodType.PERIOD_3,
        "INNING" to PeriodType.INNING,
        "ALL" to PeriodType.ALL
    )

    @FromJson
    fun fromJson(value: String): PeriodType {
        return periodsByCode.getOrDefault(value, PeriodType.UNKNOWN)
    }

    /**
     * UNKNOWN, which is produced for unrecognised input, makes first throw NoSuchElementException
     * here.
     */
    @ToJson
    fun toJson(value: PeriodType): String {
        return periodsByCode.entries.first { it.value == value }.key
    }
}
