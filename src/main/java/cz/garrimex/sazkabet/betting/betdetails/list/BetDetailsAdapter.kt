/*
 * Shows a bet's detail rows and picks each row's holder from the item's viewType: 0 is an outcome
 * row, 1 is a combi group header, and any other value is the footer. The screen registers its
 * callbacks through the setters and feeds rows with submit. The diff callback lets the list
 * adapter rebind only the rows that changed. The footer reads the cashout and action callbacks
 * from the adapter at click time, so a callback set after binding still takes effect.
 */
package cz.garrimex.sazkabet.betting.betdetails.list

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.bet2.BetAction
import app.bindings.ItemBetDetailsCombiGroupBinding
import app.bindings.ItemBetDetailsFooterActionBinding
import app.bindings.ItemBetDetailsFooterBinding
import app.bindings.ItemBetDetailsOutcomeBinding
import app.jalvedor.data.BetDetailsContainerLayout
import bet.details.OutcomeItem
import bet.details.OutcomeRowMapper
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

/**
 * The rows of a bet's detail: its outcomes (under their group headers for a combi), then the
 * footer with the bet's totals, its cashout offer and the actions it allows.
 */
class BetDetailsAdapter : ListBindingAdapter<OutcomeItem>(null, DiffCallback) {

    /**
     * Both stay null until set, and a press before then does nothing because each call goes
     * through ?.invoke.
     */
    private var onActionPressed: ((BetAction) -> Unit)? = null
    private var onCashoutPressed: (() -> Unit)? = null

    fun setOnActionPressed(listener: (BetAction) -> Unit) {
        onActionPressed = listener
    }

    fun setOnCashoutPressed(listener: () -> Unit) {
        onCashoutPressed = listener
    }

    /**
     * Hands the listener to the base adapter's itemClickListener.
     */
    fun setOnItemClicked(listener: (OutcomeItem) -> Unit) {
        itemClickListener = listener
    }

    fun submit(items: List<OutcomeItem>) = submitList(items)

    /**
     * Each item supplies its own type, and onCreateViewHolder maps that type to a layout.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<OutcomeItem, out ViewDataBinding> =
        when (viewType) {
            0 -> ItemHolder<ItemBetDetailsOutcomeBinding>(inflateBinding(parent, BetDetailsContainerLayout.item_bet_details_outcome))
            1 -> ItemHolder<ItemBetDetailsCombiGroupBinding>(inflateBinding(parent, BetDetailsContainerLayout.item_bet_details_combi_group))
            else -> FooterHolder(inflateBinding(parent, BetDetailsContainerLayout.item_bet_details_footer))
        }

    /**
     * Outcome rows and group headers need nothing beyond the base holder's binding.
     */
    private class ItemHolder<DB : ViewDataBinding>(binding: DB) : BindingViewHolder<OutcomeItem, DB>(binding)

    private inner class FooterHolder(binding: ItemBetDetailsFooterBinding) :
        BindingViewHolder<OutcomeItem, ItemBetDetailsFooterBinding>(binding) {

        override fun onBound(data: OutcomeItem) {
            super.onBound(data)
            binding.cashoutButton.setOnClickListener { onCashoutPressed?.invoke() }
            // Holders are reused, so action views from an earlier bind are removed first; without
            // this, actions would pile up. Only an OutcomeRowMapper item carries a bet. Any other
            // item, or a bet whose actions are null, leaves the row empty.
            binding.actions.removeAllViews()
            (data as? OutcomeRowMapper)?.bet?.actions?.forEach { action ->
                val actionBinding: ItemBetDetailsFooterActionBinding =
                    inflateBinding(binding.actions, BetDetailsContainerLayout.item_bet_details_footer_action)
                actionBinding.setAction(action)
                // Each action view passes its own action back when clicked.
                actionBinding.root.setOnClickListener { onActionPressed?.invoke(action) }
                binding.actions.addView(actionBinding.root)
            }
        }
    }

    /**
     * Row identity and row content are decided by the items' own isSameItem and isContentEqual.
     */
    private object DiffCallback : DiffUtil.ItemCallback<OutcomeItem>() {
        override fun areItemsTheSame(oldItem: OutcomeItem, newItem: OutcomeItem) = oldItem.isSameItem(newItem)

        override fun areContentsTheSame(oldItem: OutcomeItem, newItem: OutcomeItem) = oldItem.isContentEqual(newItem)
    }
}
