package betting

import F9.i_2

/**
 * UNKNOWN is an ordinary constant; valueOf never falls back to it.
 */
@i_2(generateAdapter = false)
enum class MultiplierType {
    WINNINGS_PERCENTAGE_MULTIPLIER, UNKNOWN
}
