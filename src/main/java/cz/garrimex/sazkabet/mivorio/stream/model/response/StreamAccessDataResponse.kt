/*
 * Holds one entry of the access data list, with its required list of streams.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamAccessDataResponse(
    @Json(name = "streams")
    val streams: List<StreamResponse>,
)
