/*
 * Deletes app folders whose names start with "adform" once, then records this in
 * TrackingPreferences so later runs skip the deletion.
 */
package tracking

import android.content.Context
import app.storage.AppDataCleaner
import tracking.persistence.TrackingPreferences

class AdFormTrackingMigration(
    private val context: Context,
    private val preferences: TrackingPreferences
) : TrackingMigration {

    override suspend fun run() {
        // Deletes leftover AdForm data and then updates the stored migration state
        if (!preferences.isAdFormMigrated()) {
            clearAdForm()
            // The flag is set only after clearing returns, so an exception while clearing leaves
            // the migration to run again next time.
            preferences.setAdFormMigrated()
        }
    }

    private fun clearAdForm() {
        AppDataCleaner.deleteFoldersWithPrefix(context, "adform")
    }
}
