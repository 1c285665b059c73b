/*
 * A suspendable migration step; CompositeMigration combines several of them.
 */
package tracking

interface TrackingMigration {
    suspend fun run()
}
