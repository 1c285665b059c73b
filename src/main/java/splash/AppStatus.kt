/*
 * Sealed set of app statuses ranked by priority.
 */
package splash

import cz.garrimex.sazkabet.update.model.Update

/**
 * Lower priority is more severe, so GeoBlocked (0) outranks everything when statuses are combined.
 */
sealed class AppStatus (val priority: Int) {
    data object Ok : AppStatus(priority = 3)
    data object NoInternet : AppStatus(priority = 1)
    data object GeoBlocked : AppStatus(priority = 0)
    data class NeedUpdate(val update: Update) : AppStatus(priority = 2)
}
