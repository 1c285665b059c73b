package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Search league wrapper whose single required JSON key, detail, holds its league detail.
 */
@JsonClass(generateAdapter = true)
data class SearchLeague(
    @Json(name = "detail")
    val detail: SearchLeagueDetail
)
