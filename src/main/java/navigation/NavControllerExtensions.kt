package navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.navigation3.navigateToDirectionsSafely
import app.navigation3.navigateToIdSafely
import app.navigation3.navigateToIdWithArgsSafely

/**
 * Navigates by [directions]; an action the current destination lacks is logged, not thrown.
 */
fun NavController.navigateSafe(directions: NavDirections) = navigateToDirectionsSafely(directions)

/**
 * Navigates to [destinationId]; an id the graph lacks is logged, not thrown.
 */
fun NavController.navigateTo(destinationId: Int) = navigateToIdSafely(destinationId)

/**
 * Navigates to [destinationId] with [args] and [navOptions]; an id the graph lacks is logged.
 */
fun NavController.navigateSafely(destinationId: Int, args: android.os.Bundle? = null, navOptions: NavOptions? = null) =
    navigateToIdWithArgsSafely(destinationId, args, navOptions)

/**
 * Navigates to the destination whose deep link matches [uri]; returns false, without navigating,
 * when [uri] is null or the graph has no such deep link.
 */
fun NavController.navigateToDeepLink(uri: Uri?): Boolean = app.navigation3.navigateSafely(uri)
