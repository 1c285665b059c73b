package cz.garrimex.sazkabet.mivorio.stream.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * {
 *        "launchInfo": {
 *            "streamLauncher": [
 *                {
 *                    "launcherURL": "<launcher url>"
 *                }
 *            ]
 *        },
 * }
 */

@JsonClass(generateAdapter = true)
data class PerformStreamResponse(
    @Json(name = "launchInfo")
    val launchInfo: LaunchInfoResponse,
)
