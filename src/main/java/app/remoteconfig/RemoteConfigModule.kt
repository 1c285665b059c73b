/*
 * Builds the Moshi parser and the Firebase Remote Config instance, applying fetch settings and
 * optional defaults from a RemoteConfigConfiguration.
 */
package app.remoteconfig

import app.ui.list.RemoteConfigConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.garrimex.sazkabet.remoteconfig.ContentModeAdapter
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

interface RemoteConfigModule {

    companion object {

        fun createMoshi(): com.squareup.moshi.Moshi {
            return com.squareup.moshi.Moshi.Builder()
                .add(ContentModeAdapter)
                .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
                .build()
        }
        fun defaultConfiguration() = RemoteConfigConfiguration()
        fun createFirebaseRemoteConfig(configuration: RemoteConfigConfiguration): FirebaseRemoteConfig {

            val firebaseRemoteConfig = Firebase.remoteConfig

            val configSettings =
                remoteConfigSettings {
                    configureRemoteConfigSettings(configuration, this)
                }

            // Neither async call is awaited, so the instance is returned before the defaults and
            // settings may have been applied.
            if (configuration.configDefaults != null) {
                firebaseRemoteConfig.setDefaultsAsync(configuration.configDefaults)
            }
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            return firebaseRemoteConfig
        }

        private fun configureRemoteConfigSettings(
            configuration: RemoteConfigConfiguration,
            settings: FirebaseRemoteConfigSettings.Builder,
        ) {
            settings.apply {
                // inWholeSeconds truncates, so for example a 1.5 second timeout becomes 1 second
                // and anything under one second becomes 0.
                setMinimumFetchIntervalInSeconds(configuration.minimumFetchInterval.inWholeSeconds)
                setFetchTimeoutInSeconds(configuration.fetchTimeout.inWholeSeconds)
            }
        }
    }
}
