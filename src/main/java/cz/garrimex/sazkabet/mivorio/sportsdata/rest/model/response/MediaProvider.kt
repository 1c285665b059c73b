/*
 * Holds one media provider as read from JSON, with id, name and mediaType all required and
 * non-null; toString lists all three fields.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.rest.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.betting3.MediaProviderType as MediaType

@JsonClass(generateAdapter = true)
data class MediaProvider(
  @Json(name = "id") val id : String,
  @Json(name = "name") val name : String,
  @Json(name = "mediaType") val mediaType : MediaType
){
  override fun toString(): String {
    return "MediaProvider(id=$id, name=$name, mediaType=$mediaType)"
  }
}
