/*
 * Three-way match result with an added UNKNOWN value, read from JSON.
 */
package velderio.codes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MatchResult2 {
    HOME_WIN,
    AWAY_WIN,
    TIE,
    UNKNOWN,
}
