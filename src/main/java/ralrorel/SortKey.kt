/*
 * Sort keys for layout, matched to JSON strings by Moshi using their constant names.
 */
package ralrorel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SortKey {
    DISPLAY_ORDER,
    ODDS,
    HANDICAP,
    PATTERN,
}
