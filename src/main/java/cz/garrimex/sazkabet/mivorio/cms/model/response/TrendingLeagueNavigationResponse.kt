/*
 * Holds an optional competition id, which is null when the key is absent or null.
 */
package cz.garrimex.sazkabet.mivorio.cms.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendingLeagueNavigationResponse(
    @Json(name = "competitionId")
    val competitionId: String?
)
