package sportsbook

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import coil.Coil
import com.google.android.material.card.MaterialCardView
import cz.garrimex.sazkabet.home.HomeFragment
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import sports.SportsRun
import start.AppRun
import start.AppTestRunner

/** The home tab that the app opens on, its feed filled from the stand-in server. */
@RunWith(AppTestRunner::class)
class HomeTest {

    @After
    fun forgetImages() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    @Test
    fun homeShowsTheTopEventsFromTheServer() {
        val main = AppRun.main().get()
        assertTrue(AppRun.shownFragment(main) is HomeFragment)
        // The first top event (stubs/data: 4001) is a football match of the Czech first league.
        val shown = AppRun.pumpUntil { AppRun.texts(main.window.decorView).any { "První liga" in it } }
        AppRun.show("home", main)
        assertTrue(shown)
    }

    @Test
    fun topEventCardShowsItsTeamsAndLeagueClearOfItsOddsAndItsTapOpensTheEventDetail() {
        val activity = AppRun.main().get()
        val decor = activity.window.decorView
        // The first top event (4001) is live with a score, so its card shows its league.
        assertTrue(AppRun.pumpUntil { SportsRun.rowOf(decor, "První liga") is MaterialCardView })
        val card = SportsRun.rowOf(decor, "První liga") as ViewGroup
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { (0 until it.childCount).flatMap { i -> views(it.getChildAt(i)) } } ?: emptyList())
        fun rect(view: View) = Rect().also { view.getGlobalVisibleRect(it) }
        val league = SportsRun.textView(card, "První liga")!!
        assertTrue(AppRun.texts(card).containsAll(listOf("FK Horní Ves", "SK Dolní Mlýn")))
        val odds = rect(views(card).single { it is ComposeView })
        assertFalse("${rect(league)} under $odds", Rect.intersects(rect(league), odds))
        // A finger on the league's name: the card takes it and opens the event, no outcome is picked.
        fun badge() = activity.findViewById<TextView>(app.di.ViewIds.badgeText)?.takeIf { it.isShown }?.text?.toString()
        val picked = badge()
        AppRun.tap(activity, league)
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is EventDetailFragment && AppRun.texts(decor).any { "Horní Ves" in it } })
        assertEquals(picked, badge())
    }
}
