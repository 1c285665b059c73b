/*
 * Analysis text with away and home team names, under the capitalised JSON keys AwayTeam, HomeTeam
 * and Text.
 */
package cz.garrimex.sazkabet.obvovan.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalysisResponse(
    @Json(name = "AwayTeam") val awayTeam: String,
    @Json(name = "HomeTeam") val homeTeam: String,
    @Json(name = "Text") val text: String
)
