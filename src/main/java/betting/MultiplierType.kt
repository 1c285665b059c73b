/*
 * Names multiplier kinds; the only concrete one scales winnings by a percentage.
 */
package betting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MultiplierType {
    WINNINGS_PERCENTAGE_MULTIPLIER, UNKNOWN
}
