/*
 * Holds two optional handicap strings, read from the JSON keys "A" and "H".
 */
package cz.garrimex.sazkabet.sgd.sportsdata.websock.data.payloads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HcapValues(
    @Json(name = "A")
    val a: String?,
    @Json(name = "H")
    val h: String?
)
