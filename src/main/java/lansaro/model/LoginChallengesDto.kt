/*
 * Serializable challenge answers: otpCode goes on the wire as "oneTimePassword" and
 * trustedDeviceToken as "TrustedDeviceToken", each null by default.
 */
package lansaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.lansaro.model.LoginChallengesDto")
data class LoginChallengesDto(
    @SerialName("oneTimePassword")
    private val otpCode: String? = null,
    private val newPassword: String? = null,
    @SerialName("TrustedDeviceToken")
    private val trustedDeviceToken: String? = null
)
