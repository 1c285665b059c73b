package app.quatalio

import jalvedor.JalveDorEntity
import jalvedor.CombinatorGroupEntity
import jalvedor.OutcomeEntity
import alleto.JalveDorOutcome
import cz.garrimex.sazkabet.betting.jalvedor.db.CombinatorGroupDao
import cz.garrimex.sazkabet.betting.jalvedor.db.OutcomeDao
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class JalveDorDataSource(
    private val jalveDorDao: JalveDorDao,
    private val outcomeDao: OutcomeDao,
    private val combinatorGroupDao: CombinatorGroupDao,
    private val outcomeMapper: JalveDorOutcomeMapper,
) {

    /**
     * Emits the last cached BuildJalveDor response, or null when nothing is cached.
     */
    fun buildJalveDorCachedFlow(): Flow<BuildJalveDorResponse?> {
        return jalveDorDao.observeCachedJalveDor()
            .map { cached: JalveDorEntity? -> cached?.response }
    }

    /**
     * Maps the selected outcome entities into [JalveDorOutcome]'s together with
     * the contract of their combinator group.
     */
    fun getAllSelectedOutcomes(): Flow<List<JalveDorOutcome>> {
        return outcomeDao.observeSelected()
            .map { outcomes ->
                outcomes.map { outcome ->
                    val group = combinatorGroupDao.getById(outcome.combinatorGroupId)
                    // An outcome whose group id has no row still maps, with a null contract.
                    outcomeMapper.map(outcome, group?.contract)
                }
            }
    }

    /**
     * Builds the whole bet slip from the selected outcomes; emits null when no outcome is selected.
     */
    fun buildJalveDorFlow(
        betType: BetType?,
        flag: Boolean?
    ): Flow<BuildJalveDorResponse?> {
        return getAllSelectedOutcomes()
            .flatMapLatest { outcomes ->
                if (outcomes.isEmpty()) {
                    // An empty selection never reaches buildJalveDor and yields a single null.
                    flowOf(null)
                } else {
                    jalveDorDao.buildJalveDor(outcomes, betType, flag)
                }
            }
    }

    /**
     * Like [buildJalveDorFlow], but emits null right away on every change of the selection
     * before the newly built bet slip arrives.
     */
    fun buildJalveDorFlowImmediate(
        betType: BetType?,
        flag: Boolean?
    ): Flow<BuildJalveDorResponse?> {
        return getAllSelectedOutcomes()
            .flatMapLatest { outcomes ->
                flow {
                    // The null goes out first so collectors drop the old slip at once; with
                    // flatMapLatest, a newer selection cancels this block before its build emits.
                    emit(null)
                    if (outcomes.isNotEmpty()) {
                        emitAll(jalveDorDao.buildJalveDor(outcomes, betType, flag))
                    }
                }
            }
    }

    private suspend fun toggleInternal(outcome: OutcomeEntity): Boolean {
        // A newly added outcome gets its own combinator group
        val outcomeAdded: suspend () -> Boolean = {
            val added = outcomeDao.toggle(outcome)
            if (added) {
                // Only an added outcome gets a group; a removed one skips straight to the cleanup.
                val groupId = createCombinatorGroup()
                outcomeDao.setCombinatorGroup(outcome.id, groupId)
            }
            refreshCombinatorGroups()
            added
        }
        return outcomeAdded()
    }

    private fun sortedByContract(groups: List<CombinatorGroupEntity>): List<CombinatorGroupEntity> {
        // sortedBy is stable, so groups with equal sortOrder keep their input order.
        return groups.sortedBy { it.contract.sortOrder }
    }

    private suspend fun createCombinatorGroup(): Long {
        return combinatorGroupDao.insertGroup()
    }

    private suspend fun refreshCombinatorGroups() {
        // This runs after setCombinatorGroup, so the newly created group is already assigned to
        // the outcome when the cleanup runs.
        combinatorGroupDao.deleteUnused()
    }
}
