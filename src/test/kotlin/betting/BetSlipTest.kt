package betting

import coil.Coil
import cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerFragment
import cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerFragment
import cz.garrimex.sazkabet.betting.jalvedor.ui.selectgroup.SelectCombiGroupDialog
import cz.garrimex.sazkabet.R
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.main.MainActivity
import cz.garrimex.sazkabet.main.MainActivityViewModel
import android.widget.EditText
import android.widget.TextView
import eventdetail.Screen
import app.jalvedor.ako.JalveDorAkoFragment
import cz.garrimex.sazkabet.user.login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import sports.SportsRun
import start.AppTestRunner
import stubs.server.StubServer
import user.UserRun

/**
 * The bet slip: an outcome tapped on home's top events goes to the quick slip and the
 * slip; three picks make an accumulator with its bonus; bet detail opens from its link. Three picks on the combi tab, one moved to
 * another group and counted a line for each of its picks; the slip's preview after a second pick; the footer's potential win on both tabs; the quick slip and the preview hide the rows under them.
 */
@RunWith(AppTestRunner::class)
class BetSlipTest {

    @After
    fun forgetTheAppsImageLoader() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun aTappedOutcomeGoesToTheQuickSlipAndTheSlip() {
        val main = AppRun.main()
        val activity = main.get()
        // The first top event (stubs/data: 4001), its home win at 1.65.
        assertTrue(UserRun.waitFor(activity, "1.65"))
        UserRun.clickText(activity, "1.65")
        // The quick slip: the default stake of 100 at 1.65 wins 165.
        assertTrue(UserRun.waitFor(activity, "165,00"))

        AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
        assertTrue(AppRun.shownFragment(activity) is JalveDorContainerFragment)
        assertTrue(UserRun.waitFor(activity, "FK Horní Ves - SK Dolní Mlýn"))
        AppRun.show("bet-slip", activity)
    }

    @Test
    fun theSlipsFooterShowsThePotentialWinOfTheStake() {
        val main = AppRun.main()
        val activity = main.get()
        // Home's first top event (stubs/data: 4001), its home win at 1.65.
        assertTrue(UserRun.waitFor(activity, "1.65"))
        UserRun.clickText(activity, "1.65")
        AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
        // The single tab: the default stake of 100 at 1.65 wins 165.
        fun single() = footer(activity.findViewById(R.id.bet_slip_place))
        AppRun.pumpUntil { single() == "Potential win: 165" }
        assertEquals("Potential win: 165", single())
        // The combination tab: 20 on its one line at 1.65 wins 33.
        val combi = SlipRun.combiTab(main)
        SlipRun.row(combi, SlipRun.list(combi).adapter!!.itemCount - 2).findViewById<EditText>(R.id.slip_item_stake).setText("20")
        fun combination() = footer(combi.requireView().findViewById(R.id.bet_slip_place))
        AppRun.pumpUntil { combination() == "Potential win: 33" }
        assertEquals("Potential win: 33", combination())
    }

    @Test
    fun threePicksMakeAnAccumulatorWhoseBonusAddsToItsWin() {
        val main = AppRun.main()
        SlipRun.pickThree(main)
        AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
        // The default 100 on 1.65 × 2.10 × 2.45 wins 848.92, and the bonus of 5 % of the winnings over the stake 37.44 more.
        assertTrue(UserRun.waitFor(main.get(), "886,3"))
    }

    /** The slip footer's line above its place button. */
    private fun footer(place: View?) = ((place?.parent as? ViewGroup)?.getChildAt(0) as? TextView)?.text?.toString()

    @Test
    fun aBetDetailLinkOpensTheBetDetail() {
        val main = AppRun.main()
        val activity = main.get()
        AppRun.openDeepLink(main, "exampleapp://home/login")
        AppRun.pumpUntil { AppRun.shownFragment(activity) is LoginFragment }
        val before = StubServer.state.sessions.size
        UserRun.logIn(activity, "tester", "Heslo123")
        assertTrue(AppRun.pumpUntil { StubServer.state.sessions.size > before && AppRun.shownFragment(activity) !is LoginFragment })
        UserRun.notificationsLater(activity)

        // A bet the player doesn't hold: the detail opens and tells so.
        AppRun.openDeepLink(main, "exampleapp://home/tickets/details/O-0")
        AppRun.pumpUntil(5) { false }
        AppRun.show("bet-detail", activity)
        assertTrue(AppRun.shownFragment(activity) is BetDetailsContainerFragment)
    }

