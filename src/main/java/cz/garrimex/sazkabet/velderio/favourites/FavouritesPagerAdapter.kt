/*
 * Supplies the favourites tab fragments to a ViewPager2. The items list starts from initialData,
 * and each item's position value is also its stable id, so the Events tab always has id 0 and
 * Leagues id 1. updateItems diffs the old list against the new, replaces the contents in place and
 * dispatches the changes. createFragment picks the fragment class by subtype.
 */
package cz.garrimex.sazkabet.velderio.favourites

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.velderio.favourites.FavouritesLeaguesFragment
import favourites.events2.FavouritesFragment

class FavouritesPagerAdapter(
    fragment: Fragment,
    initialData: List<FavouritesListItem>
) : FragmentStateAdapter(fragment) {

    private val items: MutableList<FavouritesListItem> = initialData.toMutableList()

    fun getItem(position: Int) = items[position]

    fun updateItems(list: List<FavouritesListItem>) {
        // The diff is computed before items is cleared. The callback holds this same list object,
        // so after clear and addAll it would see only the new contents.
        val diffResult = DiffUtil.calculateDiff(FavouritesDiffCallback(items, list))
        items.clear()
        items.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun createFragment(position: Int): Fragment {
        return when (getItem(position)) {
            is FavouritesListItem.Events -> FavouritesFragment.newInstance()
            is FavouritesListItem.Leagues -> FavouritesLeaguesFragment()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * containsItem and getItemId must agree for FragmentStateAdapter to keep or drop fragments.
     * For example, if the list becomes just [Leagues], id 0 is no longer contained and the Events
     * fragment can be removed.
     */
    override fun containsItem(itemId: Long): Boolean =
        items.any { it.position.toLong() == itemId }

    override fun getItemId(position: Int): Long {
        return getItem(position).position.toLong()
    }

    private class FavouritesDiffCallback(
        private val oldList: List<FavouritesListItem>,
        private val newList: List<FavouritesListItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].position == newList[newItemPosition].position
        }

        /**
         * Contents are compared by position only, so Events(3) against Events(5) counts as
         * unchanged and sends no change notification.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].position == newList[newItemPosition].position
        }
    }
}
