/*
 * Lists the states a bet can be in, read through Moshi JSON.
 */
package betting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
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
