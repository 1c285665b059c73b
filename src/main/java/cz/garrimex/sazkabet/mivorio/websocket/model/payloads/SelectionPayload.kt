/*
 * Websocket selection record decoded from JSON. status and displayed carry the WebSockStatus and
 * YesNoBoolean annotations for their conversion, and lp_den and lp_num are kept as strings here,
 * while PricePayload holds them as integers.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.mivorio.moshiadapters.YesNoBoolean
import app.betting3.ActivityStatus

@JsonClass(generateAdapter = true)
data class SelectionPayload(
    @Json(name = "ev_mkt_id") val evMktId: String,
    @Json(name = "status") @WebSockStatus val status: ActivityStatus,
    @Json(name = "displayed") @YesNoBoolean val displayed: Boolean,
    @Json(name = "disporder") val disporder: Int,
    @Json(name = "fb_result") val fbResult: String,
    @Json(name = "lp_den") val lpDen: String,
    @Json(name = "lp_num") val lpNum: String
)
