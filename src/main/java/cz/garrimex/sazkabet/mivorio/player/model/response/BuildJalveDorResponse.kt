/*
 * Wraps the response payload, which sits under the required JSON key data.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorResponse(
    @Json(name = "data") val data: BuildJalveDorResponseData
)
