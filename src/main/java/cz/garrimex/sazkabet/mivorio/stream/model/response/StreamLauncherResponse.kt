/*
 * Maps the JSON key launcherURL to launcherUrl, held as a non-null string.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamLauncherResponse(
    @Json(name = "launcherURL")
    val launcherUrl: String,
)
