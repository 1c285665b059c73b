/*
 * Turns each tick of intervalFlow into a service call and maps the response's sports to a
 * code-to-count map; a null body gives an empty map.
 */
package app.solvavia

import flow.intervalFlow
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LiveSportsCountRepository(
    private val liveSportsCountService: LiveSportsCountService
) {
    fun pollLiveSportsCount(pollPeriod: Duration): Flow<Map<String, Int>> {
        return intervalFlow(pollPeriod).map {
            liveSportsCountService.getLiveSportsCount().body()?.sports.orEmpty()
                .associate { count -> count.code to count.count }
        }
    }
}
