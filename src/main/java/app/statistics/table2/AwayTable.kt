/*
 * Builds the away-side standings table as a BaseTable tagged StatsFilter.Sides(AWAY). Its selector
 * picks the first SIDE group on the away side whose name equals awayGroup.
 */
package app.statistics.table2

import app.stats.StatsFilter
import app.stats.TeamSide
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import velderio.codes.MarketType
import velderio.codes.Side

class AwayTable(awayGroup: String?, rowConverter: RowConverter) : BaseTable(
        tableType = StatsFilter.Sides(TeamSide.AWAY),
        groupSelector = { group -> isAwayGroupMatch(awayGroup, group) },
        rowConverter = rowConverter) {

    companion object {

        /**
         * A null awayGroup matches only groups whose group field is also null.
         */
        private fun isAwayGroupMatch(awayGroup: String?, group: GroupResponse) =
                group.groupType == MarketType.SIDE
                && group.side == Side.AWAY
                && group.group == awayGroup
    }
}
