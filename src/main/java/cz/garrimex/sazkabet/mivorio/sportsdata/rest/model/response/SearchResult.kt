/*
 * Pairs two required lists; Moshi accepts empty arrays for them but fails on a missing or null
 * key.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResult(
    @Json(name = "competitions")
    val competitions: List<SearchLeague>,
    @Json(name = "events")
    val events: List<SearchEvent>
)
