/*
 * Stores two boolean flags in a Preferences DataStore: whether old storage has been migrated and
 * whether onboarding should be shown. Reads take the first snapshot from the data flow, and writes
 * go through edit.
 */
package app.privevik

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class PriveVikStorage(private val dataStore: DataStore<Preferences>) {


    suspend fun isOldStorageMigrated(): Boolean {
        val preferences = dataStore.data.first()
        // A missing key reads as false, so a fresh install counts as not yet migrated.
        return preferences[OldStorageMigratedKey] ?: false
    }

    suspend fun setOldStorageMigrated() {
        dataStore.edit { it[OldStorageMigratedKey] = true }
    }

    suspend fun setShouldShowOnBoarding(shouldShow: Boolean): Preferences = dataStore.edit {
        it[ShowOnboardingKey] = shouldShow
    }

    suspend fun shouldShowOnBoarding(): Boolean {
        val preferences = dataStore.data.first()
        // A missing key reads as true, so onboarding shows until it is set to false.
        return preferences[ShowOnboardingKey] ?: true
    }

    companion object {
        private val ShowOnboardingKey = booleanPreferencesKey("showOnboarding")
        private val OldStorageMigratedKey = booleanPreferencesKey("isOldStorageMigrated")
    }
}
