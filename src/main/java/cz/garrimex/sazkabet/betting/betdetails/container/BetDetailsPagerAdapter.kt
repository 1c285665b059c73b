/*
 * Supplies one BetDetailsFragment per bet to a ViewPager2, keyed by ticket number. updateItems
 * diffs the old list against the new one, replaces the contents and dispatches the changes. Item
 * ids come from the ticket number's hashCode, and containsItem uses the same hash. This lets the
 * FragmentStateAdapter keep fragments for bets that remain and drop the others after an update.
 */
package cz.garrimex.sazkabet.betting.betdetails.container

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bet2.Bet
import cz.garrimex.sazkabet.betting.betdetails.BetDetailsFragment

internal class BetDetailsPagerAdapter(
    fragment: Fragment,
    initialData: List<Bet>
) :
    FragmentStateAdapter(fragment) {

    private val items = initialData.toMutableList()

    fun getItem(position: Int): Bet = items[position]
    fun updateItems(list: List<Bet>) {
        // The diff must be computed before clearing, because DiffCallback holds a reference to
        // this same items list as its old list.
        val diff = DiffUtil.calculateDiff(DiffCallback(items, list))
        items.clear()
        items.addAll(list)
        diff.dispatchUpdatesTo(this)
    }

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        return BetDetailsFragment.newInstance(item.ticketNumber)
    }

    override fun getItemCount(): Int = items.size

    /**
     * This id must match the hashing in containsItem, or the adapter would treat existing pages as
     * removed.
     */
    override fun getItemId(position: Int): Long = items[position].ticketNumber.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        items.any { it.ticketNumber.hashCode().toLong() == itemId }

    private class DiffCallback(
        private val oldItems: List<Bet>,
        private val newItems: List<Bet>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size

        /**
         * Bets count as the same item when their ticket numbers match, even if other fields
         * differ.
         */
        override fun areItemsTheSame(oldPos: Int, newPos: Int) =
            oldItems[oldPos].ticketNumber == newItems[newPos].ticketNumber

        /**
         * Uses Bet's equals; when it returns false, a change is dispatched for that position.
         */
        override fun areContentsTheSame(oldPos: Int, newPos: Int) =
            oldItems[oldPos] == newItems[newPos]
    }
}
