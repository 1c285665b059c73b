/*
 * Lists market kinds such as match result, handicaps and draw no bet, plus UNKNOWN.
 */
package app.betting3

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MarketType {
    MATCH_RESULT,
    HEAD_TO_HEAD,
    HIGH_LOW,
    WESTERN_HANDICAP,
    ASIAN_HANDICAP,
    MATCH_HANDICAP,
    DOUBLE_CHANCE,
    DRAW_NO_BET,
    UNKNOWN
}
