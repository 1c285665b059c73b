/*
 * Has one concrete score kind, SCORE, besides UNKNOWN, for Moshi JSON.
 */
package betting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ScoreType {
    SCORE, UNKNOWN
}
