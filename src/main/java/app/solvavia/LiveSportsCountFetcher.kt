package app.solvavia

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class LiveSportsCountFetcher(
    private val liveSportsCountDataSource: LiveSportsCountRepository
) {
    /**
     * After an upstream error, catch emits an empty map and completes the flow, so polling stops
     * rather than retrying.
     */
    fun fetchLiveSportsCount(
        pollPeriod: Duration = DEFAULT_POLL_PERIOD
    ): Flow<Map<String, Int>> {
        return liveSportsCountDataSource.pollLiveSportsCount(pollPeriod).catch {
            // An error gives downstream an empty map, so a combined flow still emits
            emit(emptyMap<String, Int>())
        }
    }

    companion object {
        /**
         * Used when callers pass no period: one request per 30 seconds.
         */
        private val DEFAULT_POLL_PERIOD = 30.toDuration(DurationUnit.SECONDS)
    }
}