    @Test
    fun threePicksMakeCombinationsAndOneMovedToAnotherGroupJoinsItsCombinations() {
        val main = AppRun.main()
        val activity = main.get()
        SlipRun.pickThree(main)
        val combi = SlipRun.combiTab(main)
        fun stakeTypes() = SlipRun.rows(combi).map { it.first() }.filter { it.startsWith("Stake type") }
        fun groupOf(event: String) = SlipRun.rows(combi).first { event in it }.first()
        // Each pick in a group of its own: singles, doubles and the triple (k of 3).
        assertEquals(listOf("Stake type: 1, 3", "Stake type: 2, 3", "Stake type: 3, 3"), stakeTypes())
        assertEquals("Second", groupOf("Slavoj Lesná - Baník Kopec"))
        AppRun.show("bet-slip-combi", activity)

        // The second pick (2.10) goes into the first group, with the first pick: two groups are left.
        SlipRun.row(combi, 3).performClick()
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) is SelectCombiGroupDialog })
        assertTrue(UserRun.waitFor(activity, "Complete system"))
        AppRun.show("bet-slip-group", activity)
        UserRun.clickText(activity, "First")
        assertTrue(AppRun.pumpUntil { UserRun.shown(activity) !is SelectCombiGroupDialog })
        assertTrue(AppRun.pumpUntil { stakeTypes() == listOf("Stake type: 1, 2", "Stake type: 2, 2") })
        assertEquals("First", groupOf("Slavoj Lesná - Baník Kopec"))
        // A line takes one pick of each group it combines: the singles are three lines, the double two (1.65 or 2.10, each with 2.45).
        fun lines() = SlipRun.rows(combi).filter { it.first().startsWith("Stake type") }.map { it[1] }
        assertEquals(listOf("3", "2"), lines())
        // 5 a line on the double wins 5 × (1.65 × 2.45 + 2.10 × 2.45) = 45.94, shown rounded down.
        SlipRun.row(combi, SlipRun.list(combi).adapter!!.itemCount - 2).findViewById<EditText>(R.id.slip_item_stake).setText("5")
        assertTrue(UserRun.waitFor(activity, "45,93"))
    }

    @Test
    fun theCombinationsBreakdownCountsTheErrorsOfEachRow() {
        val main = AppRun.main()
        SlipRun.pickThree(main)
        val combi = SlipRun.combiTab(main)
        // 3 on each single: it still wins with one or two of the three picks lost, not with all three.
        val count = SlipRun.list(combi).adapter!!.itemCount
        SlipRun.row(combi, count - 4).findViewById<EditText>(R.id.slip_item_stake).setText("3")
        // The breakdown, in the totals' row: a row for each number of picks lost, with what it still wins.
        fun errors() = AppRun.texts(SlipRun.row(combi, count - 1)).filter { it.matches(Regex("\\d+ errors?")) }
        AppRun.pumpUntil { errors().size == 3 }
        assertEquals(listOf("0 errors", "1 error", "2 errors"), errors())
    }

    @Test
    fun aStakeTypedOnTheCombiTabUpdatesItsRowInPlace() {
        val main = AppRun.main()
        SlipRun.pickThree(main)
        val combi = SlipRun.combiTab(main)
        val count = SlipRun.list(combi).adapter!!.itemCount
        // What the list is told as the triple's stake changes: its row and the totals change, no row is removed.
        val changed = mutableListOf<Int>()
        val removed = mutableListOf<Int>()
        SlipRun.list(combi).adapter!!.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changed += positionStart until positionStart + itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += positionStart }
        })
        SlipRun.row(combi, count - 2).findViewById<EditText>(R.id.slip_item_stake).setText("10")
        AppRun.pumpUntil { (count - 2) in changed || removed.isNotEmpty() }
        assertEquals(emptyList<Int>(), removed)
        assertTrue((count - 2) in changed)
    }

    @Test
    fun aSecondPickShowsTheSlipsPreviewForAWhile() {
        val main = AppRun.main()
        val activity = main.get()
        // The preview shows for two seconds: what it shows is noted as it lays out.
        val preview = activity.findViewById<View>(R.id.frame_talvi_lor_container)
        val seen = mutableListOf<String>()
        preview.viewTreeObserver.addOnGlobalLayoutListener { if (preview.isShown) seen += AppRun.texts(preview) }
        // Home's first top event (stubs/data: 4001): its home win, then its draw.
        assertTrue(UserRun.waitFor(activity, "1.65"))
        UserRun.clickText(activity, "1.65")
        assertTrue(UserRun.waitFor(activity, "165,00"))
        UserRun.clickText(activity, "3.60")
        // The preview names the bet and shows its stake and win (the default 100 at 1.65), then hides.
        assertTrue(AppRun.pumpUntil { seen.containsAll(listOf("Single", "100", "165")) })
        assertTrue(AppRun.pumpUntil { !preview.isShown })
    }

    @Test
    fun theQuickSlipOverHomeAndThePreviewOverSportsHideTheRowsUnderThem() {
        val main = AppRun.main()
        val activity = main.get()
        val bar = activity.findViewById<View>(R.id.compose_view_cookie_container)
        assertTrue(AppRun.pumpUntil { bar.visibility == View.VISIBLE })
        ViewModelProvider(activity as MainActivity)[MainActivityViewModel::class.java].acceptAll()
        assertTrue(AppRun.pumpUntil { bar.visibility != View.VISIBLE })
        // Home's first top event (stubs/data: 4001), its home win at 1.65: the quick slip.
        assertTrue(UserRun.waitFor(activity, "1.65"))
        UserRun.clickText(activity, "1.65")
        val quick = activity.findViewById<View>(R.id.frame_quick_jalve_dor_container)
        assertTrue(AppRun.pumpUntil { quick.isShown && quick.translationY == 0f })
        AppRun.show("quick-slip-home", activity)
        assertTrue(showsAlone(activity, quick))

        // Sports' trending page: 4002's home win at 2.10, a second pick, brings the preview for two seconds.
        activity.findViewById<View>(R.id.nav_sporty).performClick()
        AppRun.pumpUntil(5) { AppRun.shownFragment(activity)?.view?.findViewById<TabLayout>(R.id.tab_layout) != null }
        AppRun.shownFragment(activity)!!.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(UserRun.waitFor(activity, "2.10"))
        SportsRun.composeNodes(activity.window.decorView).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "2.10" } }
            .let { odds -> generateSequence(odds) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val preview = activity.findViewById<View>(R.id.frame_talvi_lor_container)
        assertTrue(AppRun.pumpUntil { preview.isShown && preview.translationY == 0f })
        AppRun.show("preview-sports", activity)
        assertTrue(showsAlone(activity, preview))
    }

    /** Whether the window shows, within [popup], the popup alone on the theme's background: nothing beneath shows through. */
    private fun showsAlone(activity: Activity, popup: View): Boolean {
        val screen = Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)
        activity.window.decorView.draw(Canvas(screen))
        val alone = Bitmap.createBitmap(popup.width, popup.height, Bitmap.Config.ARGB_8888)
        val background = TypedValue().also { activity.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        Canvas(alone).apply { drawColor(background) }.also(popup::draw)
        val at = IntArray(2).also(popup::getLocationInWindow)
        return (0 until popup.width).all { x -> (0 until popup.height).all { y -> screen.getPixel(at[0] + x, at[1] + y) == alone.getPixel(x, y) } }
    }

    @Test
    fun twoPicksOfOneEventShowTheNonCombinableMessageOnTheSlipsErrorPage() {
        val main = AppRun.main()
        val activity = main.get()
        // stubs/data: 4002's home win at 2.10 and its over 2.5 goals at 1.85, picked on its detail.
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4002")
        for (odds in listOf("2.10", "1.85")) {
            assertTrue(Screen.waitFor(activity, odds))
            Screen.clickText(activity, odds)
        }
        AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
        assertTrue(UserRun.waitFor(activity, activity.getString(R.string.non_combinable_outcomes)))
        // The error page lies below the stake: the slip is scrolled to it.
        activity.findViewById<View>(R.id.bet_slip_ako_scroll).scrollTo(0, activity.findViewById<View>(R.id.compose_view).top)
        AppRun.show("bet-slip-non-combinable", activity)
        assertTrue(UserRun.texts(activity).none { it.contains(activity.getString(R.string.error_unknown)) })
    }

    @Test
    fun afterTheActivityIsRecreatedTheSlipShowsOneSinglePage() {
        val main = AppRun.main()
        assertTrue(UserRun.waitFor(main.get(), "1.65"))
        UserRun.clickText(main.get(), "1.65")
        AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
        assertTrue(UserRun.waitFor(main.get(), "FK Horní Ves - SK Dolní Mlýn"))
        val page = AppRun.recreatedPage<JalveDorAkoFragment>(main) { UserRun.waitFor(it, "FK Horní Ves - SK Dolní Mlýn") }
        assertTrue(page.requireView().isAttachedToWindow)
    }
}
