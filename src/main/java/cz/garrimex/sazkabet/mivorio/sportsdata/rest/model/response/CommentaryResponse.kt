/*
 * Groups the facts, periods and participants lists of one commentary; all three keys must be
 * present and non-null in the JSON, though any list may be empty.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentaryResponse(
        @Json(name = "facts")
        val facts: List<FactResponse>,
        @Json(name = "periods")
        val periods: List<PeriodResponse>,
        @Json(name = "participants")
        val participants: List<ParticipantResponse>
)
