/*
 * Market type categories, each read from JSON by its constant name.
 */
package velderio.codes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MarketType {
    GROUP,
    SIDE,
    PART,
    UNDER_OVER,
    LAST_GAMES,
}
