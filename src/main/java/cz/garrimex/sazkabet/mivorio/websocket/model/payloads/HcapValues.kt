/*
 * Holds two optional strings taken from JSON keys "A" and "H"; either may be null.
 */
package cz.garrimex.sazkabet.mivorio.websocket.model.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HcapValues(
  @Json(name = "A") val a: String?,
  @Json(name = "H") val h: String?,
)
