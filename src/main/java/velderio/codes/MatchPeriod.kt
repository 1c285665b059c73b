/*
 * Match period labels covering periods, a first half and quarters, with UNKNOWN as an extra value.
 */
package velderio.codes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MatchPeriod {
    FIRST_PERIOD,
    SECOND_PERIOD,
    THIRD_PERIOD,
    FIRST_HALF,
    FIRST_QUARTER,
    SECOND_QUARTER,
    THIRD_QUARTER,
    FOURTH_QUARTER,
    UNKNOWN,
}
