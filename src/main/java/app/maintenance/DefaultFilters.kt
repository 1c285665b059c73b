/*
 * Calls enable with true on the two default view ids.
 */
package app.maintenance

import app.di.ViewIds
import navigation.NavController

fun NavController.enableDefaults() {
    listOf(
        ViewIds.defaultId,
        ViewIds.alternateDefaultId,
    ).forEach { enable(it, true) }
}
