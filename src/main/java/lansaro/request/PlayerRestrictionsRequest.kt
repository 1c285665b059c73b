package lansaro.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of player/getplayerrestrictions.
 */
@Serializable
data class PlayerRestrictionsRequest(
    @SerialName("PlayerId") val playerId: String,
    @SerialName("SessionToken") val sessionToken: String,
)
