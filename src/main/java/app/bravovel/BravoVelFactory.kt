package app.bravovel

import android.content.Context
import androidx.room.Room
import app.keys.createDataStore
import app.keys.DataStoreWrapper
import cz.garrimex.bravovel.db.BravoVelDatabase
import kotlinx.coroutines.runBlocking

/**
 * Builds [app.bravovel.BravoVel] consent sdk
 *
 * @param applicationContext Application context used to build the database and access internal app files
 * @param configuration Preference Center configuration
 * @param requestHeaders Headers for each preference center api call
 */
internal class BravoVelFactory(
    private val applicationContext: Context,
    private val configuration: BravoVelConfiguration,
    private val requestHeaders: () -> Map<String, String>,
) {

    fun create(): BravoVel {
        // Blocks the calling thread until the data store, migration and database builder are
        // ready.
        return runBlocking {
            val dataStore = createDataStore(
                producePath = {
                    applicationContext.filesDir.resolve("bravovel.preferences_pb").absolutePath
                },
            )

            val dataStoreWrapper = DataStoreWrapper(dataStore)

            // Runs to completion before createBravoVel receives dataStoreWrapper, so later
            // readers see the migrated values.
            SharedPreferencesMigration(applicationContext, dataStoreWrapper).runPendingMigration()

            // The database file lives at the app's database path under this fixed name.
            val builder = Room.databaseBuilder<BravoVelDatabase>(
                context = applicationContext,
                name = applicationContext.getDatabasePath("preference_center_database").absolutePath,
            )

            createBravoVel(configuration, dataStoreWrapper, builder, requestHeaders)
        }
    }
}
