/*
 * Defines the parsed form of one market message. Only hcapValues is nullable; every other field is
 * required. The @YesNoBoolean and @WebSockStatus qualifiers make Moshi read those fields through
 * adapters registered for those annotations instead of the default Boolean and enum handling. Here
 * evId is a String, while FactPayload declares it as an Int.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.sazkabet.mivorio.moshiadapters.WebSockStatus
import cz.garrimex.sazkabet.mivorio.moshiadapters.YesNoBoolean
import app.betting3.ActivityStatus
import app.betting3.MarketType

@JsonClass(generateAdapter = true)
data class MarketPayload(
  @Json(name = "bet_in_run") @YesNoBoolean val betInRun: Boolean,
  @Json(name = "bir_index") val birIndex: String,
  @Json(name = "displayed") @YesNoBoolean val displayed: Boolean,
  @Json(name = "disporder") val disporder: Int,
  @Json(name = "ev_id") val evId: String,
  @Json(name = "hcap_values") val hcapValues: HcapValues?,
  @Json(name = "mkt_sort") val mktSort: String,
  @Json(name = "mkt_type") val mktType: MarketType,
  @Json(name = "raw_hcap") val rawHcap: String ,
  @Json(name = "status") @WebSockStatus val status: ActivityStatus,
)
