/*
 * Holds one league's fields as read from JSON. All four are non-null, and displayOrder is numeric
 * rather than a string.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchLeagueDetail(
    @Json(name = "displayOrder")
    val displayOrder: Long,
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "parentDrilldownNodeId")
    val parentDrilldownNodeId: String
)
