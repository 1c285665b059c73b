/*
 * Exposes and edits stake amounts kept through a stake DAO. getCurrentStakeFlow maps each emitted
 * stake list to the value for the requested type, while changeStake accepts only combinator types
 * and, on the default dispatcher, updates the existing row by id or inserts a new one.
 */
package app.stake

import app.elrevia.JalveDorType
import app.settings.DispatcherSet
import jalvedor.CombinatorStakeEntity
import betting.input.StakeDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import stake.data.StakeDao
import java.math.BigDecimal

class CombiStakeDataSource(
    private val combinatorStakesDao: StakeDao,
    private val dispatchersProvider: DispatcherSet
) : StakeDataSource {

    override val scope: DispatcherSet get() = dispatchersProvider

    /**
     * Emits zero when no stake of this type is in the list, so collectors never receive null.
     */
    override fun getCurrentStakeFlow(stakeType: JalveDorType): Flow<BigDecimal> {
        return combinatorStakesDao.observeStakes()
            .map { stakes ->
                stakes.firstOrNull { stake ->
                    stake.type == stakeType
                }?.value ?: BigDecimal.ZERO
            }
    }

    /**
     * A null value is stored as zero; any non-combinator type throws IllegalStateException.
     */
    override suspend fun changeStake(value: BigDecimal?, stakeType: JalveDorType) = withContext(scope.defaultDispatcher) {
        if (stakeType is JalveDorType.Combinator) {
            updateOrInsert(
                value = value ?: BigDecimal.ZERO,
                stakeType = stakeType
            )
        } else {
            error("Unsupported stakeType: $stakeType")
        }
    }

    private suspend fun updateOrInsert(stakeType: JalveDorType.Combinator, value: BigDecimal) {
        // Updating the found row, instead of always inserting, avoids adding a second row for the
        // same type through this method.
        val existingStake: CombinatorStakeEntity? = combinatorStakesDao.findByType(stakeType)
        if (existingStake != null) {
            combinatorStakesDao.updateValue(
                id = existingStake.id,
                value = value
            )
        } else {
            combinatorStakesDao.insert(
                CombinatorStakeEntity(
                    type = stakeType,
                    value = value
                )
            )
        }
    }
}
