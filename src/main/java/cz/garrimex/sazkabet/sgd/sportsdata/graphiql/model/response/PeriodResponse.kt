/*
 * Describes a period as JSON data, with its type, start time, order, clock and facts, and an
 * optional list of nested PeriodResponse values of the same shape.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import app.betting3.PeriodType

/**
 * periodIndex and periods are the only nullable properties.
 */
@JsonClass(generateAdapter = true)
data class PeriodResponse(
        @Json(name = "type") val type: PeriodType,
        @Json(name = "startTime") val startTime: ZonedDateTime,
        @Json(name = "periodIndex") val periodIndex: Int?,
        @Json(name = "order") val order: Int,
        @Json(name = "clock") val clock: ClockResponse,
        @Json(name = "facts") val facts: List<FactResponse>,
        @Json(name = "periods") val periods: List<PeriodResponse>?
)
