package app.navigation3

import android.net.Uri
import android.os.Bundle
import p3.J_2
import p3.i0_2
import p3.q0_2
import timber.log.Timber

/**
 * Returns false without navigating when uri is null or v().D rejects it. Only a passing check
 * reaches L.
 */
fun J_2.navigateSafely(
    uri: Uri?,
    navOptions: q0_2? = null,
): Boolean {
    return if (uri?.let { v().D(it) } == true) {
        L(uri, navOptions)
        true
    } else false
}

fun J_2.isDestinationNull(): Boolean {
    return z() == null
}

// Keeps popping for as long as the back stack still yields to the destination.
fun J_2.popBackStackTo(destinationId: Int, inclusive: Boolean) {
    while (R(destinationId, inclusive)) {}
}

/**
 * Only IllegalArgumentException is caught and logged. Other exceptions still propagate to the
 * caller.
 */
fun J_2.navigateToIdSafely(destinationId: Int) {
    try {
        H(destinationId)
    } catch (e: IllegalArgumentException) {
        Timber.a.a(e.localizedMessage)
    }
}

fun J_2.navigateToIdWithArgsSafely(destinationId: Int, args: Bundle? = null, navOptions: q0_2? = null) {
    try {
        J(destinationId, args, navOptions)
    } catch (e: IllegalArgumentException) {
        Timber.a.a(e.localizedMessage)
    }
}

fun J_2.navigateToDirectionsSafely(directions: i0_2, navOptions: q0_2? = null) {
    try {
        O(directions, navOptions)
    } catch (e: IllegalArgumentException) {
        Timber.a.a(e.localizedMessage)
    }
}

fun J_2.popBackStackOrFail() {
    // If the pop fails, this navigates to v().c0() instead. A failure there is only logged.
    if (!Q()) {
        Timber.a.a("popBackStack failed to pop!")
        navigateToIdSafely(v().c0())
    }
}
