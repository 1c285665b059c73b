/*
 * Decides whether the ticket-notification prompt may be shown. It reads the current user, takes
 * one snapshot of their consent for two notification purposes, and compares the stored last-shown
 * time with the current local date-time.
 */
package cz.garrimex.sazkabet.settings.notifications.ticket

import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.settings.consents.isConsented
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.bravovel.BravoVel
import app.user3.UserRepository

class ShouldShowTicketNotificationsUseCase(
    private val ticketNotificationsDataStore: TicketNotificationsDataStore,
    private val bravoVel: BravoVel,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): Boolean {
        val user = userRepository.getUser()
        // Only the first emission of the consent flow is taken, so the call suspends until one
        // state arrives; any consented entry counts as consent.
        val hasConsent = bravoVel.observeConsentState(
            playerId = user.playerId,
            purposes = listOf(Purpose.NOTIFICATIONS_ALL_TICKETS, Purpose.NOTIFICATIONS_WINNING_TICKETS)
        )
            .map { state -> state.consents.any { it.isConsented } }
            .first()

        val lastShownTimestamp = ticketNotificationsDataStore.getLastShownTimestamp()
        // Both this conversion and LocalDateTime.now() below use the system default zone, so the
        // two times are compared in the same zone.
        val lastShownDateTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(lastShownTimestamp),
            ZoneId.systemDefault()
        )

        val now = LocalDateTime.now()
        // Counts whole days, truncating: shown 59 days 23 hours ago gives 59, which fails the
        // 60-day check.
        val daysSinceLastShown = ChronoUnit.DAYS.between(lastShownDateTime, now)

        // To be able to show the dialog again, the user must not have consented and must be at least
        // 60 days from the last time it was shown
        return !hasConsent &&
                (daysSinceLastShown >= 60.toDuration(DurationUnit.DAYS).inWholeDays)
    }
}
