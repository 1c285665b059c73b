/*
 * Backs the permanent exclusion screen by loading its configuration from PanicButton and merging
 * it with the delegated loading flow, a checkbox flag and the last load error into one screen
 * state. Each user action sends an analytics event first. Confirming then requests an OTP through
 * the delegate, and cancelling posts a unit event to observers of unitEvent.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentexclusion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.PanicButtonEvent
import app.lockout.PermanentExclusion
import app.panic.PanicButton
import app.panicbutton2.RequestOtpDelegate
import app.panicbutton3.PopAfterLogoutDelegate
import app.tracking3.ScreenTracker
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import flow.stateInWhileSubscribed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent

class PermanentExclusionViewModel(
    private val panicButton: PanicButton,
    private val popAfterLogoutDelegate: PopAfterLogoutDelegate,
    private val requestOtpDelegate: RequestOtpDelegate,
    private val tracker: ScreenTracker,
) : ViewModel(), RequestOtpDelegate by requestOtpDelegate,
    PopAfterLogoutDelegate by popAfterLogoutDelegate {

    /**
     * Stays null until a load succeeds, so the state remains Idle while the first load runs or
     * after it fails.
     */
    private val permanentExclusionFlow = MutableStateFlow<PermanentExclusion?>(null)

    private val isCheckedFlow = MutableStateFlow(false)

    private val errorFlow = MutableStateFlow<Throwable?>(null)

    val state = stateInWhileSubscribed(
        combine(
            permanentExclusionFlow,
            loading,
            isCheckedFlow,
            errorFlow
        ) { exclusion, loading, checked, throwable ->
            when {
                // An error wins over content, so a failed reload shows Error even when an
                // exclusion was already loaded.
                throwable != null -> PermanentExclusionState.Error(throwable)
                // The checked and loading flags reach the screen only once an exclusion exists.
                exclusion != null -> PermanentExclusionState.Content(exclusion, checked, loading)
                else -> PermanentExclusionState.Idle
            }
        },
        PermanentExclusionState.Idle
    )

    private val unitEventSource = MutableLiveData<Event<Unit>>()
    val unitEvent = unitEventSource.asLiveData()

    init {
        attachScope(viewModelScope)
        initPopAfterLogout(viewModelScope)
        fetchScreenConfig()
        trackScreenViewEvent()
    }

    private fun trackCancelEvent() {
        viewModelScope.safeLaunch(execute = { tracker.trackScreen(null, PanicButtonEvent(action = "abandon", properties = mapOf("1" to "widget.block.forever"))) })
    }

    private fun trackPermanentExclusionEvent() {
        viewModelScope.safeLaunch(execute = { tracker.trackScreen(null, PanicButtonEvent(action = "blockGame", properties = mapOf("1" to "widget.block.forever", "2" to "forever"))) })
    }

    private fun trackScreenViewEvent() {
        viewModelScope.safeLaunch(execute = { tracker.trackScreen(null, PanicButtonEvent(action = "popup", label = "game.block.forever")) })
    }

    /**
     * This method is public, so it can be called again to retry. Clearing the error before
     * publishing the exclusion lets a successful retry move from Error through Idle to Content.
     */
    fun fetchScreenConfig() {
        viewModelScope.safeLaunch(
            `catch` = {
                errorFlow.emit(it)
            },
            execute = {
                val exclusion = panicButton.getPermanentExclusion()
                errorFlow.emit(null)
                permanentExclusionFlow.emit(exclusion)
            }
        )
    }

    fun toggleCheckbox() {
        // Only local state is flipped here; nothing is sent until the user confirms.
        isCheckedFlow.value = isCheckedFlow.value.not()
    }

    fun onCancel() {
        trackCancelEvent()
        unitEventSource.postUnitEvent()
    }

    fun onConfirm() {
        trackPermanentExclusionEvent()
        // The event is tracked before the OTP request, whatever the checkbox value.
        requestOtp(OtpPayload.Permanent)
    }
}
