/*
 * Persists notification-permission onboarding state in a Preferences DataStore: how often the
 * permission dialog was shown, when onboarding was last shown, and a redisplay interval in days.
 * Callers gate the prompt with canDisplayPermission and hasMinDaysElapsed, then record a showing
 * with increaseNumberOfPermissionDisplays and markOnboardingAsShown.
 */
package notifications

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.settings.DispatcherSet
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class NotificationsOnboardingDataStore(private val context: Context, private val dispatchersProvider: DispatcherSet) {

    private val Context.dataStore by preferencesDataStore(name = "notifications-onboarding")

    private val numberOfDisplaysKey = intPreferencesKey("NUMBER_OF_PERMISSION_DIALOG_DISPLAYS")
    private val consentDisplayTimeKey = longPreferencesKey("CONSENT_DISPLAY_TIME_KEY")
    private val daysToRedisplayKey = longPreferencesKey("DAYS_TO_REDISPLAY")

    private suspend fun getLastShownTimestamp(): Long = withContext(dispatchersProvider.io) {
        context.dataStore.data.first()[consentDisplayTimeKey] ?: 0L
    }

    /**
     * Does not switch dispatcher itself; canDisplayPermission runs it on the io dispatcher.
     */
    private suspend fun getNumberOfDisplays(): Int =
        context.dataStore.data.first()[numberOfDisplaysKey] ?: 0

    /**
     * With MAX_DISPLAY_COUNT of 2, stored counts 0 and 1 return true, and 2 or more return false.
     */
    suspend fun canDisplayPermission(): Boolean = withContext(dispatchersProvider.io) {
        getNumberOfDisplays() < MAX_DISPLAY_COUNT
    }

    /**
     * A missing timestamp reads as 0, the epoch, so the day count is large and the check passes; a
     * missing interval reads as 0 and also passes.
     */
    suspend fun hasMinDaysElapsed(): Boolean = withContext(dispatchersProvider.io) {
        val lastShownTs = getLastShownTimestamp()
        val daysSinceLast = Instant.ofEpochMilli(lastShownTs).atZone(ZoneId.systemDefault())
            .toLocalDateTime()
            .daysUntil(LocalDateTime.now())
        daysSinceLast >= (context.dataStore.data.first()[daysToRedisplayKey] ?: 0L)
    }

    suspend fun increaseNumberOfPermissionDisplays() = withContext(dispatchersProvider.io) {
        context.dataStore.edit {
            it[numberOfDisplaysKey] = (it[numberOfDisplaysKey] ?: 0) + 1
        }
    }

    suspend fun markOnboardingAsShown() = withContext(dispatchersProvider.io) {
        val now = System.currentTimeMillis()
        context.dataStore.edit { it[consentDisplayTimeKey] = now }
    }

    /**
     * inWholeDays truncates, so 36 hours stores 1.
     */
    suspend fun setDaysToRedisplay(duration: Duration) {
        context.dataStore.edit {
            it[daysToRedisplayKey] = duration.inWholeDays
        }
    }

    /**
     * Counts whole elapsed days, so shown at 23:00 and checked at 22:59 the next day gives 0.
     */
    private fun LocalDateTime.daysUntil(other: LocalDateTime): Long {
        return ChronoUnit.DAYS.between(this, other)
    }

    companion object {
        private const val MAX_DISPLAY_COUNT = 2
    }
}
