/*
 * Wraps the list of drill-down nodes, which, unlike node fields, is non-nullable and required.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DrilldownNodesDataResponse(
    @Json(name = "drilldownNodes") val drilldownNodes: List<DrilldownNodeResponse>,
)
