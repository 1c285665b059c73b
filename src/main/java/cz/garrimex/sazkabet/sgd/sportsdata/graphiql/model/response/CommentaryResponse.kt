/*
 * Holds a commentary payload of facts, periods and participants, all required lists, with a
 * Moshi-generated JSON adapter.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentaryResponse(
    @Json(name = "facts")
    val facts: List<FactResponse>,
    @Json(name = "periods")
    val periods: List<PeriodResponse>,
    @Json(name = "participants")
    val participants: List<ParticipantResponse>,
)
