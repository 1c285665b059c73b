/*
 * Pairs a purpose with its local consent status and the local date-time of the last status change,
 * which may be null.
 */
package cz.garrimex.bravovel.model.entity

import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import kotlinx.datetime.LocalDateTime as TimePoint

data class ConsentEntity(
    val purpose: Purpose,
    val status: LocalConsentStatus,
    val statusChangedAt: TimePoint?
)
