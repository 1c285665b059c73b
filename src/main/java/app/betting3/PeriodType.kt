/*
 * Covers game periods across sports: halves, overtimes, quarters, numbered periods, sets, maps,
 * games, innings, plus ALL and UNKNOWN.
 */
package app.betting3

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PeriodType {
    FIRST_HALF,
    HALF_TIME,
    SECOND_HALF,
    FULL_TIME,
    FIRST_OVERTIME,
    SECOND_OVERTIME,
    HALF_TIME_OVERTIME,
    QUARTER_1,
    QUARTER_2,
    QUARTER_3,
    QUARTER_4,
    OVERTIME,
    SET,
    MAP,
    GAME,
    ESPORT_GAME,
    SET_TIEBREAK,
    PERIOD_1,
    PERIOD_2,
    PERIOD_3,
    INNING,
    ALL,
    UNKNOWN
}
