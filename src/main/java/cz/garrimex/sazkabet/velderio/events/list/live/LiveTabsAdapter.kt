/*
 * Feeds a ViewPager2 one fragment per tab, choosing the fragment class from the tab item's type.
 * getItemId and containsItem key pages by item id, so updateItems, which diffs old and new lists
 * by id, keeps fragments for tabs that remain and drops those that vanish.
 */
package cz.garrimex.sazkabet.velderio.events.list.live

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import eventlist.EventListFragment
import velderio.favourites.live.FavouriteLiveEventsFragment
import app.sports.tabs.FavouriteTabItem
import app.sports.tabs.LiveSportTabItem
import app.sports.tabs.StreamTabItem
import app.sports.tabs.TabItem

internal class LiveTabsAdapter(fragment: Fragment, initialData: List<TabItem>) :
    FragmentStateAdapter(fragment) {

    private var tabLayout: TabLayout? = null
    private var layoutInflater: LayoutInflater? = null

    private val items: MutableList<TabItem> = initialData.toMutableList()

    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.id == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so these three cases must cover every TabItem type for it
        // to compile.
        return when (val item = getItem(position)) {
            is LiveSportTabItem -> LiveEventsFragment().apply {
                arguments = LiveEventsFragmentArgs(item.sportId).toBundle()
            }
            is FavouriteTabItem -> FavouriteLiveEventsFragment()
            is StreamTabItem -> EventListFragment()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    fun detachTabLayout() {
        this.tabLayout = null
        this.layoutInflater = null
    }

    fun getItem(position: Int): TabItem = items[position]

    fun attachTabLayout(tabLayout: TabLayout, layoutInflater: LayoutInflater) {
        this.tabLayout = tabLayout
        this.layoutInflater = layoutInflater
    }

    fun updateItems(list: List<TabItem>) {
        // The diff runs before items is cleared, since the callback reads the same list object as
        // items.
        val result = DiffUtil.calculateDiff(TabsDiffCallback(items, list))
        items.clear()
        items.addAll(list)
        result.dispatchUpdatesTo(this)
    }

    private class TabsDiffCallback(
        private val oldItems: List<TabItem>,
        private val newItems: List<TabItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id

        /**
         * Contents always count as equal, so a tab kept by id is never reported as changed: old
         * ids [1, 2] and new [2, 3] give one removal and one insertion, and tab 2 keeps its
         * fragment.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
    }
}
