package app.panicbutton2

import androidx.lifecycle.F_2
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import ui.event.Event

interface RequestOtpDelegate {
    /**
     * Must be called before requestOtp, which launches its work in this scope.
     */
    fun attachScope(coroutineScope: CoroutineScope)

    val loading: MutableStateFlow<Boolean>

    val otpRequiredEvent: F_2<Event<OtpPayload>>
    val excludedEvent: F_2<Event<Unit>>
    val unknownEvent: F_2<Event<Unit>>

    fun requestOtp(payload: OtpPayload)
}
