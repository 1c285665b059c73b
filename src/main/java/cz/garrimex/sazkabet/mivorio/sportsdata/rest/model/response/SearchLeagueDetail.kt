/*
 * Carries four required values mapped by Moshi from JSON keys of the same names; decoding fails if
 * any key is absent or null.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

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
