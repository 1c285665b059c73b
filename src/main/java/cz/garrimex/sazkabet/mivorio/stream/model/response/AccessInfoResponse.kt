/*
 * Carries the stream access reply: a required contentUrl, plus an accessToken and a key that may
 * each be null.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessInfoResponse(
    @Json(name = "contentUrl")
    val contentUrl: String,
    @Json(name = "accessToken")
    val accessToken: String?,
    @Json(name = "key")
    val key: String?,
)
