/*
 * Holds one search result: a list of matching competitions and a list of matching events, both
 * required.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResult(
    @Json(name = "competitions") val competitions: List<SearchLeague>,
    @Json(name = "events") val events: List<SearchEvent>
)
