/*
 * Builds the totals table for one named group. It takes the first GROUP-type group whose name
 * equals groupName, where null matches only a null name, and converts it with the given row
 * converter.
 */
package app.statistics.table2

import app.stats.StatsFilter
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import velderio.codes.MarketType

class GroupTable(groupName: String?, rowConverter: RowConverter) : BaseTable(
        tableType = StatsFilter.Totals,
        groupSelector = { group -> isGroupMatch(groupName, group) },
        rowConverter = rowConverter) {

    companion object {

        private fun isGroupMatch(groupName: String?, group: GroupResponse) =
                group.groupType == MarketType.GROUP
                        && group.group == groupName
    }
}
