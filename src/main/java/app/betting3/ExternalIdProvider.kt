package app.betting3

import F9.i_2

@i_2(generateAdapter = false)
enum class ExternalIdProvider {
    BET_GENIUS,
    SPORT_RADAR,
    /**
     * Ordinals follow declaration order, so adding a constant before UNKNOWN shifts its ordinal.
     */
    UNKNOWN
}
