/*
 * The live and prematch kinds of match, which Moshi maps by their constant names without a
 * generated adapter.
 */
package app.filter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MatchType {
    LIVE,
    PREMATCH,
}
