package sportsbook

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.chlupotoc.ui.ChlupotocFragment
import cz.garrimex.sazkabet.home.HomeFragment
import cz.garrimex.sazkabet.home.HomeViewModel
import cz.garrimex.sazkabet.webresources.webview.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import user.UserRun

/**
 * The home's competitions for a logged-in player, and the competitions sheet; a competition
 * tapped opens its page in the app. The promo contest's page.
 */
@RunWith(AppTestRunner::class)
class CompetitionsTest {

    @After
    fun forgetImages() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun aCompetitionOnTheHomeOpensItsPage() {
        val activity = UserRun.loggedIn()
        // The home tab of the bottom navigation.
        activity.findViewById<View>(R.id.nav_domu).performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is HomeFragment })
        // The competitions' card opens from its header onto the player's competition of stubs/data/content.json.
        val header = activity.getString(app.network2.StringRes.g)
        // The card comes in above the top events already shown, and the list keeps those in view:
        // the player scrolls up to it.
        assertTrue(AppRun.pumpUntil { activity.findViewById<RecyclerView>(R.id.recyclerHome).scrollToPosition(0); UserRun.texts(activity).any { header in it } })
        UserRun.clickText(activity, header)
        assertTrue(UserRun.waitFor(activity, "Tipovačka"))
        AppRun.show("home-competitions", activity)
        UserRun.clickText(activity, "Tipovačka")

        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is WebViewFragment })
        // A tip contest's page: its slug, then the app's segment.
        assertEquals("/tipovacka/aplikace/", Uri.parse(AppRun.shownFragment(activity)!!.requireArguments().getString("url")).path)
    }

    @Test
    fun aCompetitionOnTheSheetOpensItsPage() {
        val activity = UserRun.loggedIn()
        AppRun.navigate(activity, R.id.competitionsDestination)
        assertTrue(UserRun.waitFor(activity, "Tipovačka"))
        AppRun.show("competitions-sheet", activity)
        UserRun.clickText(activity, "Tipovačka")

        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is WebViewFragment })
        assertEquals("/tipovacka/aplikace/", Uri.parse(AppRun.shownFragment(activity)!!.requireArguments().getString("url")).path)
    }

    @Test
    fun thePromoContestShowsItsGamePage() {
        val activity = UserRun.loggedIn()
        AppRun.navigate(activity, R.id.chlupotocDestination)
        val contest = AppRun.shownFragment(activity) as ChlupotocFragment
        val page = checkNotNull(UserRun.webView(activity))
        assertTrue(AppRun.pumpUntil { shadowOf(page).lastLoadedUrl == contest.getString(R.string.chlupotocUrl) + "hra" })
        // The page's link back to the contest's start leaves the screen.
        shadowOf(page).webViewClient.onPageStarted(page, contest.getString(R.string.chlupotocUrl), null)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) !is ChlupotocFragment })
    }

    /** Whether the home's competitions come to a failure, which their retry (through whenError) answers. */
    private fun competitionsCanRetry(main: Activity): Boolean {
        val home = ViewModelProvider(AppRun.shownFragment(main) as HomeFragment)[HomeViewModel::class.java]
        var failed = false
        return AppRun.pumpUntil { home.retryState.whenError { failed = true }; failed }
    }

    @Test
    fun competitionsTheServerFailsCanBeRetried() {
        StubServer.start()
        @Suppress("UNCHECKED_CAST")
        val content = StubServer.state.content.raw as MutableMap<String, Any?>
        val competitions = content["competitions"]
        // The stand-in server fails on this list and answers the competitions with a 500.
        content["competitions"] = listOf("broken")
        try {
            assertTrue(competitionsCanRetry(AppRun.main().get()))
        } finally {
            content["competitions"] = competitions
        }
    }

    @Test
    fun competitionsOfflineAtTheFirstFetchCanBeRetried() {
        val splash = AppRun.splash()
        assertTrue(AppRun.pumpUntil { shadowOf(splash.get()).peekNextStartedActivity() != null })
        // The connection is gone when the home first asks for its competitions: the fetch fails at once.
        StubServer.shutdown()
        try {
            assertTrue(competitionsCanRetry(AppRun.main(splash).get()))
        } finally {
            StubServer.start()
        }
    }
}
