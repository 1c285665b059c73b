/*
 * Pairs the per-side handicap values with the raw handicap string; both are required.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandicapPayload(
  @Json(name = "hcap_values") val hcapValues: HcapValues,
  @Json(name = "raw_hcap") val rawHcap: String,
)
