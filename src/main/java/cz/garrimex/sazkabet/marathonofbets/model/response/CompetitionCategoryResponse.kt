/*
 * Holds one competition category from JSON: bonus total as BigDecimal, current day, total days,
 * player count and slug.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
internal data class CompetitionCategoryResponse(
    @Json(name = "bonusTotal") val bonusTotal: BigDecimal,
    @Json(name = "currentDay") val currentDay: Int,
    @Json(name = "daysTotal") val daysTotal: Int,
    @Json(name = "players") val players: Int,
    @Json(name = "slug") val slug: String
)
