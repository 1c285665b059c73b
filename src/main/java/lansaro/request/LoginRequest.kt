package lansaro.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lansaro.model.GameVerticalType
import lansaro.model.LoginChallengesDto

/**
 * Body of player/login; the PIN unlock sends only the game verticals.
 */
@Serializable
data class LoginRequest(
    @SerialName("GameVerticalTypes") val gameVerticalTypes: List<GameVerticalType>,
    @SerialName("UserName") val username: String? = null,
    @SerialName("Password") val password: String? = null,
    @SerialName("Challenges") val challenges: LoginChallengesDto? = null,
)
