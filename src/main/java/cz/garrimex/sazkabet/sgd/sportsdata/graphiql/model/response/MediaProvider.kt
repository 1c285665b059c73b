/*
 * Holds a media provider's id, name and media type as read from JSON; all three are required and
 * non-null.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.MediaProviderType as MediaType

@JsonClass(generateAdapter = true)
data class MediaProvider(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "mediaType") val mediaType: MediaType
)
