/*
 * Holds one commentary payload; facts and participants are required lists, while periods may be
 * absent or null.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentaryResponse(
    @Json(name = "facts") val facts: List<FactResponse>,
    @Json(name = "periods") val periods: List<PeriodResponse>?,
    @Json(name = "participants") val participants: List<ParticipantResponse>
)
