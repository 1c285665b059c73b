/*
 * Holds the top-level stream access reply: a required data list of StreamAccessDataResponse
 * entries.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamAccessResponse(
    @Json(name = "data")
    val data: List<StreamAccessDataResponse>,
)
