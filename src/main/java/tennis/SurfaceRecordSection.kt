/*
 * Builds the single players-and-surfaces table: each side's players with their current rank, the
 * ranking category, the last six past-match outcomes per side, and a won/lost record overall and
 * per court surface. Small selector functions pick one count from a TeamResponse, and a local
 * builder applies a won and a lost selector to both sides so each surface yields one record.
 */
package tennis

import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.statistics.remote.response.PastMatchResponse
import cz.garrimex.sazkabet.statistics.remote.response.TeamResponse
import app.statistics.table2.TableConverter
import velderio.codes.CourtSurface
import velderio.codes.OutcomeResult
import app.stats.ChartRow
import app.stats.PlayerStats
import app.stats.PlayerWithRanking
import app.stats.StatsFilter
import app.stats.SurfaceStat
import app.stats.SurfaceStatResult
import app.stats.Table

class SurfaceRecordSection : TableConverter<MatchStatisticsResponse> {

    private fun grassLost(teamResponse: TeamResponse): Int? {
        return teamResponse.lostGrass
    }

    private fun lastSixAway(
        response: MatchStatisticsResponse,
        statisticsResponse: MatchStatisticsResponse
    ): List<PastMatchResponse> {
        return response.pastAway
    }

    private fun overallWon(teamResponse: TeamResponse): Int? {
        return teamResponse.won
    }

    private fun grassWon(teamResponse: TeamResponse): Int? {
        return teamResponse.wonGrass
    }

    private fun lastSixHome(
        response: MatchStatisticsResponse,
        statisticsResponse: MatchStatisticsResponse
    ): List<PastMatchResponse> {
        return response.pastHome
    }

    private fun hardLost(teamResponse: TeamResponse): Int? {
        return teamResponse.lostHard
    }

    private fun hardWon(teamResponse: TeamResponse): Int? {
        return teamResponse.wonHard
    }

    private fun clayWon(teamResponse: TeamResponse): Int? {
        return teamResponse.wonClay
    }

    private fun clayLost(teamResponse: TeamResponse): Int? {
        return teamResponse.lostClay
    }

    private fun overallLost(teamResponse: TeamResponse): Int? {
        return teamResponse.lost
    }

    /**
     * takeLast keeps the list's order and returns the last six entries, or all of them when there
     * are fewer; with eight past matches the result holds the outcomes of matches 3 to 8.
     */
    private fun toFormList(statisticsResponse: MatchStatisticsResponse, pastTeamSelector: (MatchStatisticsResponse) -> List<PastMatchResponse>): List<OutcomeResult> {
        return pastTeamSelector(statisticsResponse).takeLast(6).map { it.lastGameResult }
    }

    override fun convert(
        statisticsResponse: MatchStatisticsResponse,
    ): Table {
        val homeList = statisticsResponse.homeTeam.team.map { PlayerWithRanking(it.name, it.currentRank) }
        val awayList = statisticsResponse.awayTeam.team.map { PlayerWithRanking(it.name, it.currentRank) }
        // A missing ranking category becomes an empty string so PlayerStats always receives a
        // non-null value.
        val rankingCategory: String = statisticsResponse.rankingCategory ?: ""

        // The lambda ignores the response toFormList passes in and reads statisticsResponse
        // directly; both are the same object here.
        val homeLastResults = toFormList(statisticsResponse) { lastSixHome(statisticsResponse, it) }
        val awayLastResults = toFormList(statisticsResponse) { lastSixAway(statisticsResponse, it) }

        fun buildSurfaceRecord(
            surface: CourtSurface?,
            wonSelector: (TeamResponse) -> Int?,
            lostSelector: (TeamResponse) -> Int?
        ): SurfaceStat {
            // current marks the record whose surface equals the home side's surface; the overall
            // record has a null surface, so it is current only when homeTeam.surface is null.
            return SurfaceStat(
                surface = surface,
                current = statisticsResponse.homeTeam.surface == surface,
                homeResult =
                    SurfaceStatResult(
                        wonSelector(statisticsResponse.homeTeam),
                        lostSelector(statisticsResponse.homeTeam)
                    ),
                awayResult =
                    SurfaceStatResult(
                        wonSelector(statisticsResponse.awayTeam),
                        lostSelector(statisticsResponse.awayTeam)
                    )
            )
        }

        // Order of records: overall first, then clay, hard and grass.
        val surfaceStats = listOf(
            buildSurfaceRecord(null, ::overallWon, ::overallLost),
            buildSurfaceRecord(CourtSurface.CLAY, ::clayWon, ::clayLost),
            buildSurfaceRecord(CourtSurface.HARD, ::hardWon, ::hardLost),
            buildSurfaceRecord(CourtSurface.GRASS, ::grassWon, ::grassLost),
        )


        val playerStats = PlayerStats(homeList, awayList, rankingCategory, homeLastResults, awayLastResults, surfaceStats)
        // Always returns a table with exactly one row, even when player and form lists are empty,
        // unlike the sections in this package that can return null.
        return Table(
            type = header,
            rows = listOf(
                ChartRow.PlayerStatsRow(playerStats)
            )
        )
    }

    val header = StatsFilter.Rankings
}
