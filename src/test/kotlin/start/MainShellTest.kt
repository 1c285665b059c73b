/*
 * Drives MainActivity through its navigation shell and checks where each user action lands. Each
 * test builds a fresh activity through the private main helper, acts on views, menu items or the
 * nav controller, then pumps the main looper with AppRun.pumpUntil until the expected screen or
 * view state appears, and asserts afterwards. isShowing reads the nav controller's current
 * destination together with its parent graphs. Drawer tests call settle after every open or close,
 * because the slide only advances as frames are drawn. Coil's image loader is cleared after each
 * test.
 */
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hierarchy
import app.reset.InactivityLifecycleObserver
import coil.Coil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.R as MaterialR
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.betting.placebet.PlaceBetListener
import cz.garrimex.sazkabet.home.HomeFragment
import cz.garrimex.sazkabet.main.MainActivity
import cz.garrimex.sazkabet.main.MainActivityViewModel
import cz.garrimex.sazkabet.splash.SplashActivity
import cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerFragment
import java.time.Duration
import money.format.formatCurrency
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import user.UserRun

/**
 * The main shell, each job from the splash: bottom navigation, side drawer, toolbar
 * (a logged-in player's balance, bets and account), a push opened through the splash, a
 * deep link, back and the app-event queue shown over main, the reset
 * after a long absence.
 */
@RunWith(AppTestRunner::class)
class MainShellTest {

    /**
     * Clears the image loader Coil keeps after each test, so the next test's app sets its own
     * instead of finding this test's one.
     */
    @After
    fun forgetImageLoader() = Coil.reset()

    /**
     * Any extras ride on the launcher intent, as a tapped notification's would. AppRun.main has
     * already resumed the activity and run the looper for 2 s.
     */
    private fun main(extras: Bundle? = null): MainActivity = AppRun.main(AppRun.splash(extras)).get() as MainActivity

    /** Lets the drawer's slide run: its animation steps as the window draws, which Robolectric only does when asked. */
    private fun settle(main: MainActivity) = repeat(40) {
        // 40 steps of 50 ms give each settle 2 s of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val root = main.window.decorView
        // Drawing the decor view into a throwaway bitmap is what runs a frame. maxOf(..., 1) keeps
        // createBitmap from getting a zero size, which it rejects, before the window has been laid
        // out.
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
    }

    /**
     * hierarchy yields the destination and then each graph that encloses it, so a graph's id
     * matches any screen nested in it. A null current destination gives false.
     */
    private fun isShowing(main: MainActivity, id: Int) =
        main.navController.currentDestination?.hierarchy?.any { it.id == id } == true

