package system

import android.app.Application
import coil.Coil
import eventdetail.Screen
import garvatix.MarketRulesRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ralrorel.Transformation
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import java.io.File

/**
 * The market rules: how the app lays out a sport's markets, from the app-config server; with
 * the server failing, the rules it last gave, else the bundled ones, else the defaults.
 */
@RunWith(AppTestRunner::class)
class MarketRulesTest {

    @After
    fun restore() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
        StubServer.shutdown()
        StubServer.start()
    }

    @Test
    fun theServersRulesLayOutTheirSportAndOutlastAFailingServer() {
        StubServer.start()
        @Suppress("UNCHECKED_CAST")
        (StubServer.state.content.raw as MutableMap<String, Any?>)["marketRules"] = listOf(mapOf(
            "sportCodeRegex" to "football", "groupCodeRegex" to ".*",
            "listTransformations" to listOf(mapOf("type" to "SPLIT_TO_ROWS", "splitBy" to "COLUMNS", "numberOfColumns" to 2)),
            "detailTransformations" to emptyList<Any>(),
        ))
        val app = RuntimeEnvironment.getApplication()
        AppRun.main()
        val graph = appGraph(app)
        val twoColumns = listOf(Transformation.ColumnTransformation.Column(2))
        runBlocking {
            assertEquals(twoColumns, graph.marketRulesRepository.findListTransformationsFor("football", "MR"))
            assertEquals(Transformation.defaultListTransformations, graph.marketRulesRepository.findListTransformationsFor("tennis", "MR"))
        }

        // A later start with the server down: the rules the server last gave, kept in a file.
        StubServer.shutdown()
        fun repository() = MarketRulesRepository(graph.marketRulesApi, graph.marketRulesFileService, graph.marketRulesAssetsService, graph.marketRuleMapper)
        runBlocking { assertEquals(twoColumns, repository().findListTransformationsFor("football", "MR")) }
        // With none kept, the bundled rules, which leave every sport to the defaults.
        File(app.filesDir, "default-rules.json").delete()
        runBlocking { assertEquals(Transformation.defaultListTransformations, repository().findListTransformationsFor("football", "MR")) }
    }

    @Test
    fun aLimitBelowTheFirstRowShowsThatRowsFirstOutcomes() {
        StubServer.start()
        @Suppress("UNCHECKED_CAST")
        (StubServer.state.content.raw as MutableMap<String, Any?>)["marketRules"] = listOf(mapOf(
            "sportCodeRegex" to "ice-hockey", "groupCodeRegex" to ".*",
            "detailTransformations" to listOf(mapOf("type" to "SPLIT_TO_ROWS", "splitBy" to "COLUMNS", "numberOfColumns" to 3),
                mapOf("type" to "LIMIT", "numberOfOutcomes" to 2, "showMoreButton" to true)),
        ))
        val main = AppRun.main()
        // stubs/data: 4010's goals market, rows 0-3, 4, 5 and 6, 7, 8+; the limit shows 0-3 (3.40) and 4 (4.10).
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4010")
        val activity = main.get()
        assertTrue(Screen.waitFor(activity, "Počet gólů v zápase"))
        val shown = Screen.waitFor(activity, "3.40") && "4.10" in Screen.texts(activity)
        assertTrue(Screen.texts(activity).toString(), shown)
    }
}
