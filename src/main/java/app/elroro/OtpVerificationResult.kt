/*
 * Lists the outcomes of checking a one-time password, with an unknown fallback.
 */
package app.elroro

enum class OtpVerificationResult {
    OK,
    WRONG_OTP,
    EXPIRED_OTP,
    OTP_LIMIT_REACHED,
    UNKNOWN
}
