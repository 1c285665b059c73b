/*
 * Wraps the list of top-level drilldown nodes; the list is required and cannot be null.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrilldownNodesDataResponse(
    @Json(name = "drilldownNodes") val drilldownNodes: List<DrilldownNodeResponse>
)
