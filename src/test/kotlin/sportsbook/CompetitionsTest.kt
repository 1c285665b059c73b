package sportsbook

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.chlupotoc.ui.ChlupotocFragment
import cz.garrimex.sazkabet.home.HomeFragment
import cz.garrimex.sazkabet.webresources.webview.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRun
import start.AppTestRunner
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
}
