package app.image2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Data source for fetching and storing image cache-related data.
 *
 * @param context The context used for accessing application resources.
 * @param dispatchersProvider Provides the coroutine dispatchers.
 */
class ImageCacheDataSource(
    private val context: Context,
    private val dispatchersProvider: DispatcherSet,
) {

    /**
     * One date is stored for all images, not one per image.
     */
    companion object {
        /**
         * The key used to store the cached date in Datastore.
         */
        private val cachedDateKey = stringPreferencesKey("CACHED_DATE_KEY")
    }

    /**
     * Delegate providing the preferences DataStore named "image_cache".
     */
    private val preferencesDataStore = preferencesDataStore(name = "image_cache")

    /**
     * DataStore allows one active instance per file. Each instance of this class holds its own
     * delegate for "image_cache", so only one instance should exist per process.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore

    /**
     * Fetches the cached date from the Datastore.
     *
     * @return The cached date as a string, or null if not found.
     */
    suspend fun getCachedDate(): String? = withContext(dispatchersProvider.ioDispatcher) {
        // first() reads the current snapshot once. It is null until a date has been stored.
        context.dataStore.data
            .map { it[cachedDateKey] }
            .first()
    }

    /**
     * Stores the cached date in the Datastore.
     *
     * @param cachedDate The date to be stored.
     */
    suspend fun setCachedDate(cachedDate: String) = withContext(dispatchersProvider.ioDispatcher){
        // edit suspends until the change has been written.
        context.dataStore.edit { it[cachedDateKey] = cachedDate }
    }
}
