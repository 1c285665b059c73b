package app.navigation3

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import timber.log.Timber

/**
 * Returns false without navigating when uri is null or graph.hasDeepLink rejects it. Only a passing check
 * reaches navigate.
 */
fun NavController.navigateSafely(
    uri: Uri?,
    navOptions: NavOptions? = null,
): Boolean {
    return if (uri?.let { graph.hasDeepLink(it) } == true) {
        navigate(uri, navOptions)
        true
    } else false
}

fun NavController.isDestinationNull(): Boolean {
    return currentDestination == null
}

// Keeps popping for as long as the back stack still yields to the destination.
fun NavController.popBackStackTo(destinationId: Int, inclusive: Boolean) {
    while (popBackStack(destinationId, inclusive)) {}
}

/**
 * Only IllegalArgumentException is caught and logged. Other exceptions still propagate to the
 * caller.
 */
fun NavController.navigateToIdSafely(destinationId: Int) {
    try {
        navigate(destinationId)
    } catch (e: IllegalArgumentException) {
        Timber.e(e.localizedMessage)
    }
}

fun NavController.navigateToIdWithArgsSafely(destinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    try {
        navigate(destinationId, args, navOptions)
    } catch (e: IllegalArgumentException) {
        Timber.e(e.localizedMessage)
    }
}

fun NavController.navigateToDirectionsSafely(directions: NavDirections, navOptions: NavOptions? = null) {
    try {
        navigate(directions, navOptions)
    } catch (e: IllegalArgumentException) {
        Timber.e(e.localizedMessage)
    }
}

fun NavController.popBackStackOrFail() {
    // If the pop fails, this navigates to graph.startDestinationId instead. A failure there is only logged.
    if (!popBackStack()) {
        Timber.e("popBackStack failed to pop!")
        navigateToIdSafely(graph.startDestinationId)
    }
}
