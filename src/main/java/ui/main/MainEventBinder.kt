/*
 * Connects the main view model's event streams to UI reactions. Deposit and login events navigate
 * to fixed destinations, error events show a toast or a snackbar, and message events open a
 * widget. Balance-visibility updates refresh the menu. Every handler is registered through the
 * activity's observe helpers, so bindEvents runs after the activity, navigation controller and
 * view model have been supplied.
 */
package ui.main

import android.widget.Toast
import androidx.navigation.NavController
import app.betting.errors.ErrorMessageMapper
import app.snackbar.SnackbarHost
import app.snackbar.showSnackbarInHost
import app.user3.LeagueMenuIds
import app.user3.StringRes
import core.ToolbarIds
import cz.garrimex.sazkabet.main.MainActivityViewModel
import navigation.navigateTo
import velderio.menu.updateMenuVisibility
import lansaro.model.ErrorCode
import ui.base.BaseBindingActivity
import widgets.open

class MainEventBinder(
    private val activity: BaseBindingActivity<*, *>,
    private val snackbarContainerProvider: SnackbarHost,
    private val viewModel: MainActivityViewModel,
    private val navController: NavController
) {
    fun bindEvents() {
        // The emitted value is ignored, so any emission navigates to the deposit screen.
        activity.observe(viewModel.depositEventsFlow) {
            navController.navigateTo(ToolbarIds.depositFragment)
        }

        activity.observe(viewModel.loginEventsFlow) {
            navController.navigateTo(LeagueMenuIds.usernamePasswordLoginFragment)
        }

        // Only the daily login limit code has its own message, and every other error code falls
        // back to the generic login error text.
        activity.observeEvent(viewModel.errorEventsFlow) {
            Toast.makeText(
                activity,
                when (it.errorCode) {
                    ErrorCode.DAILY_LOGIN_LIMIT -> StringRes.dailyLoginLimit
                    else -> StringRes.loginError
                },
                Toast.LENGTH_SHORT
            ).show()
        }

        activity.observeEvent(viewModel.messageEventsFlow) { widget ->
            navController.open(widget)
        }

        activity.observeEvent(viewModel.getErrors()) {
            showSnackbarError(it)
        }

        // Uses a method reference, so only true values act and false emissions do nothing.
        activity.observeEvent(viewModel.balanceVisibilityFlow, observeFun = ::onUserLoginUpdated)
    }

    private fun showSnackbarError(error: Throwable) {
        // A new ErrorMessageMapper turns the throwable into text on each error, and the snackbar
        // is shown at once.
        snackbarContainerProvider.showSnackbarInHost(ErrorMessageMapper(activity).getErrorMessage(error), 0).show()
    }

    private fun onUserLoginUpdated(isVisible: Boolean) {
        if (isVisible) {
            navController.updateMenuVisibility()
        }
    }
}
