package system

import android.app.Application
import coil.Coil
import garvatix.GarvaTixRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ralrorel.Transformation
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import java.io.File

/**
 * The market rules (Q5): how the app lays out a sport's markets, from the app-config server; with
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
            assertEquals(twoColumns, graph.garvaTixRepository.findListTransformationsFor("football", "MR"))
            assertEquals(Transformation.defaultListTransformations, graph.garvaTixRepository.findListTransformationsFor("tennis", "MR"))
        }

        // A later start with the server down: the rules the server last gave, kept in a file.
        StubServer.shutdown()
        fun repository() = GarvaTixRepository(graph.garvaTixApi, graph.garvaTixFileService, graph.garvaTixAssetsService, graph.ralroRelMapper)
        runBlocking { assertEquals(twoColumns, repository().findListTransformationsFor("football", "MR")) }
        // With none kept, the bundled rules, which leave every sport to the defaults.
        File(app.filesDir, "default-rules.json").delete()
        runBlocking { assertEquals(Transformation.defaultListTransformations, repository().findListTransformationsFor("football", "MR")) }
    }
}
