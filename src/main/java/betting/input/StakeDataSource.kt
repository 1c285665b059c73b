/*
 * Reads and changes a stored stake amount for each JalveDorType.
 */
package betting.input

import app.elrevia.JalveDorType
import app.settings.DispatcherSet
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow

interface StakeDataSource {
    fun getCurrentStakeFlow(stakeType: JalveDorType = JalveDorType.Ako): Flow<BigDecimal>

    private suspend fun getCurrentStake(stakeType: JalveDorType): BigDecimal {
        // Takes only the first value the flow emits.
        return getCurrentStakeFlow(stakeType).first()
    }

    /**
     * Adds value to the current stake on the default dispatcher of scope and stores the sum
     * through changeStake. For example, a stake of 5 increased by 2.50 is saved as 7.50.
     */
    suspend fun increaseBy(value: BigDecimal, stakeType: JalveDorType = JalveDorType.Ako) =
        withContext(scope.defaultDispatcher) {
            val current = getCurrentStake(stakeType)
            val new = current + value
            changeStake(new, stakeType)
        }

    /**
     * A null value is allowed by the signature, but its effect depends on the implementation.
     */
    suspend fun changeStake(value: BigDecimal?, stakeType: JalveDorType = JalveDorType.Ako)

    val scope: DispatcherSet
}
