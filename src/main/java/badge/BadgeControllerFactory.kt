/*
 * Builds a BadgeController backed by the given data source, and callers only see the interface.
 */
package badge

import app.quatalio.JalveDorDataSource

object BadgeControllerFactory {
    fun createController(jalveDorDataSource: JalveDorDataSource): BadgeController {
        return BadgeControllerDelegate(jalveDorDataSource)
    }
}
