package betting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerFragment
import eventdetail.Screen
import jalvedor.combi.JalveDorCombiFragment
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import start.AppRun

/** The bet slip as the player works it: picks on the events' details, and the slip's combi tab. */
object SlipRun {

    /** Picks the home win of three events on their details (stubs/data: 4001 at 1.65, 4002 at 2.10, 4003 at 2.45). */
    fun pickThree(main: ActivityController<out Activity>) {
        for ((event, odds) in listOf("4001" to "1.65", "4002" to "2.10", "4003" to "2.45")) {
            AppRun.openDeepLink(main, "exampleapp://home/zapas/$event")
            assertTrue(Screen.waitFor(main.get(), odds))
            Screen.clickText(main.get(), odds)
        }
    }

    /** Opens the slip on its combi tab, as the player taps it, and returns that tab. */
    fun combiTab(main: ActivityController<out Activity>): JalveDorCombiFragment {
        AppRun.openDeepLink(main, "exampleapp://home/jalvedor")
        val container = AppRun.shownFragment(main.get()) as JalveDorContainerFragment
        find(container.requireView(), TabLayout::class.java)!!.getTabAt(1)!!.select()
        lateinit var combi: JalveDorCombiFragment
        assertTrue(AppRun.pumpUntil {
            container.childFragmentManager.fragments.filterIsInstance<JalveDorCombiFragment>().firstOrNull()
                ?.takeIf { (list(it).adapter?.itemCount ?: 0) > 0 }?.also { combi = it } != null
        })
        return combi
    }

    fun list(combi: JalveDorCombiFragment): RecyclerView = find(combi.requireView(), RecyclerView::class.java)!!

    /** The row at [position] of the combi list, scrolled into view. */
    fun row(combi: JalveDorCombiFragment, position: Int): View {
        val list = list(combi)
        list.scrollToPosition(position)
        AppRun.pumpUntil(1) { false }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Every row's texts, top to bottom. */
    fun rows(combi: JalveDorCombiFragment): List<List<String>> =
        (0 until list(combi).adapter!!.itemCount).map { AppRun.texts(row(combi, it)) }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
