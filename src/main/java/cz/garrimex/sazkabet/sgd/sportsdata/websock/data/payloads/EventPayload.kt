/*
 * Describes one event update. The YesNoBoolean, WebSockStatus and WebSockZonedDateTime qualifiers
 * make Moshi decode those fields with dedicated adapters. ActivityStatus is imported as
 * OutcomeStatus, so status holds an ActivityStatus. Only displayOrder, read from disporder, may be
 * null.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.sgd.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.sgd.moshiadapters.WebSockZonedDateTime
import cz.garrimex.sazkabet.sgd.moshiadapters.YesNoBoolean
import java.time.ZonedDateTime
import app.betting3.ActivityStatus as OutcomeStatus

@JsonClass(generateAdapter = true)
data class EventPayload(
    @WebSockStatus @Json(name = "status") val status: OutcomeStatus,
    @YesNoBoolean @Json(name = "displayed") val displayed: Boolean,
    @WebSockZonedDateTime @Json(name = "start_time") val startTime: ZonedDateTime,
    @YesNoBoolean @Json(name = "started") val started: Boolean,
    @Json(name = "disporder") val displayOrder: Int?,
    @YesNoBoolean @Json(name = "result_conf") val resultConf: Boolean
)
