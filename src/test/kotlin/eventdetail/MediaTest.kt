package eventdetail

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.ui.PlayerView
import coil.Coil
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.user.login.LoginFragment
import cz.garrimex.sazkabet.velderio.events.detail.media.stream.StreamFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner
import stubs.server.StubServer
import user.UserRun

/** A live event's stream, picked from the event detail's media controls. */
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
        fun streamControl() = Screen.views(activity.window.decorView).firstOrNull { it.isShown && it.contentDescription?.toString() == "Stream" }
        assertTrue(AppRun.pumpUntil { streamControl() != null })
        // A live event offers its markets alone: the other tabs are for events not started.
        assertEquals(1, activity.findViewById<TabLayout>(res.R.id.layoutMarkets).tabCount)

        AppRun.tap(activity, streamControl()!!)
        // The stand-in server lets only a logged-in player watch; the stream shows in the header, asking to log in.
        assertTrue(AppRun.pumpUntil { Screen.texts(activity).contains("Log in to watch the stream") })
        val stream = Screen.fragments(activity).single { it is StreamFragment }.requireView()
        assertTrue(stream.isShown && stream.width > 0 && stream.height > 0)
        AppRun.show("stream-logged-out", activity)
    }

    @Test
    fun aLoggedInPlayersPickedStreamHandsItsAddressToThePlayer() {
        val main = AppRun.main()
        AppRun.openDeepLink(main, "exampleapp://home/login")
        val activity = main.get()
        val sessions = StubServer.state.sessions.size
        UserRun.logIn(activity, "tester", "Heslo123")
        assertTrue(AppRun.pumpUntil { StubServer.state.sessions.size > sessions && AppRun.shownFragment(activity) !is LoginFragment })
        UserRun.notificationsLater(activity)
        AppRun.openDeepLink(main, "exampleapp://home/zapas/4001")
        fun streamControl() = Screen.views(activity.window.decorView).firstOrNull { it.isShown && it.contentDescription?.toString() == "Stream" }
        assertTrue(AppRun.pumpUntil { streamControl() != null })

        AppRun.tap(activity, streamControl()!!)
        // The stand-in server grants the player the event's stream, and its launcher gives the address the player view plays.
        fun playing() = Screen.fragments(activity).filterIsInstance<StreamFragment>().mapNotNull { it.view }.flatMap(Screen::views)
            .filterIsInstance<PlayerView>().mapNotNull { it.player?.currentMediaItem?.localConfiguration?.uri?.toString() }
        AppRun.pumpUntil { playing().isNotEmpty() }
        assertEquals(listOf("${StubServer.baseUrl}video/4001.mp4"), playing())
        AppRun.show("stream-logged-in", activity)

        // A tap on the picture shows the player's controls for a while: the second pauses and plays, the last opens the
        // stream full screen, and there leaves it. Each is tracked, and none throws (the app's uncaught exceptions are kept).
        val thrown = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val inline = Screen.fragments(activity).filterIsInstance<StreamFragment>().single().requireView()
            fun taps(view: View = inline) = Screen.views(view).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .mapNotNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
            taps().first().invoke()
            assertTrue(AppRun.pumpUntil { taps().size > 1 })
            repeat(2) { taps()[1].invoke() }
            taps().last().invoke()
            assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) is StreamFragment })
            val full = AppRun.shownFragment(activity)!!.requireView()
            assertTrue(AppRun.pumpUntil { taps(full).isNotEmpty() })
            taps(full).first().invoke()
            assertTrue(AppRun.pumpUntil { taps(full).size > 1 })
            taps(full).last().invoke()
            assertTrue(AppRun.pumpUntil { AppRun.shownFragment(activity) !is StreamFragment })
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), thrown)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
}
