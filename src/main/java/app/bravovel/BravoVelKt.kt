package app.bravovel

import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.room.RoomDatabase
import app.keys.DataStoreWrapper
import app.keys.SharedAppKeysStore
import consent.auth.AuthKeyFactory
import consent.auth.ConsentFactory
import consent.auth.ConsentRequestFactory
import consent.auth.UidComposer
import cz.garrimex.bravovel.db.BravoVelDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import bravovel.api.BravoVelClient

/**
 * Builds a BravoVel whose collaborators all take the same configuration; the database is
 * built immediately.
 */
internal fun createBravoVel(
    configuration: BravoVelConfiguration,
    dataStoreWrapper: DataStoreWrapper,
    databaseBuilder: RoomDatabase.Builder<BravoVelDatabase>,
    requestHeaders: () -> Map<String, String>,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
): BravoVel {
    val uidComposer = UidComposer(configuration)
    val bravoVelKeyFactory = AuthKeyFactory(configuration)

    // Room runs its suspending queries on dispatcher, which defaults to Dispatchers.IO.
    val bravoVelDatabase = databaseBuilder
        .setDriver(BundledSQLiteDriver())
        .setQueryCoroutineContext(dispatcher)
        .build()

    val bravoVelApi = BravoVelClient(
        configuration = configuration,
        requestHeaders = requestHeaders,
    )

    // The app keys store and BravoVel read and write the same dataStoreWrapper.
    val appKeysStore = SharedAppKeysStore(dataStoreWrapper)

    // Reuses the key factory and uid composer created above, so all derive from one configuration.
    val argumentsComposer = ConsentRequestFactory(
        authKeyGenerator = bravoVelKeyFactory,
        uidComposer = uidComposer,
        configuration = configuration,
    )

    val consentFactory = ConsentFactory(configuration)

    return BravoVel(
        api = bravoVelApi,
        database = bravoVelDatabase,
        configuration = configuration,
        dataStore = dataStoreWrapper,
        appKeysStore = appKeysStore,
        argumentsComposer = argumentsComposer,
        consentFactory = consentFactory,
    )
}
