package eventdetail

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import coil.Coil
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.velderio.events.detail.media.stream.StreamFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** Job H10: a live event's stream, picked from the event detail's media controls. */
@RunWith(AppTestRunner::class)
class MediaTest {

    @After
    fun forgetImages() {
        Coil.reset()
    }

    @Test
    fun pickedStreamAsksAPlayerWhoHasNotLoggedInToLogIn() {
        val main = AppRun.main()
        // stubs/data: 4001 FK Horní Ves – SK Dolní Mlýn is live and carries video.
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4001")
        val activity = main.get()
        fun streamControl() = views(activity.window.decorView).firstOrNull { it.isShown && it.contentDescription?.toString() == "Stream" }
        assertTrue(AppRun.pumpUntil { streamControl() != null })
        // A live event offers its markets alone: the other tabs are for events not started.
        assertEquals(1, activity.findViewById<TabLayout>(res.R.id.layoutMarkets).tabCount)

        generateSequence(streamControl()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The stand-in server lets only a logged-in player watch; the stream shows in the header, asking to log in.
        assertTrue(AppRun.pumpUntil { Screen.texts(activity).contains("Log in to watch the stream") })
        val stream = all(activity).single { it is StreamFragment }.requireView()
        assertTrue(stream.isShown && stream.width > 0 && stream.height > 0)
        AppRun.show("stream-logged-out", activity)
    }

    private fun all(activity: android.app.Activity): List<Fragment> =
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + children(it) }

    private fun children(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + children(it) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
