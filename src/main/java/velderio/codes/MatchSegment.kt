/*
 * Match segment labels for halves and periods, with UNKNOWN as an extra value.
 */
package velderio.codes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MatchSegment {
    FIRST_HALF,
    SECOND_HALF,
    FIRST_PERIOD,
    SECOND_PERIOD,
    THIRD_PERIOD,
    UNKNOWN,
}
