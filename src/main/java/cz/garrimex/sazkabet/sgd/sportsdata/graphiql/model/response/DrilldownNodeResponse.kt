/*
 * Describes one node of a drilldown tree whose drilldownNodes list holds children of the same
 * type, allowing nesting to any depth. Every field is nullable, and levelNumber uses the imported
 * type under the alias DrilldownLevel.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.galnetix.CategoryType as DrilldownLevel

@JsonClass(generateAdapter = true)
data class DrilldownNodeResponse(
    @Json(name = "refRecordId")
    val refRecordId: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "displayOrder")
    val displayOrder: Long?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "levelNumber")
    val levelNumber: DrilldownLevel?,
    @Json(name = "parentDrilldownNodeId")
    val parentDrilldownNodeId: String?,
    @Json(name = "drilldownNodes")
    val drilldownNodes: List<DrilldownNodeResponse>?,
)
