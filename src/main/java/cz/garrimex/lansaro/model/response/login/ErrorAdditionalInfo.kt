/*
 * Decodes optional login error details from capitalized JSON keys; every field is nullable, and a
 * constant names the one-time-password case.
 */
package cz.garrimex.lansaro.model.response.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorAdditionalInfo(
    @SerialName("MissingData") val missingData: String?,
    @SerialName("OneTimePasswordMessageProvider") val otpMessageProvider: String?,
    @SerialName("PhoneNumber") val phoneNumber: String?,
) {
    companion object {
        /**
         * As a compile-time constant, it can be used in when branches.
         */
        const val LOGIN_REQUIRES_OTP = "OneTimePassword"
    }
}
