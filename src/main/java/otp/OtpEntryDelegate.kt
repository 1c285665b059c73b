package otp

import androidx.lifecycle.F_2
import jm.S_2
import kotlinx.coroutines.CoroutineScope
import lansaro.model.ErrorCode
import ui.event.Event

/**
 * Shared OTP entry state and events. attachScope must be called before resendOtp, because resend
 * work launches in that scope.
 */
interface OtpEntryDelegate {
    fun attachScope(coroutineScope: CoroutineScope)
    val resendSuccess: F_2<Event<Unit>>
    val errorEvents: F_2<Event<ErrorCode>>
    val genericErrors: F_2<Event<Unit>>
    val secondsLeft: F_2<Int>
    val otpInput: S_2<String>
    val resendEnabled: F_2<Boolean>

    fun setOtpEntry(otpEntry: String)
    fun isOtpError(throwable: Throwable): Boolean
    fun postError(throwable: Throwable)
    fun resendOtp(email: String, password: String)
    fun consumeGenericError()
}
