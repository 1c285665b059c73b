package betting

import F9.i_2

/**
 * Ordinals follow declaration order, so reordering changes compareTo results.
 */
@i_2(generateAdapter = false)
enum class BetStatus {
    PLACED,
    DELAY,
    CANCELLED,
    VOID,
    CASHED_OUT,
    REFERRAL_PENDING,
    SETTLED,
    DECLINED,
    UNKNOWN
}
