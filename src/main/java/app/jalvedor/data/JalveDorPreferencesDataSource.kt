/*
 * Reads and writes two user settings, the price-change behaviour and whether the quick bet slip is
 * shown, in a preferences DataStore file named price_behaviour. The getters return Flows that emit
 * again whenever the stored preferences change. The setters run DataStore edits on the injected IO
 * dispatcher. Price behaviour is stored as a string and mapped to and from VisibilityScope through
 * priceBehaviourValues.
 */
package app.jalvedor.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.settings.DispatcherSet
import app.settings2.VisibilityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class JalveDorPreferencesDataSource @Inject constructor(
    private val context: Context,
    private val dispatchersProvider: DispatcherSet
) {
    private val Context.dataStore by preferencesDataStore("price_behaviour")
    fun getCurrentPriceChangeBehaviour(): Flow<VisibilityScope> {
        return context.dataStore.data
            .map { preferences ->
                val priceBehaviour = preferences[priceBehaviourKey]
                // Reverse lookup through priceBehaviourValues: a stored "higher" yields HIGHER,
                // while a missing key or an unrecognised string such as "foo" falls back to ALL.
                priceBehaviourValues.entries.firstOrNull {
                    it.value == priceBehaviour
                }?.key ?: defaultPriceChangeBehaviour
            }
    }

    fun getDisplayQuickBetFlow(): Flow<Boolean> {
        // An unset preference means the quick bet slip is displayed
        return context.dataStore.data.map { preferences ->
            preferences[displayQuickJalveDorKey] != false
        }
    }

    suspend fun updatePriceChangeBehaviour(visibility: VisibilityScope) {
        // edit applies the change as one atomic write, after which the Flows built on data emit
        // the new value.
        withContext(dispatchersProvider.ioDispatcher) {
            context.dataStore.edit { preferences ->
                priceBehaviourValues[visibility]?.let {
                    preferences[priceBehaviourKey] = it
                }
            }
        }
    }

    suspend fun editDisplayQuickBet(displayQuickBet: Boolean) {
        withContext(dispatchersProvider.ioDispatcher) {
            context.dataStore.edit { preferences ->
                preferences[displayQuickJalveDorKey] = displayQuickBet
            }
        }
    }

    companion object {
        private val priceBehaviourKey = stringPreferencesKey("PRICE_BEHAVIOUR_KEY")
        private val displayQuickJalveDorKey = booleanPreferencesKey("DISPLAY_QUICK_BET_SLIP")
        private val defaultPriceChangeBehaviour = VisibilityScope.ALL
    }

    /**
     * Both reading and writing go through this map, so changing a string here would leave values
     * already saved under the old string unrecognised, and reads of them would fall back to the
     * default.
     */
    private val priceBehaviourValues = mapOf(
        VisibilityScope.NONE to "none",
        VisibilityScope.HIGHER to "higher",
        VisibilityScope.ALL to "all"
    )
}
