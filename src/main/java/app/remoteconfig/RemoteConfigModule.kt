package app.remoteconfig

import app.ui.list.RemoteConfigConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import cz.garrimex.sazkabet.remoteconfig.ContentModeAdapter
import y8.o_2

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

            val firebaseRemoteConfig = C8.a_2.a(j8.a_2.a)

            val configSettings =
                C8.a_2.b {
                    configureRemoteConfigSettings(configuration, this)
                }

            // Defaults are applied only when the configuration supplies them.
            if (configuration.configDefaults != null) {
                firebaseRemoteConfig.setDefaultsAsync(configuration.configDefaults)
            }
            // Neither async task is awaited, so the instance may be returned before defaults and
            // settings take effect.
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            return firebaseRemoteConfig
        }

        private fun configureRemoteConfigSettings(
            configuration: RemoteConfigConfiguration,
            settings: o_2.b_2,
        ) {
            settings.apply {
                // Durations are truncated to whole seconds; for example, 1500 ms becomes 1 s.
                e(configuration.minimumFetchInterval.inWholeSeconds)
                d(configuration.fetchTimeout.inWholeSeconds)
            }
        }
    }
}
