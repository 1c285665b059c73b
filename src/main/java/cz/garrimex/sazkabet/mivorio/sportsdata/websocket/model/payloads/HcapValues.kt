/*
 * Holds the two strings read from JSON keys A and H, and either may be null or absent.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HcapValues(
    @Json(name = "A")
    val a: String?,
    @Json(name = "H")
    val h: String?
)
