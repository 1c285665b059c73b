package sportsbook

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.stories.ui.container.StoriesContainerFragment
import cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRun
import start.AppTestRunner

/** A story tapped in the home's stories strip, the full-screen pager, the story's button. */
@RunWith(AppTestRunner::class)
class StoriesTest {

    @After
    fun forgetImages() {
        // Coil keeps the first app's image loader for the whole run; each test starts a new app.
        Coil.reset()
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        view.visibility != View.VISIBLE -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** The home's stories strip once it shows its stories, scrolling the feed down to it. */
    private fun storiesStrip(main: Activity): RecyclerView {
        var strip: RecyclerView? = null
        AppRun.pumpUntil {
            strip = find(main.window.decorView) { it.id == R.id.storiesRecyclerView && (it as RecyclerView).childCount > 0 } as RecyclerView?
            if (strip == null) main.findViewById<RecyclerView>(R.id.recyclerHome)?.scrollBy(0, 200)
            strip != null
        }
        return checkNotNull(strip) { "the home showed no stories" }
    }

    @Test
    fun aTappedStoryOpensThePagerAndItsButtonFollowsTheStorysLink() {
        val main = AppRun.main().get()
        storiesStrip(main).getChildAt(0).performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) is StoriesContainerFragment })

        // The first story of stubs/data/content.json, with its button to the bet slip.
        var button: Button? = null
        assertTrue(AppRun.pumpUntil { button = find(main.window.decorView) { it is Button && it.text == "Vsadit" } as Button?; button != null })
        AppRun.show("stories", main)
        button!!.performClick()

        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) is JalveDorContainerFragment })
        // The stories leave the back stack: back returns home.
        val stack = AppRun.shownFragment(main)!!.findNavController().currentBackStack.value.map { it.destination.id }
        assertTrue(R.id.home_top_events_list in stack)
        assertFalse(R.id.storiesHostFragment in stack)
    }

    @Test
    fun theLastStoryPlayedToItsEndClosesThePagerBackToHome() {
        val main = AppRun.main().get()
        // The second and last story of stubs/data/content.json.
        storiesStrip(main).getChildAt(1).performClick()
        assertTrue(AppRun.pumpUntil { AppRun.shownFragment(main) is StoriesContainerFragment })
        assertTrue(AppRun.pumpUntil(30) { AppRun.shownFragment(main) !is StoriesContainerFragment })
        AppRun.pumpUntil(3) { false }
        val stack = AppRun.shownFragment(main)!!.findNavController().currentBackStack.value.map { it.destination.id }
        assertEquals(R.id.home_top_events_list, stack.last())
    }
}
