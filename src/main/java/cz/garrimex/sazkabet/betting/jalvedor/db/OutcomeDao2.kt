/*
 * Declares storage for OutcomeEntity records, keyed by a string id and grouped by event id, with
 * two default methods built on the abstract ones. getFirstOutcome reads through the observed flow.
 * insertIfAbsent combines findByEventId, deleteById and upsert.
 */
package cz.garrimex.sazkabet.betting.jalvedor.db

import jalvedor.OutcomeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

abstract class OutcomeDao2 {
    abstract suspend fun clearOutcomes()

    abstract fun observeOutcomes(): Flow<List<OutcomeEntity>>

    abstract suspend fun findById(id: String): OutcomeEntity?

    abstract suspend fun findByEventId(eventId: String): List<OutcomeEntity>

    /**
     * Waits for the flow's first emission and takes its first element, so an empty list gives
     * null.
     */
    open suspend fun getFirstOutcome(): OutcomeEntity? = observeOutcomes().first().firstOrNull()

    abstract suspend fun deleteById(id: String)

    abstract suspend fun upsert(outcomeEntity: OutcomeEntity)

    abstract suspend fun deleteAllOutcomes()

    abstract suspend fun updateOdds(id: String, numerator: Int, denominator: Int, active: Boolean)

    abstract suspend fun updateGroupId(id: String, groupId: Long)

    abstract suspend fun countOutcomes(): Int

    // Removes every stored outcome of the same event; the new one is stored only if it was not among them.
    open suspend fun insertIfAbsent(toAdd: OutcomeEntity): Boolean {
        val existing = findByEventId(toAdd.eventId)
        existing.forEach { deleteById(it.id) }
        // Example: with A and B stored for event E, adding A removes both and returns false.
        // Adding C removes both, stores C and returns true.
        if (existing.none { it.id == toAdd.id }) {
            upsert(toAdd)
            return true
        }
        return false
    }
}
