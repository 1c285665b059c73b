/*
 * Describes a market update from the websocket feed. Every field is required except hcapValues,
 * which may be null or absent. The YesNoBoolean and WebSockStatus qualifiers select the matching
 * qualified Moshi adapters for the boolean and status fields.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.sgd.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.sgd.moshiadapters.YesNoBoolean
import app.betting3.ActivityStatus as OutcomeStatus
import app.betting3.MarketType as OutcomeType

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
    val mktType: OutcomeType,
    @Json(name = "raw_hcap")
    val rawHcap: String,
    @WebSockStatus
    @Json(name = "status")
    val status: OutcomeStatus
)
