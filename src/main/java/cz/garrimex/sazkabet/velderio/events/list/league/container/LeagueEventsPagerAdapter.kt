/*
 * Pager adapter that creates one fragment per league tab: an events, outrights or statistics
 * fragment, chosen by the tab's type. Item ids come from each tab's position field, not from its
 * index in the list, so FragmentStateAdapter can tell which fragments to keep when submitList
 * replaces the data. submitList compares the old and new tab lists, replaces the backing list, and
 * then sends the changes to the adapter.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.container

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import cz.garrimex.sazkabet.velderio.events.list.league.events.LeagueEventsFragment
import cz.garrimex.sazkabet.velderio.outrights.OutrightsFragment
import cz.garrimex.sazkabet.statistics.ui.LeagueStatisticsFragment

class LeagueEventsPagerAdapter(
    fragment: Fragment,
    initialData: List<LeagueTab>
) : FragmentStateAdapter(fragment) {

    private val items = initialData.toMutableList()

    override fun getItemCount(): Int = items.size

    /**
     * Tab positions must be unique within the list. Two tabs with the same position would share an
     * item id and therefore one fragment.
     */
    override fun getItemId(position: Int): Long = getItem(position).position.toLong()

    /**
     * After an update, the adapter uses this to check whether a saved fragment's id still belongs
     * to a tab. A fragment whose id matches no tab is removed.
     */
    override fun containsItem(itemId: Long): Boolean =
        items.any { it.position.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        return when (val item = getItem(position)) {
            is LeagueTab.EventsTab -> LeagueEventsFragment.newInstance(item.leagueId)
            is LeagueTab.OutrightsTab -> OutrightsFragment.newInstance(item.leagueId)
            is LeagueTab.StatisticsTab -> LeagueStatisticsFragment.create(
                item.sportCode,
                item.sportName,
                item.leagueName
            )
        }
    }

    fun getItem(position: Int): LeagueTab = items[position]

    fun submitList(list: List<LeagueTab>) {
        // DiffCallback keeps a reference to items itself, not a copy, so the diff must be
        // calculated before items is cleared.
        val diff = DiffCallback(items, list)
        val result = DiffUtil.calculateDiff(diff)
        items.clear()
        items.addAll(list)
        // Dispatching after the copy means the adapter already sees the new items when it is
        // notified.
        result.dispatchUpdatesTo(this)
    }

    private class DiffCallback(
        private val oldList: List<LeagueTab>,
        private val newList: List<LeagueTab>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Tabs with the same position count as the same item. equals then decides whether that
         * tab's content has changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].position == newList[newItemPosition].position

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
