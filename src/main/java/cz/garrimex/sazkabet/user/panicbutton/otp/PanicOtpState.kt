/*
 * Describes the OTP screen as in progress, failed with a throwable, or showing content.
 */
package cz.garrimex.sazkabet.user.panicbutton.otp

import app.lockout.Otp

sealed interface PanicOtpState {
    data class Content(
        val otp: Otp,
        val countdown: Int?,
        val enteredValue: String,
        val loadingOverlayVisible: Boolean,
    ) : PanicOtpState {
        /**
         * True only when exactly six characters have been typed.
         */
        val complete: Boolean = enteredValue.length == 6
    }

    data object Progress : PanicOtpState
    data class Error(val throwable: Throwable) : PanicOtpState
}
