/*
 * Holds the two required integer fields of a JSON object keyed lp_den and lp_num.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PricePayload(
    @Json(name = "lp_den")
    val lpDen: Int,
    @Json(name = "lp_num")
    val lpNum: Int
)
