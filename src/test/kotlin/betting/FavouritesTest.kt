package betting

import android.view.View
import coil.Coil
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.velderio.favourites.FavouritesContainerFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import user.UserRun

/** Favourites (K1, K2, K4's store): an event starred on its detail is listed on the favourites screen. */
@RunWith(AppTestRunner::class)
class FavouritesTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun anEventStarredOnItsDetailIsListedInFavourites() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4001")
        // The star in the detail's header.
        val label = activity.getString(R.string.event_detail_show_favourites)
        fun star() = ArrayList<View>().also {
            activity.window.decorView.findViewsWithText(it, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.firstOrNull { it.isShown && it.contentDescription == label }
        assertTrue(AppRun.pumpUntil { star() != null })
        star()!!.performClick()
        AppRun.pumpUntil(2) { false }

        AppRun.openDeepLink(main, "exampleapp://home/sporty/oblibene")
        assertTrue(AppRun.shownFragment(activity) is FavouritesContainerFragment)
        // The event's list row (stubs/data: 4001, FK Horní Ves – SK Dolní Mlýn).
        val listed = UserRun.waitFor(activity, "Horní Ves")
        AppRun.show("favourites", activity)
        assertTrue(listed)
    }
}
