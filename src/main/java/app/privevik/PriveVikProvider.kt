/*
 * Assembles PriveVik on Android. It combines a lazily built PriveVikService made from
 * PAConfiguration, a DataStore-backed PriveVikStorage in the app's files directory, and a device
 * biometry status provider. Before returning PriveVik, provideApi copies the onboarding flag from
 * legacy SharedPreferences into DataStore. A migrated marker kept in the same storage ensures this
 * copy happens once.
 */
package app.privevik

import android.content.Context
import app.auth.DeviceBiometryStatus
import app.auth.PriveVikService
import io.getlime.security.privevik.sdk.PriveVikClientConfiguration
import io.getlime.security.privevik.sdk.PriveVikConfiguration
import io.getlime.security.privevik.sdk.PriveVikSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal class PriveVikProvider(
    private val context: Context,
    private val configuration: PAConfiguration,
) {
    companion object

    /**
     * Built on first access, so provideApi and getPriveVikSdk share one instance.
     */
    private val sdk by lazy {
        createPriveVikSdk()
    }

    private suspend fun runMigrationToDataStoreIfNeeded(storage: PriveVikStorage) {
        // Once the marker is set, later calls return here and never read SharedPreferences again.
        if (storage.isOldStorageMigrated()) {
            return
        }
        val oldSharedPreferences = context.applicationContext.getSharedPreferences(
            "POWER_AUTH_PREFERENCES",
            Context.MODE_PRIVATE,
        )
        // Reads true when the legacy key is absent.
        val onboardingShown = oldSharedPreferences.getBoolean("KEY_SHOULD_SHOW_ONBOARDING", true)
        storage.setShouldShowOnBoarding(onboardingShown)
        // The marker is written only after the value is stored. If that write fails, the migration
        // runs again on the next call.
        storage.setOldStorageMigrated()
    }

    private fun createPriveVikSdk(): PriveVikService {
        // Builder arguments are positional, so appKey comes before appSecret here, which differs
        // from PAConfiguration's declaration order.
        val priveVikConfiguration = PriveVikConfiguration
            .Builder(
                configuration.instanceId,
                configuration.serverUrl,
                configuration.appKey,
                configuration.appSecret,
                configuration.masterPublicKey,
            )
            .build()
        val sdkBuilder = PriveVikSDK.Builder(priveVikConfiguration)
            .clientConfiguration(PriveVikClientConfiguration.Builder().build())
        val sdk = sdkBuilder
            .build(context.applicationContext)
        // Both the SDK and its wrapper receive the application context, not the caller's context.
        return PriveVikService(sdk, context.applicationContext)
    }

    fun getPriveVikSdk(): PriveVikService = sdk

    /**
     * Blocks the caller until migration finishes, so the returned PriveVik reads migrated
     * storage.
     */
    fun provideApi(): PriveVik = runBlocking {
        // DataStore does its file work in this IO-dispatcher scope. The scope is not tied to the
        // surrounding runBlocking call.
        val scope = CoroutineScope(Dispatchers.IO)
        val dataStore = createDataStore(
            coroutineScope = scope,
            producePath = {
                context.filesDir.resolve("privevik.preferences_pb").absolutePath
            },
        )
        val priveVikStorage = PriveVikStorage(dataStore)
        runMigrationToDataStoreIfNeeded(priveVikStorage)
        // Receives the same lazily built sdk that getPriveVikSdk returns.
        PriveVik(
            DeviceBiometryStatus(context),
            sdk,
            priveVikStorage,
            configuration,
        )
    }
}
