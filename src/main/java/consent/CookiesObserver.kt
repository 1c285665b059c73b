/*
 * Connects a BravoVelView to an activity. It renders CookiesPopupScreen into root and slides root
 * in or out as isVisible changes. It also turns the delegate's one-shot events into navigation.
 * Tracking calls from the popup are launched in the activity's lifecycleScope.
 */
package consent

import navigation.navigateTo
import navigation.navigateBack
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.analytics2.ConsentTracker
import app.compose.view.create
import app.view.slideInAndShow
import app.view.slideOutAndHide
import destinations.Destinations
import kotlinx.coroutines.launch
import ui.base.BaseBindingActivity

class CookiesObserver(
    private val consentTracker: ConsentTracker,
) {
    fun observe(
        activity: BaseBindingActivity<*, *>,
        delegate: BravoVelView,
        navController: NavController,
        root: ComposeView,
    ) {
        root.create {
            CookiesPopupScreen(
                delegate = delegate,
                onToggle = { isVisible ->
                    activity.lifecycleScope.launch {
                        // onToggle reports the new visibility: true tracks a confirm, false a
                        // cancel.
                        if (isVisible) consentTracker.trackCookieSheetConfirm()
                        else consentTracker.trackCookieSheetCancel()
                    }
                },
                onScreenClick = {
                    activity.lifecycleScope.launch { consentTracker.trackShowSettingsClicked() }
                }
            )
        }
        // Visibility changes come from show and dismiss in the delegate, posted through LiveData.
        activity.observe(delegate.isVisible) { isVisible ->
            if (isVisible) {
                root.slideInAndShow()
            } else {
                root.slideOutAndHide()
            }
        }
        // A consent error event pops the back stack, while a navigation event opens the COOKIES
        // destination.
        activity.observeEvent(delegate.consentErrorEvents) {
            navController.navigateBack()
        }
        activity.observeEvent(delegate.navigationEvents) {
            navController.navigateTo(Destinations.COOKIES)
        }
    }
}
