/*
 * Reports whether a league statistics response holds more than one group of type GROUP.
 */
package app.statistics.league

import cz.garrimex.sazkabet.statistics.remote.response.LeagueStatisticsResponse
import velderio.codes.MarketType

fun LeagueStatisticsResponse.hasMultipleGroups(): Boolean {
    // Null groups count as empty; for example, two GROUP entries give true and one gives false.
    val groupList = this.groups.orEmpty()

    return when {
        groupList.isEmpty() -> false
        else -> groupList.count { it.groupType == MarketType.GROUP } > 1
    }
}
