/*
 * Enumerates bet outcomes, for Moshi JSON without a generated adapter.
 */
package betting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BetResult {
    WIN, LOSE, VOID, CANCELLED, UNKNOWN
}
