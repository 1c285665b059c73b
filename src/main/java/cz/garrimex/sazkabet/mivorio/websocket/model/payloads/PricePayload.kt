/*
 * Websocket price value made of two integers, read from the JSON keys lp_den and lp_num.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PricePayload(
    @Json(name = "lp_den") val lpDen: Int,
    @Json(name = "lp_num") val lpNum: Int
)
