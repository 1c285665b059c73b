/*
 * Builds the standings table for one match period. It takes the first PART group whose part equals
 * groupPart, tags it with StatsFilter.Parts(part) and converts it with ScoreStandingsMapper. The
 * group name is not checked.
 */
package app.statistics.table2

import app.stats.GamePeriod
import app.stats.StatsFilter
import cz.garrimex.sazkabet.statistics.remote.response.GroupResponse
import statistics.table.ScoreStandingsMapper
import velderio.codes.MarketType
import velderio.codes.MatchSegment

class PartTable(part: GamePeriod, groupPart: MatchSegment) : BaseTable(
        tableType = StatsFilter.Parts(part),
        groupSelector = { group -> isPartGroupMatch(groupPart, group) },
        rowConverter = ScoreStandingsMapper) {

    companion object {

        private fun isPartGroupMatch(groupPart: MatchSegment, group: GroupResponse) =
                group.groupType == MarketType.PART && group.part == groupPart
    }
}
