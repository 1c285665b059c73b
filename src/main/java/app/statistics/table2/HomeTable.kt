/*
 * Builds the home-side standings table as a BaseTable tagged StatsFilter.Sides(HOME). Its selector
 * picks the first SIDE group on the home side whose name equals homeGroup.
 */
package app.statistics.table2

import app.stats.StatsFilter
import app.stats.TeamSide
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import velderio.codes.MarketType
import velderio.codes.Side

class HomeTable(homeGroup: String?, rowConverter: RowConverter) : BaseTable(
        tableType = StatsFilter.Sides(TeamSide.HOME),
        groupSelector = { group -> isHomeGroupMatch(homeGroup, group) },
        rowConverter = rowConverter) {

    companion object {

        /**
         * A null homeGroup matches only groups whose group field is also null.
         */
        private fun isHomeGroupMatch(homeGroup: String?, group: GroupResponse) =
                group.groupType == MarketType.SIDE
                && group.side == Side.HOME
                && group.group == homeGroup
    }
}
