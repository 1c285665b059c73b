/*
 * Builds a Preferences DataStore at a caller-supplied path, with no corruption handler and no
 * migrations, running its work on the given scope.
 */
package app.keys

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okio.Path
import okio.Path.Companion.toPath

fun createDataStore(
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    producePath: () -> String
): DataStore<Preferences> =
    PreferenceDataStoreFactory.createWithPath(
        corruptionHandler = null,
        migrations = listOf(),
        scope = coroutineScope,
        produceFile = { produceDataStoreFile(producePath) }
    )

/**
 * The path lambda runs only when the factory asks for the file, not when createDataStore is
 * called.
 */
private fun produceDataStoreFile(producePath: () -> String): Path {
    return producePath().toPath()
}
