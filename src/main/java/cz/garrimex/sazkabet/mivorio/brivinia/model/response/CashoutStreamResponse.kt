/*
 * Holds a decoded cashout stream payload: a required data object and a required player object,
 * both non-null.
 */
package cz.garrimex.sazkabet.mivorio.brivinia.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutStreamResponse(
    @Json(name = "data")
    val data: DataResponse,
    @Json(name = "player")
    val player: PlayerResponse,
)
