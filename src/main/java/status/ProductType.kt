/*
 * Product types, including an UNKNOWN constant, which Moshi maps to and from JSON by constant
 * name.
 */
package status

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductType {
    TIP_CONTEST,
    LOTTERY,
    MONEY_DAY,
    CALENDAR,
    MARATHON,
    SHOOTER,
    LIVEBETS_SHOOTER,
    UNKNOWN
}
