/*
 * Reads and writes app state kept in one Preferences DataStore: two auth keys, a consent-bar
 * redisplay timestamp, a migration flag and three consent flags. Each read takes the first
 * snapshot of the data flow, and every write goes through updatePreferences, which applies one
 * change to a mutable copy of the current preferences inside a single updateData call.
 */
package app.keys

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import consent.auth.toFixedZone
import consent.auth.toSystemZone

class DataStoreWrapper(private val dataStore: DataStore<Preferences>) {

    /**
     * Any type other than DEVICE reads the app key, so every non-device type maps to the same
     * stored value.
     */
    suspend fun getAuthKey(type: AuthKeyType): String? {
        return if (type == AuthKeyType.DEVICE) {
            getDeviceAppKey()
        } else {
            getStoreAppKey()
        }
    }

    /**
     * The value is stored as epoch milliseconds and converted back through an Instant with
     * toFixedZone. Returns null when nothing was saved.
     */
    suspend fun getLastRedisplayTimestamp(): LocalDateTime? = dataStore.data.first()
        .get(consentBarRedisplayedTimestampKey)?.let(Instant.Companion::fromEpochMilliseconds)?.toFixedZone()

    /**
     * A missing flag counts as not done.
     */
    suspend fun isMigrationToDataStoreDone(): Boolean = dataStore.data.first().get(migrationDoneKey) ?: false

    /**
     * A null key is ignored, which leaves any stored key unchanged rather than clearing it.
     */
    suspend fun saveAuthKey(type: AuthKeyType, appKey: String?) {
        appKey?.let {
            updatePreferences {
                if (type == AuthKeyType.DEVICE) it[deviceKeyKey] = appKey else it[appKeyKey] = appKey
            }
        }
    }

    suspend fun saveRedisplayTimestamp(localDateTime: LocalDateTime) {
        // Converted with toSystemZone to epoch milliseconds, the form that
        // getLastRedisplayTimestamp reads back.
        val timestamp = localDateTime.toSystemZone().toEpochMilliseconds()

        updatePreferences {
            it[consentBarRedisplayedTimestampKey] = timestamp
        }
    }

    suspend fun markMigrationDone() {
        updatePreferences {
            it[migrationDoneKey] = true
        }
    }

    suspend fun updateConsent(purpose: Purpose, isConsented: Boolean) {
        val key = keyForPurpose(purpose)

        updatePreferences {
            it[key] = isConsented
        }
    }

    private suspend fun getDeviceAppKey(): String? {
        return dataStore.data.first().get(deviceKeyKey)
    }

    private suspend fun getStoreAppKey(): String? {
        return dataStore.data.first().get(appKeyKey)
    }

    /**
     * Only ANALYTICS, MARKETING and THIRD_PARTY_CONTENT have keys. Any other Purpose throws
     * IllegalStateException in updateConsent before anything is written.
     */
    private fun keyForPurpose(purpose: Purpose): Preferences.Key<Boolean> = when (purpose) {
        Purpose.ANALYTICS -> analyticsConsentedKey
        Purpose.MARKETING -> marketingConsentedKey
        Purpose.THIRD_PARTY_CONTENT -> thirdPartyConsentedKey
        else -> throw IllegalStateException("$purpose not supported via data store")
    }

    /**
     * The action runs on a copy of the latest stored preferences, and the copy is written back as
     * one update.
     */
    private suspend fun updatePreferences(action: (MutablePreferences) -> Unit) {
        dataStore.updateData { currentPreferences ->
            val mutablePreferences = currentPreferences.toMutablePreferences()
            action(mutablePreferences)
            mutablePreferences
        }
    }

    companion object {
       private val migrationDoneKey = booleanPreferencesKey("isMigrationDoneKey")

        private val analyticsConsentedKey = booleanPreferencesKey("isAnalyticsConsentedKey")
        private val marketingConsentedKey = booleanPreferencesKey("isMarketingConsentedKey")
        private val thirdPartyConsentedKey = booleanPreferencesKey("isThirdPartyConsentedKey")
        private val appKeyKey = stringPreferencesKey("appKeyKey")
        private val deviceKeyKey = stringPreferencesKey("deviceKeyKey")

        private val consentBarRedisplayedTimestampKey = longPreferencesKey("consentBarRedisplayedTimestamp")
    }
}
