/*
 * Holds a period read from JSON, with its start time, clock, facts and optional nested
 * sub-periods.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import app.betting3.PeriodType as PeriodCode

/**
 * periodIndex, clock and periods may be null, and periods nests further PeriodResponse values to
 * any depth.
 */
@JsonClass(generateAdapter = true)
data class PeriodResponse(
  @Json(name = "type") val type: PeriodCode,
  @Json(name = "startTime") val startTime: ZonedDateTime,
  @Json(name = "periodIndex") val periodIndex: Int?,
  @Json(name = "order") val order: Int,
  @Json(name = "clock") val clock: ClockResponse?,
  @Json(name = "facts") val facts: List<FactResponse>,
  @Json(name = "periods") val periods: List<PeriodResponse>?
)
