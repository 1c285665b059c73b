/*
 * Publishes whether a login icon should be visible each time the navigation destination changes.
 * It emits false for the five listed destinations and true for every other one, on the flow held
 * by the injected provider.
 */
package app.navigation2

import app.main.MainViewIds
import android.os.Bundle
import app.user3.LeagueMenuIds
import di2.LoginIconVisibleFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class LoginIconVisibilityChangeListener(
    private val loginIconVisibleFlowProvider: LoginIconVisibleFlowProvider,
    private val scope: CoroutineScope
) : NavController.OnDestinationChangedListener {

    private val loginIconDestinationIds = setOf(
        LeagueMenuIds.DETAIL,
        LeagueMenuIds.BETTING,
        LeagueMenuIds.BETTING_EPF,
        LeagueMenuIds.AVIATOR,
        MainViewIds.HOME,
    )

    override fun onDestinationChanged(
        controller: NavController, destination: NavDestination, arguments: Bundle?
    ) {
        val shouldShowLoginIcon = !loginIconDestinationIds.contains(destination.id)

        // emit is a suspending call, so it runs in a coroutine launched on the supplied scope
        // instead of directly inside this callback.
        scope.launch {
            loginIconVisibleFlowProvider.loginIconVisibleFlow.emit(shouldShowLoginIcon)
        }
    }
}
