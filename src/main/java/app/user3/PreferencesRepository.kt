/*
 * Exposes the show-balance flag from PreferencesStore as a flow and toggles it, treating a missing
 * stored value as true in both places; the toggle reads and then saves on the IO dispatcher.
 */
package app.user3

import app.settings.DispatcherSet
import app.user.BalanceSettings
import app.user.storage.PreferencesStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class PreferencesRepository(
    private val preferencesDao: PreferencesStore,
    private val dispatchersProvider: DispatcherSet
) {
    companion object

    val shouldShowBalanceFlow: Flow<Boolean>
        get() = preferencesDao.observeFlag().map { it ?: true }

    suspend fun switchShouldShowBalance(): Unit =
        withContext(dispatchersProvider.ioDispatcher) {
            // An absent flag counts as shown, so the first toggle stores false.
            val shouldShowBalance = preferencesDao.readFlag() ?: true
            preferencesDao.savePreferences(BalanceSettings(!shouldShowBalance))
        }
}
