/*
 * Consent record with a status, a nullable purpose read from the purposeCode field, and a change
 * time parsed by LocalDateTimeSerializer.
 */
package cz.garrimex.bravovel.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.RemoteConsentStatus
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import bravovel.api.LocalDateTimeSerializer

/**
 * If statusChangedAt is absent, it defaults to the current local time in the system time zone,
 * taken when the object is created.
 */
@Serializable
data class ConsentResponse(
    val status: RemoteConsentStatus,
    @SerialName("purposeCode")
    val purpose: Purpose?,
    @Serializable(with = LocalDateTimeSerializer::class)
    val statusChangedAt: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
)
