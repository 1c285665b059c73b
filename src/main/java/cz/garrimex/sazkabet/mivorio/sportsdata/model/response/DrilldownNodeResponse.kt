/*
 * Describes one node of a drilldown tree. Every field is nullable, and drilldownNodes holds child
 * nodes of the same type, so a tree can nest to any depth. levelNumber holds a CategoryType value.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.galnetix.CategoryType

@JsonClass(generateAdapter = true)
data class DrilldownNodeResponse(
    @Json(name = "refRecordId") val refRecordId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "displayOrder") val displayOrder: Long?,
    @Json(name = "code") val code: String?,
    @Json(name = "levelNumber") val levelNumber: CategoryType?,
    @Json(name = "parentDrilldownNodeId") val parentDrilldownNodeId: String?,
    @Json(name = "drilldownNodes") val drilldownNodes: List<DrilldownNodeResponse>?,
    @Json(name = "eventCounts") val eventCounts: List<EventCountResponse>?
)
