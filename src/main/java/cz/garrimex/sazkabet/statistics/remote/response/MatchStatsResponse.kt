/*
 * Holds serve figures: per-set and per-match averages as Float and point counts as Int, all
 * nullable. The @Json names map keys such as 1st_serve_pts, which are not valid Kotlin names.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchStatsResponse(
  @Json(name = "doublef_set") val doubleFaultsPerSet: Float?,
  @Json(name = "doublef_match") val doubleFaultsPerMatch: Float?,
  @Json(name = "aces_set") val acesPerSet: Float?,
  @Json(name = "aces_match") val acesPerMatch: Float?,
  @Json(name = "1st_serve_pts") val firstServePoints: Int?,
  @Json(name = "2nd_serve_pts") val secondServePoints: Int?,
  @Json(name = "1st_serve_ok") val firstServeSuccess: Int?,
)
