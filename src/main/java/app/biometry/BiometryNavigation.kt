/*
 * Connects a BiometryAuthenticator's events to an activity. Denied, reset and registration events
 * each navigate the given NavController, and error events show a snackbar. bindEvents registers
 * four observers through the activity's observeEvent and does not observe the login success or
 * failure events.
 */
package app.biometry

import androidx.navigation.NavController
import app.betting.errors.ErrorMessageMapper
import navigation.navigateTo
import app.snackbar.SnackbarHost
import app.snackbar.showSnackbarInHost
import app.user3.LeagueMenuIds
import cz.garrimex.sazkabet.user.registration.RegistrationFragmentArgs
import cz.garrimex.sazkabet.user.registration.RegistrationPayload
import geolocation.GeolocationDestinations
import ui.base.BaseBindingActivity

fun bindEvents(
    activity: BaseBindingActivity<*, *>,
    snackbarContainerProvider: SnackbarHost,
    navController: NavController,
    biometryAuthenticator: BiometryAuthenticator
) {
    activity.observeEvent(biometryAuthenticator.deniedEvents) {
        navigateAfterDenied(navController, it)
    }
    activity.observeEvent(biometryAuthenticator.resetEvents
    ) {
        navigateAfterReset(navController, it)
    }
    activity.observeEvent(biometryAuthenticator.registrationEvents
    ) {
        navigateToRegistration(navController, it)
    }
    activity.observeEvent(biometryAuthenticator.errorEvents
    ) {
        showError(activity, snackbarContainerProvider, it)
    }
}

private fun navigateAfterDenied(
    navController: NavController,
    unit: Unit
) {
    // A location denial opens the geolocation permission destination; the Unit payload carries
    // nothing and is ignored.
    navController.navigate(GeolocationDestinations.PERMISSION)
}

private fun navigateAfterReset(
    navController: NavController,
    unit: Unit
) {
    // After the PriveVik session has been reset, the user is sent to the login destination to sign
    // in again.
    navController.navigate(LeagueMenuIds.LOGIN)
}

private fun navigateToRegistration(
    navController: NavController,
    payload: RegistrationPayload
) {
    navController.navigateTo(
        LeagueMenuIds.REGISTRATION,
        args = payload.let {
            // The player id and session token taken from the RegistrationException reach the
            // registration screen as fragment arguments.
            RegistrationFragmentArgs(it.playerId, it.sessionToken).toBundle()
        }
    )
}

/**
 * A new ErrorMessageMapper is built from the activity for each error event.
 */
private fun showError(
    activity: BaseBindingActivity<*, *>,
    snackbarContainerProvider: SnackbarHost,
    error: Throwable
) {
    // The text comes from ErrorMessageMapper for this throwable and is shown in the given host.
    snackbarContainerProvider.showSnackbarInHost(
        ErrorMessageMapper(activity).getErrorMessage(error),
        0
    ).show()
}
