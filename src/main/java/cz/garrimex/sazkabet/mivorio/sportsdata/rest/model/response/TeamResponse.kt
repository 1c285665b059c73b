/*
 * A team with an optional id, a required name and a side limited to the two enum constants.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "side")
    val side: Side
) {
    enum class Side {
        HOME, AWAY
    }
}
