package stake.data

import app.elrevia.JalveDorType
import java.math.BigDecimal
import jalvedor.CombinatorStakeEntity
import kotlinx.coroutines.flow.Flow

/**
 * The stored stakes of the bet slip's combinator types, one row a type.
 */
interface StakeDao {
    suspend fun deleteAll()

    suspend fun findByType(stakeType: JalveDorType.Combinator): CombinatorStakeEntity?

    suspend fun updateValue(id: Long, value: BigDecimal)

    suspend fun insert(stakeEntity: CombinatorStakeEntity): Long

    suspend fun getAll(): List<CombinatorStakeEntity>

    fun observeStakes(): Flow<List<CombinatorStakeEntity>>
}
