/*
 * Converts the period codes in the statistics JSON to and from MatchPeriod, reading partsByCode
 * forward when decoding and searching it backward when encoding.
 */
package cz.garrimex.sazkabet.statistics.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import velderio.codes.MatchPeriod

object GamePartAdapter {

    private val partsByCode = mapOf(
        "p1" to MatchPeriod.FIRST_PERIOD,
        "p2" to MatchPeriod.SECOND_PERIOD,
        "p3" to MatchPeriod.THIRD_PERIOD,
        "q1" to MatchPeriod.FIRST_QUARTER,
        "q2" to MatchPeriod.SECOND_QUARTER,
        "q3" to MatchPeriod.THIRD_QUARTER,
        "q4" to MatchPeriod.FOURTH_QUARTER,
        "h1" to MatchPeriod.FIRST_HALF,
    )

    /**
     * Codes not in the table, such as upper-case P1, decode as UNKNOWN.
     */
    @FromJson fun fromJson(value: String) = partsByCode.getOrDefault(value, MatchPeriod.UNKNOWN)
    /**
     * UNKNOWN has no code in the table, so encoding it makes first throw NoSuchElementException.
     */
    @ToJson fun toJson(value: MatchPeriod) = partsByCode.entries.first { it.value == value }.key
}
