/*
 * Holds one league entry from a search response, with all four JSON fields required and non-null
 * when read.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchLeagueDetail(
    @Json(name = "displayOrder") val displayOrder: Int,
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "parentDrilldownNodeId") val parentDrilldownNodeId: String,
)
