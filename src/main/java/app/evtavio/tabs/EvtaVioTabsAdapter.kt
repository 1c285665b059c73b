/*
 * Feeds a ViewPager2 with one fragment per bet tab and keeps the matching TabLayout labels in step
 * with bet counts. submitList diffs the new items against the current ones by tab type. Changed
 * items arrive in onBindViewHolder as a payload that only rewrites the tab's text, without a full
 * bind. Labels change only while a TabLayout is attached through attachTabLayout; while none is
 * attached, title updates are skipped. Item IDs come from the tab type, so the pager matches
 * existing fragments to tabs by type.
 */
package app.evtavio.tabs

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.valnonia.SettledBetsFragment
import com.google.android.material.tabs.TabLayout
import cz.garrimex.sazkabet.betting.evtavio.container.tabs.EvtaVioTab
import cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledBetsFragment
import cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledFilter

class EvtaVioTabsAdapter(
    fragment: Fragment,
    initialData: List<EvtaVioTabItem>,
) : FragmentStateAdapter(fragment) {
    /**
     * A mutable copy that submitList replaces in place; every position lookup reads it.
     */
    private val tabs = initialData.toMutableList()
    /**
     * Nullable, so title updates become no-ops when no layout is attached.
     */
    private var tabLayout: TabLayout? = null

    fun attachTabLayout(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
    }

    fun detachTabLayout() {
        tabLayout = null
    }

    fun submitList(list: List<EvtaVioTabItem>) {
        // The diff is computed against the old contents before they are replaced and dispatched
        // after, so the item count already matches the new list when notifications arrive.
        val diffCallback = TabsDiffCallback(tabs, list)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        tabs.clear()
        tabs.addAll(list)

        diffResult.dispatchUpdatesTo(this)
    }

    fun getItem(position: Int): EvtaVioTabItem = tabs[position]

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only the first payload is checked; a full bind with empty payloads goes to the default
        // fragment handling.
        when (val payload = payloads.firstOrNull()) {
            is TabsDiffCallback.TabChangedPayload -> {
                updateTabTitle(position, payload.item)
            }

            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * IDs come from the tab type's ordinal, so each type may appear at most once. containsItem
     * must use the same mapping.
     */
    override fun getItemId(position: Int): Long = tabs[position].type.ordinal.toLong()

    /**
     * Returns true only for IDs of tabs still in the list, so fragments of removed tabs can be
     * dropped.
     */
    override fun containsItem(itemId: Long): Boolean = tabs.any { it.type.ordinal.toLong() == itemId }

    override fun createFragment(position: Int): Fragment =
        when (getItem(position).type) {
            EvtaVioTab.SETTLED -> SettledBetsFragment.newInstance()
            EvtaVioTab.UNSETTLED -> UnsettledBetsFragment.newInstance(UnsettledFilter.ALL)
            EvtaVioTab.CASHOUT -> UnsettledBetsFragment.newInstance(UnsettledFilter.CASHOUT)
        }

    private fun updateTabTitle(
        index: Int,
        item: EvtaVioTabItem,
    ) {
        // Assumes tab indices line up with adapter positions; with no layout or no tab at that
        // index, it returns without change.
        val tab = tabLayout?.getTabAt(index) ?: return
        val label = EvtaVioTabLabel(item)
        tab.text = label.getLabel(tab.view.context)
    }

    private class TabsDiffCallback(
        private val oldList: List<EvtaVioTabItem>,
        private val newList: List<EvtaVioTabItem>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return old.type == new.type
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return old == new
        }

        /**
         * DiffUtil calls this only for items that are the same but have different contents, so the
         * payload carries the new item with its updated count.
         */
        override fun getChangePayload(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Any = TabChangedPayload(newList[newItemPosition])

        data class TabChangedPayload(
            val item: EvtaVioTabItem,
        )
    }
}
