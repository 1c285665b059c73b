/*
 * Declares the store for one built slip per BetType: upsert it, find or observe it by type, or
 * clear all.
 */
package cz.garrimex.sazkabet.betting.jalvedor.db

import jalvedor.JalveDorEntity
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import kotlinx.coroutines.flow.Flow

abstract class JalveDorDao {
    abstract suspend fun upsert(jalveDorEntity: JalveDorEntity)

    abstract suspend fun deleteAll()

    abstract fun observeById(betType: BetType): Flow<JalveDorEntity?>

    abstract suspend fun findById(betType: BetType): JalveDorEntity?
}
