/*
 * Drives the panic button by exposing visibility and click events through LiveData.
 * initPanicButtonHandler keeps panicState in step with the login state and a one-time feature flag
 * check. onPanicButtonClicked emits a UI event and logs the click in a separate coroutine.
 */
package app.panicbutton

import androidx.lifecycle.MutableLiveData
import app.analytics3.PanicButtonEvent
import app.panic.PanicButton
import app.tracking3.ScreenTracker
import app.user3.UserRepository
import coroutines.safeLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import ui.event.Event
import ui.event.postUnitEvent

class PanicButtonControllerImpl(
    private val userRepository: UserRepository,
    private val panicButton: PanicButton,
    private val manualTracker: ScreenTracker
) : PanicButtonController {
    
    /**
     * Starts at false, so observers see a hidden button until the first combined value arrives.
     */
    override val panicState: MutableLiveData<Boolean> = MutableLiveData(false)
    override val panicEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    
    override fun onPanicButtonClicked(scope: CoroutineScope) {
        // The event is posted before the tracking coroutine is launched, so the UI reacts without
        // waiting for tracking.
        panicEvents.postUnitEvent()
        scope.safeLaunch({
            manualTracker.trackScreen(
                null,
                PanicButtonEvent(
                    action = "open",
                    properties = mapOf("1" to "footer")
                )
            )
        })
    }
    
    override fun initPanicButtonHandler(scope: CoroutineScope) {
        // combine emits only after both flows emit; the flag is read once, and later login changes
        // reuse it (logged in, flag false → false).
        scope.safeLaunch({
            // Shown only while the user is logged in and the feature is enabled
            userRepository.observeIsUserLoggedIn()
                .combine(
                    flow { emit(panicButton.isFeatureEnabled()) }
                ) { isLoggedIn, isFeatureEnabled ->
                    isLoggedIn && isFeatureEnabled
                }
                .collect {
                    // postValue is used because it accepts updates from any thread.
                    panicState.postValue(it)
                }
        })
    }
}
