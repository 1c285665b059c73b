/*
 * Describes a market update decoded from JSON with snake_case keys. The Moshi instance must know
 * the YesNoBoolean and WebSockStatus qualifiers used on the flags and status. The hcap_values and
 * raw_hcap keys match HandicapPayload, but hcap_values is optional here.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.mivorio.moshiadapters.YesNoBoolean
import app.betting3.ActivityStatus as EventStatus
import app.betting3.MarketType

/**
 * Every non-null field needs its key present in the JSON, or decoding fails.
 */
@JsonClass(generateAdapter = true)
data class MarketPayload(
    @Json(name = "bet_in_run")
    @YesNoBoolean
    val betInRun: Boolean,
    @Json(name = "bir_index")
    val birIndex: String,
    @Json(name = "displayed")
    @YesNoBoolean
    val displayed: Boolean,
    @Json(name = "disporder")
    val disporder: Int,
    @Json(name = "ev_id")
    val evId: String,
    @Json(name = "hcap_values")
    val hcapValues: HcapValues?,
    @Json(name = "mkt_sort")
    val mktSort: String,
    @Json(name = "mkt_type")
    val mktType: MarketType,
    @Json(name = "raw_hcap")
    val rawHcap: String,
    @Json(name = "status")
    @WebSockStatus
    val status: EventStatus
)
