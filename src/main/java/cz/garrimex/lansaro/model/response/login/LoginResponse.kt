package cz.garrimex.lansaro.model.response.login

import cz.garrimex.lansaro.model.response.ErrorResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SSO answer to player/login and player/powerauthlogin.
 */
@Serializable
data class LoginResponse(
    @SerialName("ErrorCode") override val errorCode: Int? = null,
    @SerialName("ErrorMessage") override val errorMessage: String? = null,
    @SerialName("ErrorAdditionalInfo") override val errorAdditionalInfo: ErrorAdditionalInfo? = null,
    @SerialName("SessionToken") val sessionToken: String? = null,
    @SerialName("TrustedDeviceToken") val trustedDeviceToken: String? = null,
    @SerialName("PersonalDetails") val personalDetails: PersonalDetails? = null,
    @SerialName("RemainingAttempts") val remainingAttempts: Int? = null,
) : ErrorResponse
