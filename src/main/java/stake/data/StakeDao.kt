package stake.data

import app.elrevia.JalveDorType
import jalvedor.CombinatorStakeEntity
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/**
 * The stakes of the combinator (system) bet types, one row per type, in the bet-slip database.
 */
interface StakeDao {
    suspend fun deleteAll()

    suspend fun findByType(stakeType: JalveDorType.Combinator): CombinatorStakeEntity?

    suspend fun updateValue(id: Long, value: BigDecimal)

    suspend fun insert(stakeEntity: CombinatorStakeEntity): Long

    suspend fun getAll(): List<CombinatorStakeEntity>

    fun observeStakes(): Flow<List<CombinatorStakeEntity>>
}
