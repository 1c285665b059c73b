/*
 * Describes a fact by its type, an optional text value and an optional participant id; only value
 * can be changed after construction.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.FactType

@JsonClass(generateAdapter = true)
data class FactResponse(
    /**
     * Fact type.
     */
    @Json(name = "type")
    val type: FactType,
    /**
     * Value of fact.
     */
    @Json(name = "value")
    var value: String?,
    @Json(name = "participantId")
    val participantId: String?,
)
