/*
 * Holds a handicap update: the per-side handicap values plus the raw handicap text, both required.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandicapPayload(
    @Json(name = "hcap_values")
    val hcapValues: HcapValues,
    @Json(name = "raw_hcap")
    val rawHcap: String
)
