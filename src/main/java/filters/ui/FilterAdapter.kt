/*
 * Shows a list of MarketItem entries as chips of three kinds and turns taps on them into
 * callbacks. Each item's index picks its view type, onCreateViewHolder maps that number to a
 * holder, and each holder's onBound attaches a click handler that calls one of the three nullable
 * listener properties. The listeners are read at tap time, so they can be set after the adapter is
 * built. If a listener is null, the tap still updates the chip and nothing else happens.
 */
package filters.ui

import resources.LayoutResources
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.filter2.CustomMarketFilterItem
import app.filter2.FilterItem
import app.filter2.HeaderItem
import app.filter2.MarketItem
import app.ui.binding.ChipBinding
import app.ui.binding.ChipSelectionBinding
import app.ui.binding.ItemFilterSearchBinding as HeaderBinding
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter
import timefilter.TimeFilterLabelFormatter

class FilterAdapter : ListBindingAdapter<MarketItem>(LayoutResources.chip, FilterDiffCallback) {

    var itemClickListener3: ((FilterItem) -> Unit)? = null
    var textClickListener: ((String) -> Unit)? = null
    var buttonClickListener: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // The item's own index is used as the view type, so only 0, 1 and 2 are accepted by
        // onCreateViewHolder.
        return getItem(position).index
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<out MarketItem, out ViewDataBinding> {
        return when (viewType) {
            // Type 0 inflates ChipBinding with no layout argument. The other two types name their
            // layout explicitly.
            0 -> TimeFilterViewHolder(inflateBinding<ChipBinding>(parent))
            1 -> ButtonViewHolder(inflateBinding<HeaderBinding>(parent, LayoutResources.header))
            2 -> ChipViewHolder(inflateBinding<ChipSelectionBinding>(parent, LayoutResources.chipSelection))
            else -> error("Unknown viewType: $viewType")
        }
    }

    inner class TimeFilterViewHolder(binding: ChipBinding) :
        BindingViewHolder<FilterItem, ChipBinding>(binding) {

        override fun onBound(data: FilterItem) {
            binding.setChipViewModel(TimeFilterLabelFormatter(data.filter))
            binding.chip.setOnClickListener {
                // Sets the checked state on every tap, so tapping an already selected chip leaves
                // it checked, and only then passes the item on.
                binding.chip.isChecked = true
                itemClickListener3?.invoke(data)
            }
        }
    }

    inner class ButtonViewHolder(binding: HeaderBinding) :
        BindingViewHolder<HeaderItem, HeaderBinding>(binding) {

        override fun onBound(data: HeaderItem) {
            super.onBound(data)
            binding.header.setOnClickListener {
                buttonClickListener?.invoke()
            }
        }
    }

    inner class ChipViewHolder(binding: ChipSelectionBinding) :
        BindingViewHolder<CustomMarketFilterItem, ChipSelectionBinding>(binding) {

        override fun onBound(data: CustomMarketFilterItem) {
            super.onBound(data)
            binding.chip.setOnClickListener {
                binding.chip.isChecked = true
                // Only the item's name is passed to the listener, not the item itself.
                textClickListener?.invoke(data.name)
            }
        }
    }

    /**
     * Every comparison is handed to the old item. isEqualTo decides identity, isSameType decides
     * whether the contents match, and resolve supplies the change payload used when contents
     * differ.
     */
    private object FilterDiffCallback : DiffUtil.ItemCallback<MarketItem>() {

        override fun areItemsTheSame(oldItem: MarketItem, newItem: MarketItem): Boolean {
            return oldItem.isEqualTo(newItem)
        }

        override fun areContentsTheSame(oldItem: MarketItem, newItem: MarketItem): Boolean {
            return oldItem.isSameType(newItem)
        }

        override fun getChangePayload(oldItem: MarketItem, newItem: MarketItem): Any? {
            return oldItem.resolve(newItem)
        }
    }
}