    @Test
    fun bottomNavigationOpensATab() {
        val main = main()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main)
        tabs.findViewById<View>(R.id.nav_sporty).performClick()
        // The wait's result is not checked here. The assertion below fails if 5 s pass without the
        // sports container.
        AppRun.pumpUntil(5) { AppRun.shownFragment(main) is SportsContainerFragment }
        assertTrue(AppRun.shownFragment(main) is SportsContainerFragment)
        assertEquals(R.id.nav_sporty, tabs.selectedItemId)
    }

    @Test
    fun eachBottomTabShowsItsLabelAndTheSelectedOneStandsOut() {
        val main = main()
        val bar = main.findViewById<View>(R.id.compose_view_cookie_container)
        // The cookie bar must appear and then be accepted through the activity's view model. The
        // screenshot and the label checks then run once it has hidden.
        assertTrue(AppRun.pumpUntil { bar.visibility == View.VISIBLE })
        ViewModelProvider(main)[MainActivityViewModel::class.java].acceptAll()
        assertTrue(AppRun.pumpUntil { bar.visibility != View.VISIBLE })
        AppRun.show("home-tabs", main)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main)
        // Each item's shown label: Material's small one, or its large one while selected.
        val labels = (0 until tabs.menu.size()).map(tabs.menu::getItem).associate { item ->
            val label = listOf(MaterialR.id.navigation_bar_item_small_label_view, MaterialR.id.navigation_bar_item_large_label_view)
                .map { tabs.findViewById<View>(item.itemId).findViewById<TextView>(it) }.firstOrNull { it.isShown }
            // A label counts only if it is shown, its text equals the item's title, it has a
            // non-zero size and some part of it is visible on screen.
            assertTrue("${item.title} shows its label", label != null && label.text.isNotEmpty() && label.text.toString() == item.title.toString() &&
                label.width > 0 && label.height > 0 && label.getGlobalVisibleRect(Rect()))
            item.itemId to label!!.currentTextColor
        }
        // One entry per menu item, so the bar must hold exactly five tabs.
        assertEquals(5, labels.size)
        // Home is selected at start, so its label colour must differ from every other tab's. The
        // unselected tabs may share one colour among themselves.
        assertTrue(labels.filterKeys { it != R.id.nav_domu }.values.none { it == labels[R.id.nav_domu] })
    }

    @Test
    fun backAtATabsRootAndTheEmptySlipsButtonLeadHomeWithTheTabsWorking() {
        val main = main()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main)
        tabs.findViewById<View>(R.id.nav_live).performClick()
        // The live tab is checked by its container destination's id, not by its menu id.
        assertTrue(AppRun.pumpUntil(5) { isShowing(main, R.id.liveContainerDestination) })
        // Back at the live tab's root must lead home, and the slip tab must still work afterwards.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.pumpUntil(5) { AppRun.shownFragment(main) is HomeFragment })
        // The slip opened from its tab is empty: its button leads home as well.
        tabs.findViewById<View>(R.id.nav_tiket).performClick()
        assertTrue(AppRun.pumpUntil(10) { main.findViewById<View>(R.id.bet_slip_empty_button)?.isShown == true })
        main.findViewById<View>(R.id.bet_slip_empty_button).performClick()
        assertTrue(AppRun.pumpUntil(5) { AppRun.shownFragment(main) is HomeFragment })
        tabs.findViewById<View>(R.id.nav_sporty).performClick()
        assertTrue(AppRun.pumpUntil(5) { AppRun.shownFragment(main) is SportsContainerFragment })
    }

    @Test
    fun backAtATabsRootAfterTheTabsWereSwitchedShowsHomeWithTheTabsWorking() {
        val main = main()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main)
        // Sporty, live, then sporty again. Each click is awaited before the next one is made.
        for (tab in listOf(R.id.nav_sporty, R.id.nav_live, R.id.nav_sporty)) {
            tabs.findViewById<View>(tab).performClick()
            assertTrue(AppRun.pumpUntil(5) { isShowing(main, tab) })
        }
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.pumpUntil(5) { AppRun.shownFragment(main) is HomeFragment })
        // After back, the bar's selection must follow the home screen now shown, and the tabs must
        // still navigate.
        assertEquals(R.id.nav_domu, tabs.selectedItemId)
        tabs.findViewById<View>(R.id.nav_live).performClick()
        assertTrue(AppRun.pumpUntil(5) { isShowing(main, R.id.liveContainerDestination) })
        tabs.findViewById<View>(R.id.nav_domu).performClick()
        assertTrue(AppRun.pumpUntil(5) { AppRun.shownFragment(main) is HomeFragment })
    }

    @Test
    fun theHomeTabShowsHomeAfterTheLoginOpenedFromHomeWasLeft() {
        val main = main()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main)
        // The toolbar's login item is tapped through its action view.
        main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_main).menu.findItem(R.id.LOGIN).actionView!!.performClick()
        assertTrue(AppRun.pumpUntil(5) { isShowing(main, R.id.LOGIN) })
        // Back from login returns home. Home's tab must then show HomeFragment again after a
        // detour to sporty, not the login left earlier.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppRun.pumpUntil(5) { AppRun.shownFragment(main) is HomeFragment })
        tabs.findViewById<View>(R.id.nav_sporty).performClick()
        assertTrue(AppRun.pumpUntil(5) { AppRun.shownFragment(main) is SportsContainerFragment })
        tabs.findViewById<View>(R.id.nav_domu).performClick()
        assertTrue(AppRun.pumpUntil(5) { AppRun.shownFragment(main) is HomeFragment })
    }

    @Test
    fun eachTabsRootShowsTheDrawerButtonAndItOpensTheDrawer() {
        val main = main()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view_main)
        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_main)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout_main)
        // Navigation UI's description for a toolbar button that opens a drawer, as opposed to one
        // that goes up.
        val openDrawer = main.getString(androidx.navigation.ui.R.string.nav_app_bar_open_drawer_description)
        for (tab in listOf(R.id.nav_sporty, R.id.nav_live, R.id.nav_search)) {
            tabs.findViewById<View>(tab).performClick()
            assertTrue(AppRun.pumpUntil(5) { isShowing(main, tab) })
            assertEquals(openDrawer, toolbar.navigationContentDescription)
            // Acts as the toolbar's navigation button. settle lets the drawer finish opening
            // before the check, and finish closing before the next tab is tried.
            main.onSupportNavigateUp()
            settle(main)
            assertTrue(drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START)
            settle(main)
        }
    }

    @Test
    fun sideDrawerOpensFromHomeAndItsRemoteItemOpensItsLink() {
        val main = main()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout_main)
        // The drawer must be unlocked on home before it can be opened.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        // The toolbar's navigation button on a top-level screen.
        main.onSupportNavigateUp()
        settle(main)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val menu = main.findViewById<NavigationView>(R.id.navigation_view_main_side_nav).menu
        // The item is found by its shown title, so the test depends on that English text. first
        // throws if no item has it.
        val register = (0 until menu.size()).map(menu::getItem).first { it.title == "Register" }
        // Runs the item as a tap would, through the navigation view's item listener.
        menu.performIdentifierAction(register.itemId, 0)
        AppRun.pumpUntil(5) { isShowing(main, R.id.REGISTRATION) }
        assertTrue(isShowing(main, R.id.REGISTRATION))
        settle(main)
        // Choosing an item must also close the drawer.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // The logged-out header's buttons: the deposit's redirection, then the login.
        val header = main.findViewById<NavigationView>(R.id.navigation_view_main_side_nav).getHeaderView(0)
        header.findViewById<View>(R.id.depositEventButton).performClick()
        assertTrue(AppRun.pumpUntil(5) { isShowing(main, R.id.depositRedirectionDestination) })
        // Pops the deposit redirection, so the login button navigates from the screen underneath
        // it.
        main.navController.popBackStack()
        header.findViewById<View>(R.id.loginButton).performClick()
        assertTrue(AppRun.pumpUntil(5) { isShowing(main, R.id.LOGIN) })
    }

    @Test
    fun toolbarShowsTheLogoOnHomeAndItsLoginItemOpensLogin() {
        val main = main()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.image_main_toolbar_logo).visibility)
        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_main)
        toolbar.menu.findItem(R.id.LOGIN).actionView!!.performClick()
        AppRun.pumpUntil(5) { isShowing(main, R.id.LOGIN) }
        assertTrue(isShowing(main, R.id.LOGIN))
    }

    @Test
    fun aLoggedInPlayersToolbarShowsHisBalanceAndOpensHisBetsAndAccount() {
        val main = UserRun.loggedIn() as MainActivity
        val menu = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar_main).menu
        val account = menu.findItem(R.id.accountDestination)
        val balance = StubServer.state.balance.formatCurrency(main)
        // Waits up to the default 20 s for the account item to show with a balance text that
        // matches.
        assertTrue(AppRun.pumpUntil { account.isVisible && account.actionView!!.findViewById<TextView>(R.id.BALANCE_TEXT).text.toString() == balance })
        // While a player is logged in, the login item is hidden.
        assertFalse(menu.findItem(R.id.LOGIN).isVisible)

        menu.findItem(R.id.TICKETS_ITEM).actionView!!.performClick()
        assertTrue(AppRun.pumpUntil(5) { isShowing(main, R.id.my_bets_fragment) })
        account.actionView!!.performClick()
        assertTrue(AppRun.pumpUntil(5) { isShowing(main, R.id.accountDestination) })
    }

    @Test
    fun aPushOpenedThroughTheSplashShowsItsLink() {
        // A tapped notification starts the launcher with the push's data as extras.
        val push = Bundle().apply {
            // The campaign data arrive as one JSON string. The url is the deep link the push
            // should open.
            putString("attributes", """{"action_name":"open","action_id":"a1","campaign_name":"welcome","campaign_id":"c1"}""")
            putString("url", "exampleapp://home/login")
        }
        // The splash must pass the push on to main, which should then show login.
        val main = main(push)
        AppRun.pumpUntil(5) { isShowing(main, R.id.LOGIN) }
        assertTrue(isShowing(main, R.id.LOGIN))
    }

    @Test
    fun aDeepLinkOpensItsScreenInTheRunningMain() {
        val splash = AppRun.splash()
        val main = AppRun.main(splash)
        // Delivered through onNewIntent to the main activity that is already running, not by
        // starting a new one.
        AppRun.openDeepLink(main, "exampleapp://home/registrace")
        assertTrue(isShowing(main.get() as MainActivity, R.id.REGISTRATION))
    }

    @Test
    fun backClosesTheDrawerThenAsksBeforeLeaving() {
        val main = main()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout_main)
        // Opened directly here, not through the toolbar.
        drawer.openDrawer(GravityCompat.START)
        settle(main)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        main.onBackPressedDispatcher.onBackPressed()
        settle(main)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // The first back only closes the drawer, so no dialog may appear yet.
        assertNull(ShadowDialog.getLatestDialog())
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.pumpUntil(2) { false }
        // The second back shows a dialog and leaves the activity running instead of finishing it.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertFalse(main.isFinishing)
    }

    @Test
    fun queuedEventsShowOverMain() {
        val main = main()
        // The cookie bar is the queue's first event on a fresh install.
        val cookies = main.findViewById<View>(R.id.compose_view_cookie_container)
        assertTrue(AppRun.pumpUntil(10) { cookies.visibility == View.VISIBLE })
        // A placed bet queues its snackbar.
        (main as PlaceBetListener).onBetPlaced(null)
        // The snackbar is detected by its text among the view tree's shown texts.
        assertTrue(AppRun.pumpUntil(10) { AppRun.texts(main.window.decorView).contains("Bet placed") })
    }

    @Test
    fun aLongAbsenceRestartsTheAppFromTheLauncher() {
        // With no argument, AppRun.main builds its own splash.
        val controller = AppRun.main()
        val main = controller.get() as MainActivity
        // Moves the activity to stopped, so the inactivity observer records its stop time.
        controller.pause().stop()
        // The observer timed the stop by the wall clock; the test moves that stop 21 minutes back.
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(main.lifecycle) as Iterable<Map.Entry<Any, Any>>
        // Throws if the activity's lifecycle holds no inactivity observer.
        val inactivity = observers.map { it.key }.first { it is InactivityLifecycleObserver }
        InactivityLifecycleObserver::class.java.getDeclaredField("lastStopTime").apply { isAccessible = true }
            .set(inactivity, LocalDateTime.now().minusMinutes(21))
        // Each call to nextStartedActivity removes one intent from the queue. Draining it here
        // leaves only what the restart starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        // Brings the activity back through onRestart and onStart. The observer then compares the
        // time now with the stop time that was moved back.
        controller.restart()
        var next: Intent? = null
        AppRun.pumpUntil(5) { next = shadowOf(main).nextStartedActivity; next != null }
        assertEquals(SplashActivity::class.java.name, next?.component?.className)
        // The launcher must be started with FLAG_ACTIVITY_CLEAR_TASK, which clears the task it
        // starts in.
        assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
