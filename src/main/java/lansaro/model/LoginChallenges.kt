/*
 * Optional one-time password and new password, both null unless given.
 */
package lansaro.model

data class LoginChallenges(
    val otpCode: String? = null,
    val newPassword: String? = null
)
