package betting

import F9.i_2

/**
 * Ordinals are ODDS 0, BONUS 1 and UNKNOWN 2; reordering changes them.
 */
@i_2(generateAdapter = false)
enum class OfferType {
    ODDS, BONUS, UNKNOWN
}
