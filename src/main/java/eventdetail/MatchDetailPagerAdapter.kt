/*
 * Feeds a ViewPager2 with one fragment per event tab, choosing the fragment class from the tab's
 * subtype. The tabs live in a private mutable copy of the initial list. updateItems diffs the old
 * list against the new one with DiffUtil, swaps the contents in place, then dispatches the
 * changes. Stable ids come from each tab's id, so containsItem and getItemId agree on which
 * fragments FragmentStateAdapter keeps.
 */
package eventdetail

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailMarketsFragment
import cz.garrimex.sazkabet.velderio.events.detail.analysis.EventDetailAnalysisFragment
import cz.garrimex.sazkabet.velderio.events.detail.bettingratios.EventDetailBettingRatiosFragment
import cz.garrimex.sazkabet.statistics.ui.MatchStatisticsFragment
import event2.EventTab

internal class MatchDetailPagerAdapter(
    fragment: Fragment,
    initialData: List<EventTab>
) : FragmentStateAdapter(fragment) {

    /**
     * Copying lets updateItems clear and refill this list without touching the caller's list.
     */
    private val items = initialData.toMutableList()

    /**
     * FragmentStateAdapter passes ids from getItemId here to decide whether a saved fragment still
     * has a tab.
     */
    override fun containsItem(itemId: Long): Boolean =
        items.isNotEmpty() && items.any { it.id.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        // Return a new Fragment instance
        return when (val data = getItem(position)) {
            is EventTab.EventMarkets -> EventDetailMarketsFragment.newInstance(data.eventId)
            is EventTab.EventBettingRatios -> EventDetailBettingRatiosFragment.newInstance(data.eventId)
            is EventTab.EventAnalysis -> EventDetailAnalysisFragment.newInstance(data.eventId)
            is EventTab.EventStatistics -> MatchStatisticsFragment.create(
                matchId = data.eventId,
                sportCode = data.sportCode
            )
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Two tabs with the same id would map to one stable id here.
     */
    override fun getItemId(position: Int): Long = items[position].id.toLong()

    /**
     * Replaces the displayed tabs with the new ones and dispatches
     * the calculated difference to the adapter.
     *
     * @param newItems containing all data about all tabs you may want to display.
     */
    fun updateItems(newItems: List<EventTab>) {
        // The diff must run before the clear, because DiffCallback holds this same items list as
        // oldItems.
        val diffCallback = DiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)

        // Dispatching after the swap lets rebinding read the new tabs.
        diffResult.dispatchUpdatesTo(this)
    }

    fun getItem(position: Int): EventTab {
        return items[position]
    }

    private class DiffCallback(
        private val oldItems: List<EventTab>,
        private val newItems: List<EventTab>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Matching ids let a tab keep its fragment across updates, while equal contents also
         * suppress a change event.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
