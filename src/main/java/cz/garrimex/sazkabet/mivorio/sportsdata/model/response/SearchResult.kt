/*
 * Search hits split into competitions and events, and both lists must be present in the JSON.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResult(
    @Json(name = "competitions")
    val competitions: List<SearchLeague>,
    @Json(name = "events")
    val events: List<SearchEventResponse>
)
