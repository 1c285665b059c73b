/*
 * Converts the text segment labels in the statistics JSON to MatchSegment and back, with
 * partsByLabel serving both directions.
 */
package cz.garrimex.sazkabet.statistics.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import velderio.codes.MatchSegment

object GroupPartAdapter {

    private val partsByLabel = mapOf(
        "1st_half" to MatchSegment.FIRST_HALF,
        "2nd_half" to MatchSegment.SECOND_HALF,
        "1st_period" to MatchSegment.FIRST_PERIOD,
        "2nd_period" to MatchSegment.SECOND_PERIOD,
        "3rd_period" to MatchSegment.THIRD_PERIOD,
    )

    /**
     * Labels must match exactly, so for example 3rd_half falls back to UNKNOWN, which has no label
     * to encode back to.
     */
    @FromJson fun fromJson(value: String) = partsByLabel.getOrDefault(value, MatchSegment.UNKNOWN)
    @ToJson fun toJson(value: MatchSegment) = partsByLabel.entries.first { it.value == value }.key
}
