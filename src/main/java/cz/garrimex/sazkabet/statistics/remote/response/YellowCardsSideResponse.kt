/*
 * Holds one side's yellow-card figures: the Double avgM and the Int values away, home and tot,
 * each mapped to its JSON key.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YellowCardsSideResponse(
    @Json(name = "avg_m")
    val avgM: Double,
    @Json(name = "away")
    val away: Int,
    @Json(name = "home")
    val home: Int,
    @Json(name = "tot")
    val tot: Int
)
