/*
 * Models a reply whose single required "data" object Moshi binds to one non-null field.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrilldownNodesResponse(
    @Json(name = "data") val data: DrilldownNodesDataResponse
)
