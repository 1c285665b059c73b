/*
 * Binds each chip item through the list binding adapter, whose diff callback decides which rows
 * rebind. onCreateViewHolder wraps the inflated chip binding in the inner holder, and onBound
 * gives the chip a click listener that checks it and forwards the bound item to onItemClick.
 */
package app.adapter

import android.view.ViewGroup
import app.layout.LayoutResources
import app.ui.binding.AbstractChipBinding
import eventitems.SportChip
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

/**
 * Adapter for selectable chips; a click checks the chip and reports the item to [onItemClick].
 */
class SelectableItemAdapter : ListBindingAdapter<SportChip>(
    layoutId = LayoutResources.view_item_chip,
    diffCallback = SelectableItemDiffCallback
) {
    /**
     * Read when a click happens, not at bind time, so assigning it after rows are bound still
     * takes effect; while null, a click only checks the chip.
     */
    var onItemClick: ((SportChip) -> Unit)? = null

    /**
     * Inner so the click listener can reach the adapter's onItemClick.
     */
    inner class SelectableItemViewHolder(
        binding: AbstractChipBinding
    ) : BindingViewHolder<SportChip, AbstractChipBinding>(binding) {

        override fun onBound(data: SportChip) {
            super.onBound(data)
            // Replaced on every bind, so a recycled holder reports the item it was bound to most
            // recently.
            binding.chip.setOnClickListener {
                // Sets checked to true rather than toggling, so clicking a checked chip leaves it
                // checked.
                this@SelectableItemViewHolder.binding.chip.isChecked = true
                onItemClick?.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<SportChip, *> {
        return SelectableItemViewHolder(inflateBinding(parent))
    }
}
