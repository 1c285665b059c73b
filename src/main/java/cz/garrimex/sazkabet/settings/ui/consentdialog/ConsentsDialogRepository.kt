package cz.garrimex.sazkabet.settings.ui.consentdialog

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.settings.DispatcherSet
import kotlinx.coroutines.withContext

/** One store for the app, however many repositories there are. */
private val Context.dataStore by preferencesDataStore(name = "consents-dialog")

/** Keeps when the consent dialog was last shown, in epoch milliseconds. */
class ConsentsDialogRepository(
    private val context: Context,
    private val dispatchersProvider: DispatcherSet,
) {
    suspend fun saveLastShown(timestamp: Long) = withContext(dispatchersProvider.ioDispatcher) {
        context.dataStore.edit { preferences -> preferences[lastShownKey] = timestamp }
    }

    private companion object {
        val lastShownKey = longPreferencesKey(name = "LAST_SHOWN")
    }
}
