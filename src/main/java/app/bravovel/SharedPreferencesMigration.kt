/*
 * Copies the privacy consents and the device auth key from a private SharedPreferences file into
 * the data store, once. runPendingMigration checks the data store's done flag, writes each value,
 * and then sets that flag.
 */
package app.bravovel

import android.content.Context
import android.content.SharedPreferences
import app.keys.DataStoreWrapper
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose

class SharedPreferencesMigration(
    context: Context,
    private val dataStore: DataStoreWrapper
) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PRIVACY_POLICY_PREFS, Context.MODE_PRIVATE)

    /**
     * A key that was never stored reads as false, so a missing answer is carried over as not
     * consented.
     */
    private fun readConsent(key: String): Boolean = preferences.getBoolean(key, false)

    suspend fun runPendingMigration() {
        // Nothing to do once the data store already holds the migrated values
        if (dataStore.isMigrationToDataStoreDone()) {
            return
        }

        dataStore.updateConsent(
            Purpose.ANALYTICS,
            readConsent(ARG_ANALYTICS_CONSENTED)
        )

        dataStore.updateConsent(
            Purpose.MARKETING,
            readConsent(ARG_MARKETING_CONSENTED)
        )

        dataStore.updateConsent(
            Purpose.THIRD_PARTY_CONTENT,
            readConsent(ARG_THIRD_PARTY_CONTENT)
        )
        // If no key was ever stored, null is passed on.
        dataStore.saveAuthKey(
            AuthKeyType.DEVICE,
            preferences.getString(ARG_APP_KEY, null)
        )

        // The done flag is set only after every write returns, so a call that throws makes the
        // next run repeat the whole copy.
        dataStore.markMigrationDone()
    }

    private companion object {
        /**
         * These names must match the file and keys used when the values were first saved.
         */
        const val PRIVACY_POLICY_PREFS = "PRIVACY_POLICY_PREFS"
        const val ARG_ANALYTICS_CONSENTED = "ARG_ANALYTICS_CONSENTED"
        const val ARG_MARKETING_CONSENTED = "ARG_MARKETING_CONSENTED"
        const val ARG_THIRD_PARTY_CONTENT = "ARG_THIRD_PARTY_CONTENT"
        const val ARG_APP_KEY = "ARG_APP_KEY"
    }
}
