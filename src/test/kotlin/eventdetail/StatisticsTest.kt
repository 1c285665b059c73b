package eventdetail

import android.app.Activity
import app.resources2.StatisticsModule
import app.stats.ChartRow
import app.stats.StatisticCaption
import app.stats.TableName
import coil.Coil
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.statistics.remote.response.MatchStatisticsResponse
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import sport.factory.SportFactory
import sports.SportsRun
import start.AppRun
import start.AppTestRunner

/** An event's statistics tab and a league's table, from the results the stand-in server keeps. */
@RunWith(AppTestRunner::class)
class StatisticsTest {

    @After
    fun forgetImages() {
        Coil.reset()
    }

    @Test
    fun statisticsTabShowsTheTeamsMutualMatchesFromTheResults() {
        val main = AppRun.main()
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4002")
        val activity = main.get()
        val tabs = activity.findViewById<TabLayout>(res.R.id.layoutMarkets)
        // The tabs come with the event's data: the statistics tab is the fourth.
        assertTrue(AppRun.pumpUntil { tabs.tabCount == 4 })
        tabs.getTabAt(3)!!.select()
        // stubs/data's results: the two teams drew 0:0 and, earlier, Slavoj Lesná won 2:1 at home; both in the first league.
        fun shown() = Screen.texts(activity)
        assertTrue(AppRun.pumpUntil { shown().containsAll(listOf("Mutual matches", "0:0", "2:1")) })
        assertEquals(listOf("0:0", "2:1"), shown().filter { it == "0:0" || it == "2:1" })
        assertEquals(2, shown().count { it.endsWith(", První liga") })
        AppRun.show("event-statistics", activity)
    }

    @Test
    fun tennisStatisticsTabShowsThePlayersServeAndRankingsFromTheResults() {
        val main = AppRun.main()
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4008")
        val activity = main.get()
        val tabs = activity.findViewById<TabLayout>(res.R.id.layoutMarkets)
        assertTrue(AppRun.pumpUntil { tabs.tabCount == 4 })
        tabs.getTabAt(3)!!.select()
        assertTrue(Screen.waitFor(activity, "Mutual matches"))
        // The tables: mutual matches, players, each one's matches, serve, rankings; each read as it scrolls into view.
        val shown = (0..5).flatMap { Screen.scrollTo(activity, it); Screen.texts(activity) }
        AppRun.show("tennis-statistics", activity)
        // stubs/data's tennis results: C. Dvořák served 7 and 9 aces in 3 and 2 sets (8.0 a match, 3.2 a set);
        // D. Černý's first serves went in 66 and 70 per cent of the time (68); Dvořák ranked 31st at the end of 2025.
        assertTrue(shown.containsAll(listOf("8.0", "3.2", "68", "31")))
        // Their mutual match was played on clay: its caption ends with the surface.
        assertTrue(shown.any { it.endsWith("Turnaj mužů" + activity.getString(resources.StringResources.separator) + "Surface clay") })
        assertEquals(emptyList<String>(), shown.filter { "null" in it })
    }

    @Test
    fun basketballAverageScoreTableShowsEachTeamsPointsScoredAndReceivedOnTheirOwnRows() {
        // An answer with averages (the stand-in server sends none): the home side scores 80 a match and lets in 70, the away side 90 and 60.
        val json = """{"home_team":{"team":[{"name":"BK Hradby"}]},"away_team":{"team":[{"name":"BK Věže"}]},"league_name":"Liga","mutual":[],
            "mutual_bal":{"home":0,"away":0},"res_home":[],"res_away":[],
            "avg":{"home":{"avg_for":80,"avg_against":70,"avg_total_match":150},"away":{"avg_for":90,"avg_against":60,"avg_total_match":150}}}"""
        val response = StatisticsModule.createMoshi().adapter(MatchStatisticsResponse::class.java).fromJson(json)!!
        val table = SportFactory().forSportCode("basketball").createStatistics(response).single { it.name == TableName.AverageScore }.tables.single()
        val bars = table.rows.orEmpty().filterIsInstance<ChartRow.DivergingBarChartsRow>().single().divergingBarChartsGroup.charts
        assertEquals(
            listOf(StatisticCaption.AveragePointsScored to listOf("80", "90"), StatisticCaption.AveragePointsReceived to listOf("70", "60"),
                StatisticCaption.AveragePointsTotal to listOf("150", "150")),
            bars.map { it.caption to listOf(it.leftValue, it.rightValue) })
    }

    /** The league's events from the app's start, on their statistics tab. */
    private fun leagueStatistics(sportId: String, league: String): Activity {
        val main = AppRun.main()
        val activity = main.get()
        SportsRun.openLeague(activity, main, sportId, league)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is LeagueEventsContainerFragment })
        val tabs = activity.findViewById<TabLayout>(res.R.id.tab_layout)
        // The table tab comes once the server says the league has a table.
        fun tableTab() = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == "Statistics" }
        assertTrue(AppRun.pumpUntil { tableTab() != null })
        tableTab()!!.select()
        return activity
    }

    @Test
    fun leagueTableTabListsTheTeamsByPoints() {
        val activity = leagueStatistics("101", "První liga")
        // stubs/data's results in the first league: Slavoj Lesná 8 points, Baník Kopec 4, FK Horní Ves 3, SK Dolní Mlýn 1.
        val teams = listOf("Slavoj Lesná", "Baník Kopec", "FK Horní Ves", "SK Dolní Mlýn")
        assertTrue(AppRun.pumpUntil { Screen.texts(activity).containsAll(teams) })
        val shown = Screen.texts(activity)
        assertEquals(teams, shown.filter { it in teams })
        // The leader's row: matches, wins, ties, losses, goals and points.
        assertEquals(listOf("4", "2", "2", "0", "6:3", "8"), shown.drop(shown.indexOf("Slavoj Lesná") + 1).take(6))
        AppRun.show("league-table", activity)
    }

    @Test
    fun tennisTournamentsStatisticsListItsPlayersByRankingWithTheirRecords() {
        val activity = leagueStatistics("103", "Turnaj mužů")
        assertTrue(AppRun.pumpUntil { Screen.texts(activity).containsAll(listOf("Tournament players", "D. Černý")) })
        val shown = Screen.texts(activity)
        AppRun.show("tournament-players", activity)
        // stubs/data's tennis players of the tournament by their ranking (seeded by it): C. Dvořák, 27th, beat D. Černý on
        // the tournament's clay and A. Novák on a hard court; D. Černý, 45th, beat B. Svoboda on grass.
        assertEquals(listOf("27.", "C. Dvořák", "1", "2–0", "1–0"), shown.drop(shown.indexOf("C. Dvořák") - 1).take(5))
        assertEquals(listOf("45.", "D. Černý", "2", "1–1", "0–1"), shown.drop(shown.indexOf("D. Černý") - 1).take(5))
    }
}
