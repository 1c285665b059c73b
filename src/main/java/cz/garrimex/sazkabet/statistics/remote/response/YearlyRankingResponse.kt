/*
 * Holds a non-null Int "year" and a non-null String "round"; @JsonClass has Moshi codegen generate
 * its adapter.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YearlyRankingResponse(
    @Json(name = "year") val year: Int,
    @Json(name = "round") val round: String,
)
