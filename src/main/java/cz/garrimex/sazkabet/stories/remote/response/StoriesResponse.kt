/*
 * Wraps the slide list that the stories JSON carries under its required slides key.
 */
package cz.garrimex.sazkabet.stories.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoriesResponse(
    @Json(name = "slides") val slides: List<SlideResponse>,
)
