/*
 * Maps CategoryType to the integer drilldown level used in JSON for Moshi, reading one table in
 * both directions.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.galnetix.CategoryType

object DrilldownLevelAdapter {
    @ToJson
    fun toJson(value: CategoryType): Int {
        return levelsByValue.entries.first { it.value == value }.key
    }

    @FromJson
    fun fromJson(value: Int): CategoryType {
        // Levels outside 2 to 4, such as 1 or 5, decode as UNKNOWN; encoding UNKNOWN finds no key
        // and throws.
        return levelsByValue.getOrDefault(value, CategoryType.UNKNOWN)
    }

    private val levelsByValue = mapOf(
        2 to CategoryType.SPORT,
        3 to CategoryType.COUNTRY,
        4 to CategoryType.LEAGUE
    )
}
