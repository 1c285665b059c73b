/*
 * Runs the wrapped migrations one after another, in list order.
 */
package tracking

class CompositeMigration(private val trackingMigrations: List<TrackingMigration>) : TrackingMigration {
    override suspend fun run() {
        trackingMigrations.forEach { it.run() }
    }
}
