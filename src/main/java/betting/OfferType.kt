/*
 * Separates odds offers from bonus offers, with UNKNOWN as a further value.
 */
package betting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OfferType {
    ODDS, BONUS, UNKNOWN
}
