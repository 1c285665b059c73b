/*
 * Holds integer counts: away and home are required, while away_ot, home_ot and tie may be null or
 * absent in the JSON.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MutualBalResponse(
    @Json(name = "away") val away: Int,
    @Json(name = "away_ot") val awayOt: Int?,
    @Json(name = "home") val home: Int,
    @Json(name = "home_ot") val homeOt: Int?,
    @Json(name = "tie") val tie: Int?,
)
