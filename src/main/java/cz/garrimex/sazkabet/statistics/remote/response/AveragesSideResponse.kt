/*
 * Three whole-number averages for one side, read from the keys "avg_against", "avg_for" and
 * "avg_total_match".
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AveragesSideResponse(
    @Json(name = "avg_against")
    val avgAgainst: Int,
    @Json(name = "avg_for")
    val avgFor: Int,
    @Json(name = "avg_total_match")
    val avgTotal: Int,
)
