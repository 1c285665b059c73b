/*
 * Holds one node of a drill-down tree read from JSON. Every field is nullable, and child nodes
 * nest through drilldownNodes.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import qc.LevelNumber

/**
 * Any key may be absent or null without failing decoding.
 */
@JsonClass(generateAdapter = true)
internal data class DrilldownNodeResponse(
    @Json(name = "refRecordId") val refRecordId: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "displayOrder") val displayOrder: Long?,
    @Json(name = "code") val code: String?,
    @Json(name = "levelNumber") val levelNumber: LevelNumber?,
    @Json(name = "parentDrilldownNodeId") val parentDrilldownNodeId: String?,
    @Json(name = "drilldownNodes") val drilldownNodes: List<DrilldownNodeResponse>?,
    @Json(name = "eventCounts") val eventCounts: List<EventCountResponse>?
)
