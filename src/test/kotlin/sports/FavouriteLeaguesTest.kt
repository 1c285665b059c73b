/*
 * Drives the app from the bottom navigation's sports tab to the trending page, stars the Czech
 * first league there, follows the snackbar's action to the favourites, checks the league is listed
 * and taps it to open its events. Each step waits on AppRun.pumpUntil for the view it needs before
 * acting. The order therefore matters: the header, the snackbar action and the favourites row
 * appear only after the step before them.
 */
package sports

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.velderio.favourites.FavouritesLeaguesFragment
import coil.Coil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerFragment
import cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** A league starred on the trending page is listed on the favourite leagues' page. */
@RunWith(AppTestRunner::class)
class FavouriteLeaguesTest {

    /**
     * Resets Coil's shared image loader after each test, so no test inherits the one left behind.
     */
    @After
    fun forgetImages() = Coil.reset()

    @Test
    fun leagueStarredOnTrendingIsListedInFavourites() {
        val main = AppRun.main().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main).findViewById<View>(R.id.nav_sporty).performClick()
        AppRun.pumpUntil(5) { AppRun.shownFragment(main) is SportsContainerFragment }
        // Tab 1 is the trending page, the same index the trending tests in SportsTest select.
        AppRun.shownFragment(main)!!.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // stubs/data: the top football events stand under the Czech first league's header, its star beside its name.
        val header = { SportsRun.textView(main.window.decorView, "První liga (Česko)")?.parent as ViewGroup? }
        assertTrue(AppRun.pumpUntil { header() != null })
        // The star is the header row's first ImageButton child; first throws if the header has
        // none.
        header()!!.let { h -> (0 until h.childCount).map(h::getChildAt).first { it is ImageButton } }.performClick()
        // The snackbar's action opens the favourites.
        val action = { main.findViewById<View>(com.google.android.material.R.id.snackbar_action) }
        assertTrue(AppRun.pumpUntil { action()?.isShown == true })
        action().performClick()
        val listed = AppRun.pumpUntil {
            // The favourites container hosts FavouritesLeaguesFragment as a child fragment, so the
            // league is looked for in that child's view, by the part of the header's text before
            // the country.
            AppRun.shownFragment(main)?.childFragmentManager?.fragments?.filterIsInstance<FavouritesLeaguesFragment>()
                ?.firstOrNull()?.view?.let { SportsRun.textView(it, "První liga") } != null
        }
        AppRun.show("favourite-leagues", main)
        assertTrue(listed)
        // The listed league's tap opens its events.
        val leagues = AppRun.shownFragment(main)!!.childFragmentManager.fragments.filterIsInstance<FavouritesLeaguesFragment>().first()
        SportsRun.rowOf(leagues.requireView(), "První liga")!!.performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) is LeagueEventsContainerFragment })
    }
}
