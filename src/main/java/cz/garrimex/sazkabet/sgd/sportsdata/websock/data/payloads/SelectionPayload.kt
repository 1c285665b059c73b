/*
 * Holds one selection's fields as read from JSON. @Json maps each property to its snake_case key.
 * @WebSockStatus and @YesNoBoolean qualify status and displayed, so the adapter with the matching
 * qualifier converts those two values.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.sazkabet.sgd.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.sgd.moshiadapters.YesNoBoolean

import app.betting3.ActivityStatus as OutcomeStatus

@JsonClass(generateAdapter = true)
data class SelectionPayload(
    @Json(name = "ev_mkt_id") val evMktId: String,
    @WebSockStatus @Json(name = "status") val status: OutcomeStatus,
    @YesNoBoolean @Json(name = "displayed") val displayed: Boolean,
    @Json(name = "disporder") val disporder: Int,
    @Json(name = "fb_result") val fbResult: String,
    @Json(name = "lp_den") val lpDen: Int,
    @Json(name = "lp_num") val lpNum: Int,
)
