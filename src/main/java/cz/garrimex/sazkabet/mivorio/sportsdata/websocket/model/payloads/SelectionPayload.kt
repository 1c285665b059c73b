/*
 * Describes a selection update decoded from JSON. Its status and displayed use the same
 * WebSockStatus and YesNoBoolean qualifiers as MarketPayload. It also carries the lp_den and
 * lp_num pair that PricePayload holds on its own. Every field is non-null, so each key is
 * required.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.mivorio.moshiadapters.YesNoBoolean
import app.betting3.ActivityStatus as EventStatus

@JsonClass(generateAdapter = true)
data class SelectionPayload(
    @Json(name = "ev_mkt_id")
    val evMktId: String,
    @Json(name = "status")
    @WebSockStatus
    val status: EventStatus,
    @Json(name = "displayed")
    @YesNoBoolean
    val displayed: Boolean,
    @Json(name = "disporder")
    val disporder: Int,
    @Json(name = "fb_result")
    val fbResult: String,
    @Json(name = "lp_den")
    val lpDen: Int,
    @Json(name = "lp_num")
    val lpNum: Int
)
