/*
 * Moshi adapter that turns a JSON category string into a ProductType; it only reads, so
 * ProductType is never written back to JSON here.
 */
package cz.garrimex.sazkabet.competitions.remote.adapter

import com.squareup.moshi.FromJson
import status.ProductType

object CategoryAdapter {

    private val CATEGORIES = mapOf(
        "tipcontest" to ProductType.TIP_CONTEST,
        "lottery" to ProductType.LOTTERY,
        "money_day" to ProductType.MONEY_DAY,
        "calendar" to ProductType.CALENDAR,
        "marathon" to ProductType.MARATHON,
        "shooter" to ProductType.SHOOTER,
        "livebets_shooter" to ProductType.LIVEBETS_SHOOTER,
    )

    @FromJson
    fun fromJson(value: String): ProductType {
        // Matching is exact and case-sensitive, so any unlisted string, like "Lottery", yields
        // UNKNOWN instead of failing the parse.
        return CATEGORIES.getOrDefault(value, ProductType.UNKNOWN)
    }

}
