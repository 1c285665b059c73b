package lansaro.model

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

enum class ErrorCode(
    val code: Int
) {
    /**
     * LoginErrorException keeps GENERAL_ERROR when the response has no error code.
     */
    GENERAL_ERROR(100000),
    ACCESS_DENIED(151000),
    CLOSED_ACCOUNT(150006),
    ACCOUNT_DISABLED(150005),
    ACCOUNT_LOCKED(151001),
    WRONG_PLATFORM(151002),
    NO_SESSION(150000),
    SYSTEM_DOWN(100007),
    DAILY_LOGIN_LIMIT(150052),
    CLOSED_ACCOUNT_UNVERIFIED(150066),
    RESET_PASSWORD(150099),
    LOGIN_REQUIRES_OTP(999999),
    INCORRECT_OTP(150101),
    EXPIRED_OTP(150102),
    PASSWORD_RESET_SAME_AS_PREVIOUS(100004);

    companion object {
        fun fromCode(errorCode: Int, additionalInfo: ErrorAdditionalInfo?): ErrorCode {
            // Falls back to GENERAL_ERROR when the server sends a code with no
            // matching entry.
            return (entries.firstOrNull { it.code == errorCode } ?: GENERAL_ERROR).let {
                // A reset request that is only missing the one-time password means the login needs an OTP
                if (it == RESET_PASSWORD && additionalInfo?.missingData == "OneTimePassword") {
                    LOGIN_REQUIRES_OTP
                } else {
                    it
                }
            }
        }
    }
}
