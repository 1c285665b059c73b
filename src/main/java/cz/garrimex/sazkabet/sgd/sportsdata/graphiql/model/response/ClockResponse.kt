/*
 * Holds an offset, a ZonedDateTime of the last update and an optional ClockState; all three
 * properties are mutable vars, unlike the other models.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import app.betting3.ClockState

@JsonClass(generateAdapter = true)
data class ClockResponse(@Json(name = "offset") var offset: Long,
                         @Json(name = "lastUpdate") var lastUpdate: ZonedDateTime,
                         @Json(name = "state") var state: ClockState?)
