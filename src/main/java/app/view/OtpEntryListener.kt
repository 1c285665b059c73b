package app.view

/**
 * Receives the entered OTP as a String.
 */
interface OtpEntryListener {
    fun onOtpEntered(otpEntry: String)
}
