/*
 * One stream entry, carrying the required accessInfo object that holds contentUrl.
 */
package cz.garrimex.sazkabet.sgd.stream.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StreamResponse(
    @Json(name = "accessInfo")
    val accessInfo: AccessInfoResponse,
)
