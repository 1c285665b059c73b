/*
 * Top-level envelope whose required data field holds the drilldown node list.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrilldownNodesResponse(
    @Json(name = "data") val data: DrilldownNodesDataResponse
)
