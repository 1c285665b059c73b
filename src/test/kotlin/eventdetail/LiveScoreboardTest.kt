package eventdetail

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** A live event's scoreboard, at the top of its event detail's markets. */
@RunWith(AppTestRunner::class)
class LiveScoreboardTest {

    @After
    fun forgetImages() {
        Coil.reset()
    }

    @Test
    fun aLiveEventsScoreboardShowsItsColumnsAboveTheMarkets() {
        val main = AppRun.main()
        // stubs/data: 4001 FK Horní Ves – SK Dolní Mlýn is live, 1:0.
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4001")
        val activity = main.get() as FragmentActivity
        assertTrue(Screen.waitFor(activity, "Dvojitá šance"))
        // The scoreboard comes with the event after the markets' list first showed, so it sits above them.
        Screen.scrollToTop(activity)
        assertTrue(Screen.waitFor(activity, "Second half"))
        val scoreboard = Screen.fragments(activity).filterIsInstance<LiveScoreboardFragment>().single().requireView()

        // One column a line: the period and the teams, the score, the halves (the first holds the
        // score so far), corners and cards.
        val list = (scoreboard as ViewGroup).getChildAt(0) as RecyclerView
        assertEquals(7, list.childCount)
        assertTrue(list.isShown && list.height > list.paddingTop + list.paddingBottom)
        assertEquals(listOf("FK Horní Ves", "SK Dolní Mlýn", "Score", "1", "0", "First half", "1", "0"), AppRun.texts(list).drop(1).take(8))
        AppRun.show("live-scoreboard", activity)
    }
}
