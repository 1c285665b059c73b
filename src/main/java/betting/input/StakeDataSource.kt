package betting.input

import app.elrevia.JalveDorType
import app.settings.DispatcherSet
import gm.withContext
import java.math.BigDecimal
import jm.D
import jm.i_2

interface StakeDataSource {
    fun getCurrentStakeFlow(stakeType: JalveDorType = JalveDorType.SingleBetType): i_2<BigDecimal>

    private suspend fun getCurrentStake(stakeType: JalveDorType): BigDecimal {
        return getCurrentStakeFlow(stakeType).D()
    }

    /**
     * Reads the current stake and writes back the sum, e.g. a stake of 50 increased by 20 becomes
     * 70.
     */
    suspend fun increaseBy(value: BigDecimal, stakeType: JalveDorType = JalveDorType.SingleBetType) =
        withContext(scope.defaultDispatcher) {
            val current = getCurrentStake(stakeType)
            val new = current + value
            changeStake(new, stakeType)
        }

    suspend fun changeStake(value: BigDecimal?, stakeType: JalveDorType = JalveDorType.SingleBetType)

    val scope: DispatcherSet
}
