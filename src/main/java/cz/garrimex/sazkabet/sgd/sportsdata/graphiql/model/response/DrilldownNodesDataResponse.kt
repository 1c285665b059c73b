/*
 * Wraps the top-level list of drilldown nodes, which is required in its JSON form.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrilldownNodesDataResponse(
    @Json(name = "drilldownNodes")
    val drilldownNodes: List<DrilldownNodeResponse>
)
