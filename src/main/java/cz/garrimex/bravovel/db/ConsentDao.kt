package cz.garrimex.bravovel.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.entity.ConsentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.Duration

@Dao
interface ConsentDao {

    /**
     * ABORT: inserting a purpose that already exists fails instead of overwriting the row.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.ABORT)
    suspend fun insertConsent(consents: ConsentEntity)

    /**
     * REPLACE: an existing row with the same purpose is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insertConsents(consents: List<ConsentEntity>)

    /**
     * Only status changes; statusChangedAt keeps its old value, and an unknown purpose updates no
     * row.
     */
    @Query(
        """
        UPDATE consents 
        SET status = :status
        WHERE purpose = :purpose
        """,
    )
    suspend fun updateConsentStatus(purpose: Purpose, status: LocalConsentStatus)

    @Query("SELECT * FROM consents WHERE purpose=:purpose")
    suspend fun findConsent(purpose: Purpose): ConsentEntity?

    @Query("SELECT * FROM consents WHERE purpose in (:purposes)")
    fun observeConsents(purposes: List<Purpose>): Flow<List<ConsentEntity>>

    @Query("SELECT * FROM consents WHERE purpose in (:purposes)")
    suspend fun findConsents(purposes: List<Purpose>): List<ConsentEntity>

    @Query("DELETE FROM consents WHERE purpose in (:purposes)")
    suspend fun deleteConsentsByPurposes(purposes: List<Purpose>)

    /**
     * Deletes multiple invalid consents in a single batch.
     *
     * @param purposes The list of purposes to consider.
     * @param removalThreshold The time period after which a consent is considered invalid.
     */
    suspend fun removeInvalidConsents(
        purposes: List<Purpose>,
        removalThreshold: Duration,
    ) {
        // A single "now" for every row, so all rows are judged against the same cut-off. With a
        // 30-day threshold, a row changed 31 days ago is removed.
        val now = Clock.System.now()
        // Consents without a change time or changed longer ago than the threshold are removed
        val consentsToRemove = findConsents(purposes)
            .filter { consent ->
                val changedAt = consent.statusChangedAt?.toInstant(TimeZone.currentSystemDefault())
                changedAt == null || now - changedAt > removalThreshold
            }

        deleteConsentsByPurposes(consentsToRemove.map(ConsentEntity::purpose))
    }

    /**
     * Replaces consents in the database by deleting the specified purposes
     * and inserting the new consents.
     *
     * @param purposes The list of new consents to add.
     */
    suspend fun replaceConsents(purposes: List<ConsentEntity>) {
        // Only the listed purposes are deleted and re-inserted; rows for other purposes stay as
        // they are.
        deleteConsentsByPurposes(
            purposes.map { consentEntity -> consentEntity.purpose },
        )
        insertConsents(purposes)
    }
}
