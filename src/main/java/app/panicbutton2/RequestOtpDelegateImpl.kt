/*
 * Implements the one-time code request. requestOtp launches in the attached scope and raises
 * loading. It then reads the user's player id and token and asks the panic button for a code with
 * the payload's duration. Finally it posts one event for the ExclusionCheckResult and lowers
 * loading.
 */
package app.panicbutton2

import androidx.lifecycle.MutableLiveData
import app.panic.PanicButton
import app.elroro.ExclusionCheckResult
import app.user3.UserRepository
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import cz.garrimex.sazkabet.user.panicbutton.otp.toDurationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import ui.event.Event
import ui.event.postUnitEvent

class RequestOtpDelegateImpl(
    val panicButton: PanicButton,
    val userRepository: UserRepository
): RequestOtpDelegate {

    /**
     * Set only by attachScope, so calling requestOtp first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope

    override fun attachScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    override val loading = MutableStateFlow(false)

    override val otpRequiredEvent = MutableLiveData<Event<OtpPayload>>()
    override val excludedEvent = MutableLiveData<Event<Unit>>()
    override val unknownEvent = MutableLiveData<Event<Unit>>()

    override fun requestOtp(payload: OtpPayload) {
        coroutineScope.safeLaunch(
            {
                loading.emit(true)

                val user = userRepository.getUser()
                // A missing player id or token is passed on as an empty string, and the request
                // still goes ahead.
                val playerId = user.playerId.orEmpty()
                val token = user.token.orEmpty()
                val duration = payload.toDurationType()
                val result = panicButton.requestOtp(playerId, token, duration)
                when (result) {
                    // The payload is echoed back so the observer can continue to code entry with
                    // the same duration.
                    ExclusionCheckResult.OTP_REQUIRED -> otpRequiredEvent.postValue(Event(payload))
                    ExclusionCheckResult.EXCLUDED -> excludedEvent.postUnitEvent()
                    ExclusionCheckResult.UNKNOWN -> unknownEvent.postUnitEvent()
                }

                loading.emit(false)
            },
            {
                // This block sets value directly instead of emitting, and it reports the same
                // outcome as an UNKNOWN result.
                loading.value = false
                unknownEvent.postValue(Event(Unit))
            }
        )
    }
}
