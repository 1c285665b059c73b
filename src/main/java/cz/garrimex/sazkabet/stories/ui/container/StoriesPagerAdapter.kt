/*
 * Supplies one StoryFragment per story to the pager, keyed by the hash of each story's imageUrl.
 * submitStories replaces the list and dispatches only the inserts, removes and moves that DiffUtil
 * finds.
 */
package cz.garrimex.sazkabet.stories.ui.container

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import cz.garrimex.sazkabet.stories.model.StoryDetail
import cz.garrimex.sazkabet.stories.ui.story.StoryFragment

internal class StoriesPagerAdapter(
    fragment: Fragment,
    initialData: List<StoryDetail>,
) : FragmentStateAdapter(fragment) {

    private val stories = initialData.toMutableList()

    override fun getItemCount(): Int = stories.size

    /**
     * Stories with the same imageUrl, or colliding hashes, share one id.
     */
    override fun getItemId(position: Int): Long = stories[position].imageUrl.hashCode().toLong()

    /**
     * Must match getItemId, because the pager uses it to decide which saved fragments to keep
     * after an update.
     */
    override fun containsItem(itemId: Long): Boolean = stories.any { it.imageUrl.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): StoryFragment = StoryFragment.newInstance(stories[position])

    fun submitStories(stories: List<StoryDetail>) {
        // The diff is computed against the old list before that list is cleared and refilled.
        val diffResult = DiffUtil.calculateDiff(StoryDiffCallback(this.stories, stories))
        this.stories.clear()
        this.stories.addAll(stories)
        // Dispatched after the list is replaced, so the item count seen by the notifications
        // matches the new data.
        diffResult.dispatchUpdatesTo(this)
    }

    private class StoryDiffCallback(
        private val oldList: List<StoryDetail>,
        private val newList: List<StoryDetail>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].imageUrl == newList[newItemPosition].imageUrl

        /**
         * Always true, so a story whose image is unchanged keeps its fragment even when other
         * fields differ.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
    }
}
