/*
 * Assembles a MaintenanceRepository from an API client built with the configuration and header
 * supplier, a message mapper, and a Room database. The database is opened with the bundled SQLite
 * driver at the app's path for soft_info_messages. Each build call creates a new client, mapper
 * and database instance, so repositories from separate calls do not share lastMessageId.
 */
package maintenance

import android.content.Context
import androidx.room.Room
import cz.garrimex.maintenance.persistance.SoftInfoMessagesDatabase
import maintenance2.MaintenanceApiClient
import maintenance2.MaintenanceConfiguration
import app.softinfo.SoftInfoMessageMapper
import androidx.sqlite.driver.bundled.BundledSQLiteDriver

class RepositoryFactory(
    private val configuration: MaintenanceConfiguration,
    private val requestHeaders: () -> Map<String, String>,
    private val applicationContext: Context,
) {

    fun build(): MaintenanceRepository {
        val api = MaintenanceApiClient(
            configuration = configuration,
            requestHeaders = requestHeaders,
        )
        val converter = SoftInfoMessageMapper()

        // getDatabasePath resolves the name inside the app's database directory, and that absolute
        // path is what Room receives.
        val databasePath = applicationContext.getDatabasePath("soft_info_messages").absolutePath
        val database = Room.databaseBuilder<SoftInfoMessagesDatabase>(applicationContext, databasePath)
            .setDriver(BundledSQLiteDriver())
            .build()

        return MaintenanceRepository(
            infoMessageApi = api,
            infoMessageConverter = converter,
            infoMessagesDatabase = database,
        )
    }
}
