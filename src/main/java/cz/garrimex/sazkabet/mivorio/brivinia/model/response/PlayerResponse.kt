/*
 * Carries the player block of the payload, whose only required value is a zoned timestamp.
 */
package cz.garrimex.sazkabet.mivorio.brivinia.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PlayerResponse(
    @Json(name = "timestamp")
    val timestamp: ZonedDateTime,
)
