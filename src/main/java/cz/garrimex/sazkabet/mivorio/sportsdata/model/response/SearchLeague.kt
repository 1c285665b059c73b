/*
 * Wraps one league detail object read from the JSON key "detail".
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchLeague(
    @Json(name = "detail")
    val detail: SearchLeagueDetail
)
