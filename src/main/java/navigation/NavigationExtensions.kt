package navigation

import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import app.navigation3.isDestinationNull
import app.navigation3.popBackStackOrFail

/**
 * directionId may name an action of the current destination or a destination of the graph.
 */
fun NavController.navigateTo(@IdRes directionId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    navigate(directionId, args, navOptions)
}

fun NavController.navigateTo(directions: NavDirections, navOptions: NavOptions? = null) {
    navigate(directions, navOptions)
}

fun NavController.navigateTo(uri: Uri, navOptions: NavOptions? = null) {
    navigate(uri, navOptions)
}

// Pops the top entry; a pop that leaves nothing opens the graph's start instead.
fun NavController.navigateBack() {
    popBackStackOrFail()
}

/**
 * Does nothing while the controller has no current destination.
 */
fun NavController.navigateUpSafe() {
    if (!isDestinationNull()) {
        navigateUp()
    }
}

/**
 * Compares with the start destination the graph finally opens, which may sit inside a nested graph.
 */
fun NavController.isOnStartDestination(): Boolean {
    return currentDestination?.id == graph.findStartDestination().id
}
