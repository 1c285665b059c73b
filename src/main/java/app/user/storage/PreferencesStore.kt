/*
 * Contract for saving balance settings and reading a nullable flag, either once or as a Flow.
 */
package app.user.storage

import app.user.BalanceSettings
import kotlinx.coroutines.flow.Flow

interface PreferencesStore {
    suspend fun savePreferences(preferences: BalanceSettings)
    suspend fun readFlag(): Boolean?
    fun observeFlag(): Flow<Boolean?>
}
