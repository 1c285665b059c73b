/*
 * Holds one period of a sports event as read from JSON: its type, start time, order, optional
 * clock, facts and an optional list of nested periods of the same shape. Moshi reads and writes it
 * through PeriodResponseJsonAdapter.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.PeriodType
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PeriodResponse(
    @Json(name = "type")
    val type: PeriodType,
    @Json(name = "startTime")
    val startTime: ZonedDateTime,
    @Json(name = "periodIndex")
    val periodIndex: Int?,
    @Json(name = "order")
    val order: Int,
    @Json(name = "clock")
    val clock: ClockResponse?,
    @Json(name = "facts")
    val facts: List<FactResponse>,
    @Json(name = "periods")
    val periods: List<PeriodResponse>?,
    @Json(name = "currentActiveOffset")
    var currentActiveOffset: Long?
)
