package betting

import F9.i_2

/**
 * VOID and CANCELLED here are distinct from the same-named BetStatus constants.
 */
@i_2(generateAdapter = false)
enum class BetResult {
    WIN, LOSE, VOID, CANCELLED, UNKNOWN
}
