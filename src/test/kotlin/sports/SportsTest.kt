package sports

import android.view.View
import coil.Coil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.main.MainActivity
import cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** The sports tab (F1) with its trending page (F3), from the bottom navigation. */
@RunWith(AppTestRunner::class)
class SportsTest {

    @After
    fun forgetImages() = Coil.reset()

    private fun openSportsTab(): MainActivity {
        val main = AppRun.main().get() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main).findViewById<View>(R.id.nav_sporty).performClick()
        AppRun.pumpUntil(5) { AppRun.shownFragment(main) is SportsContainerFragment }
        return main
    }

    @Test
    fun trendingTabShowsTheTopEventsGroupedBySportAndLeague() {
        val main = openSportsTab()
        val tabs = AppRun.shownFragment(main)!!.requireView().findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        // stubs/data: the open top football events 4001 and 4002 are in the Czech first league.
        val shown = AppRun.pumpUntil { AppRun.texts(main.window.decorView).let { "První liga (Česko)" in it && it.any { t -> t.startsWith("Fotbal") } } }
        AppRun.show("sports-trending", main)
        assertTrue(shown)
    }
}
