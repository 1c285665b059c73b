/*
 * Carries the state of one event, mapping JSON keys such as start_time and disporder to
 * properties. status, startTime and the three Boolean fields carry additional annotations
 * alongside their Json names. displayOrder is the only nullable property, so a missing disporder
 * key is accepted while the other keys are required.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.ActivityStatus
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockZonedDateTime
import cz.garrimex.sazkabet.mivorio.moshiadapters.YesNoBoolean
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class EventPayload(@Json(name = "status") @WebSockStatus val status: ActivityStatus,
                        @Json(name = "displayed") @YesNoBoolean val displayed: Boolean,
                        @Json(name = "start_time") @WebSockZonedDateTime val startTime:
                        ZonedDateTime,
                        @Json(name = "started") @YesNoBoolean val started: Boolean,
                        @Json(name = "disporder") val displayOrder: Int?,
                        @Json(name = "result_conf") @YesNoBoolean val resultConf: Boolean)
