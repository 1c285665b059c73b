/*
 * Models a cashout stream reply as two required JSON objects, data and player.
 */
package cz.garrimex.sazkabet.sgd.brivinia.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutStreamResponse(
    @Json(name = "data") val data: DataResponse,
    @Json(name = "player") val player: PlayerResponse
)
