/*
 * Builds the intro screen state by combining four flows: the loaded config, the last load error,
 * the OTP delegate's loading flag and the checkbox flag. The popAfterLogoutDelegate and
 * requestOtpHandler constructor arguments provide the pop-after-logout and OTP-request members
 * through delegation. The init block gives both delegates viewModelScope before it loads the
 * config and logs the screen view. onContinueClick logs an event and then requests an OTP through
 * the delegated requestOtp.
 */
package cz.garrimex.sazkabet.user.panicbutton.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.CustomEvent
import app.analytics3.PanicButtonEvent
import app.lockout.Intro
import app.panic.PanicButton
import app.panicbutton3.PopAfterLogoutDelegate
import app.panicbutton2.RequestOtpDelegate
import app.tracking3.ScreenTracker
import coroutines.safeLaunch
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import flow.stateInWhileSubscribed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

internal class ExclusionIntroViewModel(
    private val panicButton: PanicButton,
    private val tracker: ScreenTracker,
    private val popAfterLogoutDelegate: PopAfterLogoutDelegate,
    private val requestOtpHandler: RequestOtpDelegate,
) : ViewModel(), PopAfterLogoutDelegate by popAfterLogoutDelegate,
    RequestOtpDelegate by requestOtpHandler  {

    private val screenConfig = MutableStateFlow<Intro?>(null)
    private val error = MutableStateFlow<Throwable?>(null)
    /**
     * Holds the checkbox state that reaches the UI as exclusionConfirmed, and it starts unchecked.
     */
    private val expanded = MutableStateFlow(false)

    /**
     * The state starts as Progress. After that, each emission from any of the four flows produces
     * a new state.
     */
    val state = stateInWhileSubscribed(
        combine(
            screenConfig,
            error,
            requestOtpHandler.loading,
            expanded
        ) {
            config,
            failure,
            loading,
            expandedFlag,
            ->
            when {
                // An error takes priority over content. If a retry fails after an earlier success,
                // the old config is still set, but the Error screen is shown.
                failure != null -> {
                    IntroState.Error(failure)
                }
                config != null -> {
                    IntroState.Content(
                        exclusionConfirmed = expandedFlag,
                        intro = config,
                        requestOtpInProgress = loading
                    )
                }
                else -> {
                    IntroState.Progress
                }
            }
        },
        initialValue = IntroState.Progress
    )

    init {
        // The delegates are attached to viewModelScope here, before requestOtp can be reached from
        // onContinueClick.
        initPopAfterLogout(viewModelScope)
        attachScope(viewModelScope)
        fetchScreenConfig()
        trackIntro()
    }

    private fun trackIntro() {
        viewModelScope.safeLaunch(
            execute = {
                tracker.trackScreen(
                    null,
                    event = CustomEvent("popup", "game.block")
                )
            },
        )
    }

    private fun trackNavigateToOtp() {
        viewModelScope.safeLaunch(
            execute = {
                tracker.trackScreen(
                    null,
                    event = PanicButtonEvent(
                        "blockGame",
                        properties = mapOf("1" to "widget", "2" to "2days")
                    )
                )
            },
        )
    }

    fun fetchScreenConfig() {
        viewModelScope.safeLaunch(
            execute = {
                screenConfig.emit(panicButton.getExclusionIntro())
                error.emit(null)
            },
            `catch` = {
                error.emit(it)
            },
        )
    }

    fun toggleExpanded() {
        // Each call flips the flag, and combine emits a Content copy with the opposite
        // exclusionConfirmed.
        expanded.value = !expanded.value
    }

    fun onContinueClick() {
        // Tracking runs in its own launched coroutine, so requestOtp is called straight away
        // without waiting for it.
        trackNavigateToOtp()
        requestOtp(payload = OtpPayload.Default)
    }
}
