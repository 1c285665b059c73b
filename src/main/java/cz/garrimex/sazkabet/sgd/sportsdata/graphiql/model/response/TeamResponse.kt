/*
 * Holds one team entry: a required name, a required HOME or AWAY side, and an id that may be null.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String,
    @Json(name = "side") val side: Side,
) {
    enum class Side {
        HOME,
        AWAY;
    }
}
