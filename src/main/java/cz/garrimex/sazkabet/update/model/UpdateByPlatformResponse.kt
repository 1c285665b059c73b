/*
 * Moshi model for the top-level JSON whose "android" key holds the update settings.
 */
package cz.garrimex.sazkabet.update.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateByPlatformResponse(
    @Json(name = "android") val updateResponse: UpdateResponse,
)
