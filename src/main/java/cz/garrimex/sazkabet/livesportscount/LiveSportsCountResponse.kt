/*
 * Wraps the list of code-and-count entries found under the JSON key sports.
 */
package cz.garrimex.sazkabet.livesportscount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveSportsCountResponse(
    @Json(name = "sports") val sports: List<CodeWithCountResponse>
)
