/*
 * Defines a contract for requesting a one-time code. Callers attach a coroutine scope before
 * calling requestOtp, then observe loading and one-shot events for each outcome.
 */
package app.panicbutton2

import androidx.lifecycle.LiveData
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import ui.event.Event

interface RequestOtpDelegate {
    fun attachScope(coroutineScope: CoroutineScope)

    val loading: MutableStateFlow<Boolean>

    val otpRequiredEvent: LiveData<Event<OtpPayload>>
    val excludedEvent: LiveData<Event<Unit>>
    val unknownEvent: LiveData<Event<Unit>>

    fun requestOtp(payload: OtpPayload)
}
