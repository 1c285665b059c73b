package betting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import coil.Coil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.velderio.events.list.live.LiveContainerFragment
import cz.garrimex.sazkabet.velderio.favourites.FavouritesContainerFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import start.AppRun
import start.AppTestRunner
import user.UserRun
import velderio.favourites.live.FavouriteLiveEventsFragment
import favourites.events2.FavouritesFragment

/**
 * Favourites: an event starred on its detail is listed on the favourites
 * screen, and, being live, on the live tab's favourites tab; with none, the screen says so.
 */
@RunWith(AppTestRunner::class)
class FavouritesTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    /** Stars event 4001 (live in stubs/data) with the star in its detail's header. */
    private fun starEvent(main: ActivityController<out Activity>) {
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4001")
        // The star in the detail's header.
        val label = activity.getString(R.string.event_detail_show_favourites)
        fun star() = ArrayList<View>().also {
            activity.window.decorView.findViewsWithText(it, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.firstOrNull { it.isShown && it.contentDescription == label }
        assertTrue(AppRun.pumpUntil { star() != null })
        // The star's look follows the event's favourite state (a tint while it is not one), not whether it is live.
        fun starred() = (star() as ImageButton).imageTintList == null
        assertFalse(starred())
        star()!!.performClick()
        assertTrue(AppRun.pumpUntil { starred() })
    }

    @Test
    fun anEventStarredOnItsDetailIsListedInFavourites() {
        val main = AppRun.main()
        val activity = main.get()
        starEvent(main)
        AppRun.openDeepLink(main, "exampleapp://home/sporty/oblibene")
        assertTrue(AppRun.shownFragment(activity) is FavouritesContainerFragment)
        // The event's list row (stubs/data: 4001, FK Horní Ves – SK Dolní Mlýn).
        val listed = UserRun.waitFor(activity, "Horní Ves")
        AppRun.show("favourites", activity)
        assertTrue(listed)
    }

    @Test
    fun favouritesWithNoneSaySoAndWithOneShowItsTabAndRow() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/sporty/oblibene")
        val none = activity.getString(R.string.favourites_empty)
        val said = UserRun.waitFor(activity, none)
        AppRun.show("favourites-empty", activity)
        assertTrue(said)
        starEvent(main)
        AppRun.openDeepLink(main, "exampleapp://home/sporty/oblibene")
        assertTrue(UserRun.waitFor(activity, "Horní Ves") && UserRun.waitFor(activity, activity.getString(R.string.events_tab_title, 1)))
        assertFalse(none in UserRun.texts(activity))
    }

    private fun tabLayout(view: View): TabLayout? = view as? TabLayout
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tabLayout(g.getChildAt(it)) } }

    @Test
    fun aStarredLiveEventIsListedOnTheLiveTabsFavouritesTab() {
        val main = AppRun.main()
        val activity = main.get()
        starEvent(main)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main).findViewById<View>(R.id.nav_live).performClick()
        // The live tabs wait on the sports poll; the favourites tab is there once a live event is starred.
        val title = activity.getString(R.string.tab_favourites)
        fun favouritesTab() = (AppRun.shownFragment(activity) as? LiveContainerFragment)?.view
            ?.let(::tabLayout)?.let { tabs ->
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
                    .firstOrNull { tab -> (tab.customView?.let(AppRun::texts) ?: emptyList()).contains(title) }
            }
        assertTrue(AppRun.pumpUntil(150) { favouritesTab() != null })
        favouritesTab()!!.select()
        // The favourites page lists the event (stubs/data: 4001, FK Horní Ves – SK Dolní Mlýn).
        fun page() = AppRun.shownFragment(activity)!!.childFragmentManager.fragments
            .filterIsInstance<FavouriteLiveEventsFragment>().firstOrNull()?.view
        val listed = AppRun.pumpUntil { page()?.let { it.height > 0 && AppRun.texts(it).any { t -> "Horní Ves" in t } } == true }
        AppRun.show("favourites-live", activity)
        assertTrue(listed)
    }

    @Test
    fun afterTheActivityIsRecreatedFavouritesShowOneEventsPage() {
        val main = AppRun.main()
        starEvent(main)
        AppRun.openDeepLink(main, "exampleapp://home/sporty/oblibene")
        assertTrue(UserRun.waitFor(main.get(), "Horní Ves"))
        val page = AppRun.recreatedPage<FavouritesFragment>(main) { UserRun.waitFor(it, "Horní Ves") }
        assertTrue(page.requireView().isAttachedToWindow)
    }
}
