/*
 * Wraps the list of stream launcher entries; the list is required but may be empty.
 */
package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchInfoResponse(
    @Json(name = "streamLauncher")
    val streamLauncher: List<StreamLauncherResponse>,
)
