/*
 * Creates the Preferences DataStore that PriveVikStorage uses. The caller supplies the coroutine
 * scope and a lambda that returns the file path.
 */
package app.privevik

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import okio.Path
import okio.Path.Companion.toPath

internal fun createDataStore(
    coroutineScope: CoroutineScope,
    producePath: () -> String,
): DataStore<Preferences> {
    // There are no migrations and no corruption handler, so the store opens the file exactly as it
    // is on disk.
    return PreferenceDataStoreFactory.createWithPath(
        corruptionHandler = null,
        migrations = emptyList(),
        scope = coroutineScope,
        produceFile = { createPath(producePath) },
    )
}

/**
 * Runs the caller's lambda and converts the returned string into an okio Path.
 */
private fun createPath(producePath: () -> String): Path =
    producePath().toPath()
