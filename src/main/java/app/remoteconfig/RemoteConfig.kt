/*
 * Reads app settings from Firebase Remote Config and parses the JSON ones with Moshi.
 * fetchCustomMarkets is the only path that fetches and activates new values first; the properties
 * read whatever values are currently active and re-parse on every access. Custom-market failures
 * are logged and give an empty list, while the side menu and measurement getters throw.
 */
package app.remoteconfig

import app.settings.DispatcherSet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.garrimex.sazkabet.remoteconfig.model.response.CustomMarketForSport
import cz.garrimex.sazkabet.remoteconfig.model.response.CustomMarkets
import cz.garrimex.sazkabet.remoteconfig.model.response.MeasurementOptions
import cz.garrimex.sazkabet.remoteconfig.model.response.SideMenuConfiguration
import java.io.IOException
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class RemoteConfig(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val moshi: com.squareup.moshi.Moshi,
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun fetchCustomMarkets(): List<CustomMarketForSport> =
        withContext(dispatchersProvider.ioDispatcher) {
            runCatching {
                // fetchAndActivate swallows its own failures, so after a failed fetch the
                // previously active or default values are parsed.
                fetchAndActivate()
                readCustomMarkets()?.customMarkets ?: error("Remote config not available")
            }.onFailure {
                Timber.e(it)
            }.getOrDefault(listOf())
        }

    suspend fun fetchAndActivate() {
        // The result and any exception are discarded; callers cannot tell whether the fetch
        // succeeded.
        runCatching {
            firebaseRemoteConfig.fetchAndActivate().await()
        }
    }

    private fun readCustomMarkets(): CustomMarkets? {
        val adapter = moshi.adapter(CustomMarkets::class.java)
        val json = firebaseRemoteConfig.getString(RemoteConfigKey.CUSTOM_MARKETS.firebaseKey)

        // Malformed JSON throws, and a JSON null literal returns null, which fetchCustomMarkets
        // turns into an error.
        return adapter.fromJson(json)
    }

    /**
     * Each getter below reads the current active value with no caching, and parse errors from the
     * side menu and measurement getters reach the caller.
     */
    val geoblocationUrl
        get() = readGeoblocationUrl()
    val sideMenuConfiguration
        get() = readSideMenuConfiguration()
    @get:Throws(IOException::class)
    val measurementOptions
        get() = readMeasurementOptions()

    private fun readGeoblocationUrl(): String {
        return firebaseRemoteConfig.getString(RemoteConfigKey.GEOBLOCATION_URL.firebaseKey)
    }

    private fun readSideMenuConfiguration(): SideMenuConfiguration {
        val adapter = moshi.adapter(SideMenuConfiguration::class.java)
        val json = firebaseRemoteConfig.getString(RemoteConfigKey.SIDE_MENU_CONFIGURATION.firebaseKey)

        return adapter.fromJson(json) ?: error("Remote config not available")
    }

    @Throws(IOException::class)
    private fun readMeasurementOptions(): MeasurementOptions {
        val adapter = moshi.adapter(MeasurementOptions::class.java)
        val json = firebaseRemoteConfig.getString(RemoteConfigKey.MEASUREMENT_OPTIONS.firebaseKey)

        return adapter.fromJson(json) ?: error("Remote config not available")
    }

    enum class RemoteConfigKey(val firebaseKey: String) {
        SIDE_MENU_CONFIGURATION("side_menu_configuration"),
        MEASUREMENT_OPTIONS("measurement_options"),
        GEOBLOCATION_URL("geoblocationUrl"),
        CUSTOM_MARKETS("custom_markets"),
    }
}
