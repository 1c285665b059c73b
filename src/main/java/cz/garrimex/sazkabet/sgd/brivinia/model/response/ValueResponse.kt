/*
 * Holds the channel and token strings of a stream's value object, both required.
 */
package cz.garrimex.sazkabet.sgd.brivinia.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValueResponse(
    @Json(name = "channel") val channel: String,
    @Json(name = "token") val token: String
)
