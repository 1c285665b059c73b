/*
 * Holds the single required contentUrl string read from an accessInfo JSON object.
 */
package cz.garrimex.sazkabet.sgd.stream.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AccessInfoResponse(
    @Json(name = "contentUrl")
    val contentUrl: String,
)
