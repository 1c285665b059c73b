/*
 * Declares a DAO over combinator groups and their outcomes, built from abstract suspend queries
 * together with two open maintenance routines made from them. The routines only call the abstract
 * members, so each works with whichever implementation supplies those queries.
 */
package cz.garrimex.sazkabet.betting.jalvedor.db

import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import jalvedor.CombinatorGroupEntity
import jalvedor.CombinatorGroupWithOutcomes

abstract class OutcomeDao {
    abstract suspend fun deleteAllOutcomes()

    abstract suspend fun findOutcomeForGroup(combinatorGroup: CombinatorGroup): CombinatorGroupEntity?

    abstract suspend fun getGroupsWithOutcomes(): List<CombinatorGroupWithOutcomes>

    abstract suspend fun getAllOutcomes(): List<CombinatorGroupEntity>

    abstract suspend fun countOutcomes(): Int

    abstract suspend fun getOutcomeById(id: Long): CombinatorGroupEntity?

    abstract suspend fun deleteOutcome(id: Long)

    abstract suspend fun insertOutcome(outcomeEntity: CombinatorGroupEntity): Long

    abstract suspend fun assignCombinatorGroup(id: Long, combinatorGroup: CombinatorGroup)

    // Renumbers the indexed groups consecutively in list order.
    open suspend fun reassignOutcomes() {
        // Numbering starts at 0 and skips groups that are not indexed. For example, indexed groups
        // 0, 2 and 5 become 0, 1 and 2, and an empty list writes nothing.
        getAllOutcomes()
            .filter { it.combinatorGroup is CombinatorGroup.IndexedGroup }
            .forEachIndexed { i, outcomeEntity ->
                assignCombinatorGroup(outcomeEntity.id, CombinatorGroup.IndexedGroup(i))
            }
    }

    // Deletes every group that has no outcomes left.
    open suspend fun deleteEmptyCombinators() {
        // Each empty group is removed through a separate deleteOutcome call by its group id, and
        // nothing is deleted when every group still has outcomes.
        getGroupsWithOutcomes()
            .filter { it.outcomes.isEmpty() }
            .forEach { deleteOutcome(it.group.id) }
    }
}
