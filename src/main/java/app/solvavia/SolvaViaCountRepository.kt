package app.solvavia

import flow.intervalFlow
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SolvaViaCountRepository(
    private val solvaViaCountService: SolvaViaCountService
) {
    /**
     * Exceptions from the service reach the caller.
     */
    fun pollSolvaViaCount(pollPeriod: Duration): Flow<Map<String, Int>> {
        return intervalFlow(pollPeriod).map {
            // A null body (e.g. non-2xx) yields an empty map. With duplicate codes, the last count
            // wins.
            solvaViaCountService.getSolvaViaCount().body()?.sports.orEmpty()
                .associate { count -> count.code to count.count }
        }
    }
}
