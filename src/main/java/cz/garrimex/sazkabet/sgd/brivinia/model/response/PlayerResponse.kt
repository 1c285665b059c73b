/*
 * Holds the player object's required timestamp as a ZonedDateTime.
 */
package cz.garrimex.sazkabet.sgd.brivinia.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PlayerResponse(
    @Json(name = "timestamp") val timestamp: ZonedDateTime
)
