package otp

import common.ButtonBaseCheck
import common.CommonStrings
import app.snackbar.showSnackbarRes
import androidx.fragment.app.q_2
import app.user3.UserStrings
import cz.garrimex.sazkabet.core.view.OtpEntryView
import lansaro.model.ErrorCode
import ui.event.observeEvent

fun q_2.bindOtpEntry(
    otpEntryView: OtpEntryView,
    optDelegate: OtpEntryDelegate,
) {
    observeEvent(optDelegate.errorEvents) { code ->
        val messageRes = when (code) {
            ErrorCode.INCORRECT_OTP -> UserStrings.otp_incorrect
            ErrorCode.EXPIRED_OTP -> UserStrings.otp_expired
            ErrorCode.PASSWORD_RESET_SAME_AS_PREVIOUS -> UserStrings.password_reset_same_as_previous
            else -> null
        }
        messageRes?.let { res ->
            O6.b_2(requireContext(), ButtonBaseCheck.dialog_theme)
                .x(getString(res))
                .setPositiveButton(UserStrings.dialog_confirm, null)
                .o()
        }
    }
    // Non-login failures from a resend are shown as a snackbar, not a dialog.
    observeEvent(optDelegate.genericErrors) {
        showSnackbarRes(CommonStrings.error_general).c0()
    }
    // Each resend attempt empties the view before the new code arrives.
    observeEvent(optDelegate.resendSuccess) {
        otpEntryView.clearOtp()
    }
}
