/*
 * Holds a media provider's id, name and type as read from JSON; all three are required and fixed
 * once built.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.betting3.MediaProviderType

@JsonClass(generateAdapter = true)
data class MediaProvider(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "mediaType")
    val mediaType: MediaProviderType,
)
