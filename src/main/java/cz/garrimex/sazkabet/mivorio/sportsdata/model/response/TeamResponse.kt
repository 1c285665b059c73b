/*
 * Models one team parsed from JSON: an optional id, a required name and a HOME or AWAY side.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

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

    @JsonClass(generateAdapter = false)
    enum class Side {
        HOME, AWAY
    }
}
