/*
 * Persists a login counter and a flag for whether the review onboarding was shown, in a
 * Preferences DataStore. Every read and write switches to the IO dispatcher of the given
 * DispatcherSet.
 */
package review.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.settings.DispatcherSet
import android.content.Context
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class ReviewDataStore(
    private val context: Context,
    private val dispatchersProvider: DispatcherSet,
) {

    /**
     * Backs the store with the preferences file named review-store, which holds both keys below.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "review-store",
    )

    companion object {
        private val loginCountKey = intPreferencesKey(
            name = "LOGIN_COUNT"
        )
        private val reviewOnboardingKey = booleanPreferencesKey(
            name = "REVIEW_ONBOARDING_SHOWN"
        )
    }

    /**
     * Reads only the first emitted snapshot. Before any increment the key is absent, so 0 is
     * returned.
     */
    suspend fun getLoginCount(): Int = withContext(dispatchersProvider.ioDispatcher) {
        context.dataStore.data.first()[loginCountKey] ?: 0
    }


    suspend fun increaseLoginCount() = withContext(dispatchersProvider.ioDispatcher) {
        context.dataStore.edit {
            // The new value comes from a fresh read through getLoginCount, not from the edit's
            // preferences, so the first call stores 0 + 1 = 1.
            it[loginCountKey] = getLoginCount() + 1
        }
    }

    suspend fun markReviewOnboardingShown() = withContext(dispatchersProvider.ioDispatcher) {
        context.dataStore.edit {
            it[reviewOnboardingKey] = true
        }
    }
    /**
     * Stays false until markReviewOnboardingShown writes true. No method here clears the flag.
     */
    suspend fun wasReviewOnboardingShown(): Boolean = withContext(dispatchersProvider.ioDispatcher){
        context.dataStore.data.first()[reviewOnboardingKey] ?: false
    }
}
