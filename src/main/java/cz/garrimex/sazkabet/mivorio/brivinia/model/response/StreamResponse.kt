/*
 * Describes one stream entry: when it expires, a provider string and a nested value object, all
 * three required and non-null.
 */
package cz.garrimex.sazkabet.mivorio.brivinia.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class StreamResponse(
    @Json(name = "expirationDate")
    val expirationDate: ZonedDateTime,
    @Json(name = "provider")
    val provider: String,
    @Json(name = "value")
    val value: ValueResponse,
)
