package app.betting3

import F9.i_2

@i_2(generateAdapter = false)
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
