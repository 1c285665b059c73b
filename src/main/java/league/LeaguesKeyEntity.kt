/*
 * Room-embedded key that pairs a sport with a start-time range.
 */
package league

import app.galnetix.StartTimeRange
import league2.LeagueStoreKey

data class LeaguesKeyEntity(
    val sportId: String,
    val startTimeRange: StartTimeRange)
{
    companion object
    {
        // A store key with no range maps to ALL, so it shares rows with an explicit ALL key.
        fun fromKey(key: LeagueStoreKey)
        = LeaguesKeyEntity(
            sportId = key.sportId,
            startTimeRange = key.startTimeRange ?: StartTimeRange.ALL)
    }
}
