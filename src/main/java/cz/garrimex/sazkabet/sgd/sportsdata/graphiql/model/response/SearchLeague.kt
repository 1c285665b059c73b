/*
 * Wraps a required SearchLeagueDetail under the JSON key "detail", like the detail wrapper that
 * SearchEventJsonAdapter reads.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchLeague(
        @Json(name = "detail") val detail: SearchLeagueDetail
)
