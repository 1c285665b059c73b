/*
 * Holds one active competition read from JSON: whether it is a marathon, its slug and its state.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import domain.CompetitionState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ActiveCompetitionResponse(
    @Json(name = "is_marathon") val isMarathon: Boolean,
    @Json(name = "slug") val slug: String,
    @Json(name = "state") val state: CompetitionState
)
