/*
 * Holds the nested channel and token strings of a stream; both must be present and non-null.
 */
package cz.garrimex.sazkabet.mivorio.brivinia.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValueResponse(
    @Json(name = "channel")
    val channel: String,
    @Json(name = "token")
    val token: String,
)
