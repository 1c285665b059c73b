package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.di.StringIds
import coil.Coil
import eventdetail.Screen
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The launcher's SplashActivity shows its splash fragment, which checks the app's
 * status against the stand-in server and, with nothing to stop it, starts MainActivity; the 18+
 * warning that the server asks for shows on the splash until its cross closes it.
 */
@RunWith(AppTestRunner::class)
class SplashTest {

    @After
    fun forgetTheAppsImageLoader() = Coil.reset()

    @Test
    fun splashChecksTheAppAndStartsMain() {
        val splash = AppRun.splash()
        val next = AppRun.nextActivity(splash.get())
        assertEquals("cz.garrimex.sazkabet.main.MainActivity", next?.component?.className)
    }

    @Test
    fun theAdultWarningShowsUntilItsCrossClosesIt() {
        val splash = AppRun.splash().get()
        val warning = splash.getString(StringIds.selteMexWarning)
        assertTrue(Screen.waitFor(splash, warning))
        AppRun.show("adult-warning", splash)

        tapDescribed(splash, splash.getString(StringIds.selteMexClose))
        // Gone at once: left alone, the warning stays 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(warning in Screen.texts(splash))
        assertEquals("cz.garrimex.sazkabet.main.MainActivity", AppRun.nextActivity(splash)?.component?.className)
    }

    /** Taps the Compose node described as [description] (or its clickable parent), as a tap would. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun tapDescribed(activity: Activity, description: String) {
        fun roots(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> view.measureAndLayoutForTest().let { listOf(view.semanticsOwner.unmergedRootSemanticsNode) }
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        val node = roots(activity.window.decorView).flatMap(::all)
            .first { description in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
