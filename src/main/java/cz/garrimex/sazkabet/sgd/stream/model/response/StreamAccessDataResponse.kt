/*
 * Wraps the streams array of one data entry in a stream-access response.
 */
package cz.garrimex.sazkabet.sgd.stream.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StreamAccessDataResponse(
    @Json(name = "streams")
    val streams: List<StreamResponse>,
)
