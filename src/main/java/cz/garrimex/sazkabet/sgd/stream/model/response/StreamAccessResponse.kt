/*
 * Top-level stream-access reply: a required list of data entries.
 */
package cz.garrimex.sazkabet.sgd.stream.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StreamAccessResponse(
    @Json(name = "data")
    val data: List<StreamAccessDataResponse>,
)
