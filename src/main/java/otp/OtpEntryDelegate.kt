/*
 * Declares the OTP entry state and events that a screen observes, along with the actions it calls.
 * The implementation launches its work in the scope passed to attachScope, so that call must come
 * before resendOtp.
 */
package otp

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import lansaro.model.ErrorCode
import ui.event.Event

interface OtpEntryDelegate {
    fun attachScope(coroutineScope: CoroutineScope)
    val resendSuccess: LiveData<Event<Unit>>
    val errorEvents: LiveData<Event<ErrorCode>>
    val genericErrors: LiveData<Event<Unit>>
    val secondsLeft: LiveData<Int>
    val otpInput: StateFlow<String>
    val resendEnabled: LiveData<Boolean>

    fun setOtpEntry(otpEntry: String)
    fun isOtpError(throwable: Throwable): Boolean
    fun postError(throwable: Throwable)
    fun resendOtp(email: String, password: String)
    fun consumeGenericError()
}
