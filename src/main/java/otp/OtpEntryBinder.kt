/*
 * Connects a fragment to an OTP delegate's one-shot events. Known OTP error codes open a
 * confirmation dialog, other failures from the resend call show a general error snackbar, and a
 * successful resend clears the code typed into the view.
 */
package otp

import common.ButtonBaseCheck
import common.CommonStrings
import app.snackbar.showSnackbarRes
import androidx.fragment.app.Fragment
import app.user3.UserStrings
import cz.garrimex.sazkabet.core.view.OtpEntryView
import lansaro.model.ErrorCode
import ui.event.observeEvent

fun Fragment.bindOtpEntry(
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
        // Any other code maps to null and shows nothing. This includes the GENERAL_ERROR that
        // postError sends for exceptions that are not login errors.
        messageRes?.let { res ->
            com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), ButtonBaseCheck.dialog_theme)
                .setMessage(getString(res))
                .setPositiveButton(UserStrings.dialog_confirm, null)
                .show()
        }
    }
    observeEvent(optDelegate.genericErrors) {
        showSnackbarRes(CommonStrings.error_general).show()
    }
    observeEvent(optDelegate.resendSuccess) {
        otpEntryView.clearOtp()
    }
}
