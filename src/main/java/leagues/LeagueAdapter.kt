/*
 * Adapts a mixed list of ListItem values into league rows, section headers and spacer rows for a
 * RecyclerView. getItemViewType turns each item's numeric viewType into a layout id, and
 * onCreateViewHolder switches on that same id to cast the inflated binding and pick the holder, so
 * both mappings must change together. League rows pass taps to onItemClick, and list updates are
 * diffed through each item's own isSameItem and isSameContent.
 */
package leagues

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.league.list.LeagueItem
import app.league.list.LeaguesHeaderItem
import app.league.list.ListItem
import app.league.list.SpacerItem
import app.text2.HeaderTitleText
import app.text2.LeagueNameText
import app.ui.binding.ItemLeagueBinding
import app.ui.binding.FrameBinding as ItemLeagueFavouritesBinding
import app.ui.binding.IconBinding as ItemLeagueHeaderBinding
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ItemViewHolder
import recyclerview.binding.ListBindingAdapter
import resources.LayoutResources

class LeagueAdapter : ListBindingAdapter<ListItem>(LayoutResources.item_league, LeagueDiffCallback) {

    /**
     * Read when a row is tapped, not when it is bound, so it can be set or replaced after rows
     * appear; while it is null, taps do nothing.
     */
    var onItemClick: ((ListItem) -> Unit)? = null

    /**
     * For example, an item whose viewType is 1 gets item_league_header and later a
     * HeaderViewHolder; any value other than 0, 1 or 2 throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).viewType) {
        0 -> LayoutResources.item_league
        2 -> LayoutResources.item_league_favourites
        1 -> LayoutResources.item_league_header
        else -> throw IllegalArgumentException("Unknown viewType")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<ListItem> {
        // Each cast below assumes the layout inflates to that binding class; a mismatch fails with
        // ClassCastException when the holder is created.
        val binding = inflateBinding<androidx.databinding.ViewDataBinding>(parent, viewType)
        return when (viewType) {
            LayoutResources.item_league -> LeagueViewHolder(binding as ItemLeagueBinding) as ItemViewHolder<ListItem>
            LayoutResources.item_league_header -> HeaderViewHolder(binding as ItemLeagueHeaderBinding) as ItemViewHolder<ListItem>
            LayoutResources.item_league_favourites -> FavouritesViewHolder(binding as ItemLeagueFavouritesBinding) as ItemViewHolder<ListItem>
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    inner class LeagueViewHolder(binding: ItemLeagueBinding) :
        BindingViewHolder<LeagueItem, ItemLeagueBinding>(binding) {

        override fun onBound(data: LeagueItem) {
            super.onBound(data)
            binding.item = LeagueNameText(data.name)
            binding.rowView.setOnClickListener { onItemClick?.invoke(data) }
        }
    }

    inner class HeaderViewHolder(binding: ItemLeagueHeaderBinding) :
        BindingViewHolder<LeaguesHeaderItem, ItemLeagueHeaderBinding>(binding) {

        override fun onBound(data: LeaguesHeaderItem) {
            super.onBound(data)
            binding.setItem(HeaderTitleText(data.headerType))
        }
    }

    inner class FavouritesViewHolder(binding: ItemLeagueFavouritesBinding) :
        BindingViewHolder<SpacerItem, ItemLeagueFavouritesBinding>(binding)

}

private object LeagueDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.isSameContent(newItem)
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.isSameItem(newItem)
}
