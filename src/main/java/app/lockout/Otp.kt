/*
 * Seven display strings plus resendOtpIntervalSeconds, the only numeric field, an Int count of
 * seconds.
 */
package app.lockout

data class Otp(
    val message:String, val otpNotSentText:String, val incorrectOtpText:String,
    val expiredOtpText:String, val otpLimitReachedText:String, val resendOtpText:String,
    val resendOtpIntervalSeconds:Int, val confirmButton:String)
