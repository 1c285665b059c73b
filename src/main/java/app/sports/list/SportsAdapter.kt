/*
 * Renders the `Rank` rows of the sports list in a `RecyclerView`. Each row's `value()` gives its
 * view type, which picks both the binding layout and the holder class. List updates are diffed
 * through `SportsDiffCallback`, which relies on `Rank`'s `matches`, equality and `changePayload`.
 * The favourites header's action button is the only view wired to a callback here, and it forwards
 * to `onActionClick`.
 */
package app.sports.list

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.resources.LayoutResources
import app.sport2.RankFour as FavouritesBannerItem
import app.sport2.RankThree as FavouritesEmptyItem
import app.sport2.RankTwo as FavouritesHeaderItem
import app.sport2.Rank
import app.sport2.SportItem
import app.sport2.RankOne as SportsHeaderItem
import app.ui.binding.BaseContentBinding
import app.ui.binding.BaseFrameBinding2
import app.ui.binding.BaseFrameStateBinding
import app.ui.binding.BaseImageButtonBinding
import app.ui.binding.ImageTextBaseBinding
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

class SportsAdapter : ListBindingAdapter<Rank>(LayoutResources.item_sport, SportsDiffCallback) {

    /**
     * This is read at click time, so assigning it after holders exist still takes effect. While it
     * is null, taps on the action button do nothing.
     */
    var onActionClick: (() -> Unit)? = null

    /**
     * Every `Rank` must return one of 0 to 4 here, because any other value makes
     * `onCreateViewHolder` throw.
     */
    override fun getItemViewType(position: Int) = getItem(position).value()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<out Rank, out ViewDataBinding> = when (viewType) {
        0 -> SportViewHolder(
            inflateBinding<ImageTextBaseBinding>(parent)
        )
        // Type 1 is the sports header row, and it is bound through `FilterViewHolder`.
        1 -> FilterViewHolder(
            inflateBinding<BaseFrameStateBinding>(parent, LayoutResources.item_sports_header)
        )
        // Types 2, 3 and 4 map to the favourites header, `FavouritesEmptyItem` and
        // `FavouritesBannerItem` rows, each with its own favourites layout.
        2 -> ActionViewHolder(
            inflateBinding<BaseImageButtonBinding>(parent, LayoutResources.item_favourites_header)
        )
        3 -> HeaderViewHolder(
            inflateBinding<BaseContentBinding>(parent, LayoutResources.item_favourites_empty)
        )
        4 -> EmptyViewHolder(
            inflateBinding<BaseFrameBinding2>(parent, LayoutResources.item_favourites_banner)
        )
        else -> error("Unknown viewType: $viewType")
    }

    inner class SportViewHolder(binding: ImageTextBaseBinding) : BindingViewHolder<SportItem, ImageTextBaseBinding>(binding)

    internal inner class FilterViewHolder(binding: BaseFrameStateBinding) : BindingViewHolder<SportsHeaderItem, BaseFrameStateBinding>(binding)

    internal inner class ActionViewHolder(binding: BaseImageButtonBinding) : BindingViewHolder<FavouritesHeaderItem, BaseImageButtonBinding>(binding) {
        init {
            // The listener is set once, when the holder is created, so recycled holders keep it
            // without rebinding.
            binding.actionButton.setOnClickListener {
                onActionClick?.invoke()
            }
        }
    }

    internal inner class HeaderViewHolder(binding: BaseContentBinding) : BindingViewHolder<FavouritesEmptyItem, BaseContentBinding>(binding)

    internal inner class EmptyViewHolder(binding: BaseFrameBinding2) : BindingViewHolder<FavouritesBannerItem, BaseFrameBinding2>(binding)

    /**
     * Rows with the same identity (`matches`) but unequal content are updated in place. The
     * payload from `changePayload` is then handed to the rebind instead of a full redraw.
     */
    private object SportsDiffCallback : DiffUtil.ItemCallback<Rank>() {
        override fun areItemsTheSame(oldItem: Rank, newItem: Rank) = oldItem.matches(newItem)

        override fun areContentsTheSame(oldItem: Rank, newItem: Rank) = oldItem == newItem

        override fun getChangePayload(oldItem: Rank, newItem: Rank) = oldItem.changePayload(newItem)
    }
}
