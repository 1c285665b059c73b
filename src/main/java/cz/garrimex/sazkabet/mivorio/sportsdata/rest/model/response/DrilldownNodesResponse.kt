/*
 * Top-level envelope whose required data field holds the node list wrapper.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DrilldownNodesResponse(
    @Json(name = "data") val data: DrilldownNodesDataResponse,
)
