/*
 * Holds one required flag that is read from and written to the JSON key participates.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerParticipatesResponse(
    @Json(name = "participates") val participates: Boolean
)
