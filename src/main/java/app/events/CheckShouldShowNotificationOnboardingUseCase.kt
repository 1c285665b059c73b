package app.events

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.settings.DispatcherSet
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.settings.consents.FetchPurposeUseCase
import notifications.NotificationsOnboardingDataStore
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Checks if notification onboarding event should be shown.
 * Shows onboarding if:
 * 1. User has not yet seen it
 * 2. One of following conditions is met:
 *   - Android system notification permission is NOT granted
 *   - OR all 3 notification consents are REVOKED
 */
class CheckShouldShowNotificationOnboardingUseCase(
    private val applicationContext: Context,
    private val fetchPurposeUseCase: FetchPurposeUseCase,
    private val notificationsOnboardingDataStore: NotificationsOnboardingDataStore,
    private val dispatchersProvider: DispatcherSet,
) {
    /**
     * Any exception from the permission check, consent fetch or data store makes this return null,
     * so a failure never shows onboarding.
     */
    suspend operator fun invoke(): EventNotificationsOnboarding? {
        return runCatching {
            // All three checks always run; the condition below is evaluated only after every value
            // is read.
            val isPermissionDenied = isNotificationPermissionDenied()
            val areAllConsentsRevoked = areAllNotificationPurposesRevoked()
            val hasNotSeen = notificationsOnboardingDataStore.hasMinDaysElapsed()

            if ((isPermissionDenied || areAllConsentsRevoked) && hasNotSeen) {
                EventNotificationsOnboarding
            } else {
                null
            }
        }.getOrNull()
    }

    /**
     * Check whether none of the 3 notification purposes is consented to (opted-in).
     * Returns true if ALL purposes are NOT CONSENTED.
     * Returns false if ANY purpose is CONSENTED.
     */
    private suspend fun areAllNotificationPurposesRevoked(): Boolean =
        withContext(dispatchersProvider.ioDispatcher) {
            // The purposes are fetched concurrently on the IO dispatcher; one failed fetch fails
            // awaitAll and so the whole check.
            val purposeResults = NOTIFICATION_PURPOSES.map { purpose ->
                async { fetchPurposeUseCase.fetch(purpose) }
            }.awaitAll()

            // Return true if ALL purposes are NOT CONSENTED
            purposeResults.none { it.status == LocalConsentStatus.CONSENTED }
        }

    private fun isNotificationPermissionDenied(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_DENIED
        } else {
            // Below API 33 this is always false, so only revoked consents can trigger onboarding
            // there.
            false // On older versions, notification permission is granted by default
        }
    }

    private companion object {
        /**
         * A set, so each purpose is fetched at most once.
         */
        private val NOTIFICATION_PURPOSES = setOf(
            Purpose.NOTIFICATIONS_MARKETING,
            Purpose.NOTIFICATIONS_ALL_TICKETS,
            Purpose.NOTIFICATIONS_WINNING_TICKETS,
        )
    }
}
