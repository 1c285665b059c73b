/*
 * Shows recent search strings as rows of the recent-search layout, and compares items by plain
 * string equality so that DiffUtil can work out list updates.
 */
package cz.garrimex.sazkabet.velderio.search.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.resources.LayoutResources
import app.ui.binding.RecentSearchRowBinding
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

class RecentSearchAdapter : ListBindingAdapter<String>(
    layoutId = LayoutResources.RECENT_SEARCH_ROW,
    diffCallback = RecentSearchDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<String, *> {
        return RecentSearchViewHolder(inflateBinding<RecentSearchRowBinding>(parent))
    }

    /**
     * Identity and content are the same test here, so an edited string counts as one removed row
     * and one inserted row, never as an in-place change.
     */
    private object RecentSearchDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    inner class RecentSearchViewHolder(binding: RecentSearchRowBinding) :
        BindingViewHolder<String, RecentSearchRowBinding>(binding)
}
