/*
 * Stores one stake amount in a Preferences DataStore named "stake" and exposes it as a flow of
 * BigDecimal. When nothing is stored, the flow gives 100. Neither method reads stakeType, so every
 * type shares the same key.
 */
package app.stake.ako

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.elrevia.JalveDorType
import app.settings.DispatcherSet
import betting.input.StakeDataSource
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class AkoStakeDataSource(private val context: Context, private val dispatchersProvider: DispatcherSet) :
    StakeDataSource {
        override val scope: DispatcherSet get() = dispatchersProvider

        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("stake")

        override fun getCurrentStakeFlow(stakeType: JalveDorType): Flow<BigDecimal> {
            // Each DataStore update is mapped again. The double is turned into a BigDecimal
            // through its text, so a stored 12.5 comes back as 12.5.
            return context.dataStore.data.map { preferences ->
                preferences[STAKE_KEY_PREF]?.let { BigDecimal(it.toString()) } ?: DEFAULT_STAKE

            }
        }

        /**
         * A null value removes the key, and getCurrentStakeFlow then falls back to DEFAULT_STAKE.
         */
        override suspend fun changeStake(value: BigDecimal?, stakeType: JalveDorType) {
            withContext(dispatchersProvider.defaultDispatcher) {
                if (value != null) {
                    context.dataStore.edit {
                        // The amount is kept as a double, so only the precision a double holds
                        // survives the round trip through getCurrentStakeFlow.
                        it.set(STAKE_KEY_PREF, value.toDouble())
                    }
                } else {
                    context.dataStore.edit {
                        it.remove(STAKE_KEY_PREF)
                    }
                }
            }
        }

    companion object {
        private val STAKE_KEY_PREF = doublePreferencesKey("STAKE_KEY")
        /**
         * valueOf(100.0) has scale 1 and prints as "100.0". The controller compares stakes with
         * compareTo, so this still equals a typed "100".
         */
        private val DEFAULT_STAKE = BigDecimal.valueOf(100.0)
    }

}
