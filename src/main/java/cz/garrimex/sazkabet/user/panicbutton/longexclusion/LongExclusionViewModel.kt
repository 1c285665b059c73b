/*
 * Loads exclusion options from PanicButton, publishes them as one LongExclusionState, and turns
 * user actions into analytics, navigation events and an OTP request. Four flows feed the state:
 * the loaded options, the OTP loading flag, the selected period text and the last load error. The
 * navigation payload decides which option set loads and what back does. A selection is kept as
 * text and matched against the loaded periods on submit.
 */
package cz.garrimex.sazkabet.user.panicbutton.longexclusion

import app.analytics3.PanicButtonEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import flow.stateInWhileSubscribed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.lockout.ExclusionPeriod
import app.lockout.LongExclusion
import app.panicbutton3.PopAfterLogoutDelegate
import app.panicbutton2.RequestOtpDelegate
import app.panic.PanicButton
import app.tracking3.ScreenTracker

class LongExclusionViewModel(
    private val panicButton: PanicButton,
    private val tracker: ScreenTracker,
    popAfterLogoutDelegate: PopAfterLogoutDelegate,
    requestOtpDelegate: RequestOtpDelegate,
    savedStateHandle: SavedStateHandle
) : ViewModel(), PopAfterLogoutDelegate by popAfterLogoutDelegate, RequestOtpDelegate by requestOtpDelegate {

    /**
     * Read once from the fragment arguments and never changed for this instance.
     */
    private val payload: LongExclusionPayload = LongExclusionFragmentArgs.fromSavedStateHandle(savedStateHandle).longExclusionPayload

    private val longExclusionState = MutableStateFlow<LongExclusion?>(null)
    private val selectedPeriod = MutableStateFlow<String?>(null)
    private val errorState = MutableStateFlow<Throwable?>(null)

    /**
     * Error outranks content, and content outranks Progress. Progress is also the initial value
     * before the combined flows emit. The OTP flag comes from the inherited loading flow.
     */
    val state = stateInWhileSubscribed(
        combine(longExclusionState, loading, selectedPeriod, errorState) { longExclusion, requestOtpInProgress, period, throwable ->
            when {
                throwable != null -> LongExclusionState.Error(throwable)
                longExclusion != null -> LongExclusionState.Content(longExclusion, requestOtpInProgress, period)
                else -> LongExclusionState.Progress
            }
        },
        LongExclusionState.Progress
    )

    private val mutablePayloadEvent = MutableLiveData<Event<LongExclusionPayload>>()
    val payloadEvent = mutablePayloadEvent.asLiveData()

    private val mutableDismissEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent = mutableDismissEvent.asLiveData()

    /**
     * Both delegates receive viewModelScope before the first load and the screen-view event are
     * launched.
     */
    init {
        initPopAfterLogout(viewModelScope)
        attachScope(viewModelScope)
        fetchScreenConfig()
        trackScreenViewEvent()
    }

    fun fetchScreenConfig() {
        viewModelScope.safeLaunch(
            execute = {
                val config =
                    if (payload != LongExclusionPayload.LESS_THAN_WEEK) panicButton.getLongExclusionOptions() else panicButton.getExclusionOptions()
                errorState.emit(null)
                longExclusionState.emit(config)
            },
            `catch` = {
                errorState.emit(it)
            }
        )
    }

    private fun trackLongerBreakClicked() {
        viewModelScope.safeLaunch(
            execute = {
                tracker.trackScreen(null, PanicButtonEvent("blockLonger", "widget.block.longer.extendBlock"))
            },
        )
    }

    private fun trackScreenViewEvent() {
        viewModelScope.safeLaunch(
            execute = {
                tracker.trackScreen(null, PanicButtonEvent("popupLonger", "game.block.longer"))
            }
        )
    }

    private fun trackSelfExclusionClicked(exclusionPeriod: ExclusionPeriod) {
        viewModelScope.safeLaunch(
            execute = {
                tracker.trackScreen(
                    screen = null,
                    event = PanicButtonEvent(
                        action = "blockGame",
                        properties = mapOf(
                            "1" to "widget.block.longer",
                            "2" to "${exclusionPeriod.duration}${exclusionPeriod.unit}".lowercase()
                        )
                    )
                )
            }
        )
    }

    /**
     * From LESS_THAN_WEEK, payloadEvent carries LESS_THAN_MONTH to its observer. From
     * LESS_THAN_MONTH, the dismiss event fires. The click is tracked in both cases.
     */
    fun handleBack() {
        trackLongerBreakClicked()
        when (payload) {
            LongExclusionPayload.LESS_THAN_WEEK -> mutablePayloadEvent.value = Event(LongExclusionPayload.LESS_THAN_MONTH)
            LongExclusionPayload.LESS_THAN_MONTH -> mutableDismissEvent.postUnitEvent()
        }
    }

    fun selectPeriod(exclusionPeriod: ExclusionPeriod) {
        selectedPeriod.value = exclusionPeriod.text
    }

    fun submitSelectedPeriod() {
        // Does nothing until options have loaded. Otherwise, the selection must equal some loaded
        // period's text, and if texts repeat, the first match is used.
        longExclusionState.value?.periods?.first { it.text == selectedPeriod.value }?.let { period ->
            trackSelfExclusionClicked(period)
            // The OTP request goes through the delegate with the period's unit and duration, not
            // its text.
            requestOtp(OtpPayload.Period(period.unit, period.duration))
        }
    }
}
