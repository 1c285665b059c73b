/*
 * Describes an event's status, visibility and timing as read from JSON. status, start_time and the
 * displayed, started and result_conf flags go through qualifier annotations, so their accepted
 * wire formats are set by those adapters. disporder may be null.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockZonedDateTime
import cz.garrimex.sazkabet.mivorio.moshiadapters.YesNoBoolean
import java.time.ZonedDateTime
import app.betting3.ActivityStatus as EventStatus

@JsonClass(generateAdapter = true)
data class EventPayload(
    @WebSockStatus @Json(name = "status") val status: EventStatus,
    @YesNoBoolean @Json(name = "displayed") val displayed: Boolean,
    @WebSockZonedDateTime @Json(name = "start_time") val startTime: ZonedDateTime,
    @YesNoBoolean @Json(name = "started") val started: Boolean,
    @Json(name = "disporder") val displayOrder: Int?,
    @YesNoBoolean @Json(name = "result_conf") val resultConf: Boolean
)
