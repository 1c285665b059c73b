/*
 * Forwards login outcomes from a LoginTracker to screen analytics. `observeLoginTrackingEvents`
 * subscribes the activity to both event streams. Each event launches a coroutine in the activity's
 * lifecycle scope that reports a "player" category event, with the login method's value as its
 * label.
 */
package app.auth.util

import androidx.lifecycle.lifecycleScope
import app.analytics.screen.Screen
import app.analytics3.CustomEvent
import app.analytics3.LoginMethod
import app.tracking3.ScreenTracker
import kotlinx.coroutines.launch
import analytics.TrackingEvent
import ui.base.BaseBindingActivity

fun observeLoginTrackingEvents(
    loginTracker: LoginTracker,
    activity: BaseBindingActivity<*, *>,
    screenDataProvider: Screen,
    manualTracker: ScreenTracker
) {
    activity.observeEvent(loginTracker.loginSuccessEvents) { loginMethod ->
        onLoginSuccess(activity, manualTracker, screenDataProvider, loginMethod)
    }
    activity.observeEvent(loginTracker.loginFailureEvents) { loginMethod ->
        onLoginFailure(activity, manualTracker, screenDataProvider, loginMethod)
    }
}

private fun onLoginSuccess(
    activity: BaseBindingActivity<*, *>,
    manualTracker: ScreenTracker,
    screenDataProvider: Screen,
    loginMethod: LoginMethod
) {
    activity.lifecycleScope.launch {
        // Success is reported with action "login" and an explicit LOGIN_SUCCESS event kind.
        manualTracker.trackScreen(
            screenDataProvider,
            CustomEvent(
                category = "player",
                action = "login",
                label = loginMethod.value,
                eventKind = TrackingEvent.LOGIN_SUCCESS
            )
        )
    }
}

private fun onLoginFailure(
    activity: BaseBindingActivity<*, *>,
    manualTracker: ScreenTracker,
    screenDataProvider: Screen,
    loginMethod: LoginMethod
) {
    // If the activity's lifecycle is destroyed before tracking finishes, this coroutine is
    // cancelled.
    activity.lifecycleScope.launch {
        manualTracker.trackScreen(
            screenDataProvider,
            CustomEvent("player", "loginFailed", loginMethod.value)
        )
    }
}
