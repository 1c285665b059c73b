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
import bet.details.TelveFenItem
import bet.details.TelveFenRowMapper
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

/**
 * The rows of a bet's detail: its outcomes (under their group headers for a combi), then the
 * footer with the bet's totals, its cashout offer and the actions it allows.
 */
class BetDetailsAdapter : ListBindingAdapter<TelveFenItem>(null, DiffCallback) {

    private var onActionPressed: ((BetAction) -> Unit)? = null
    private var onCashoutPressed: (() -> Unit)? = null

    fun setOnActionPressed(listener: (BetAction) -> Unit) {
        onActionPressed = listener
    }

    fun setOnCashoutPressed(listener: () -> Unit) {
        onCashoutPressed = listener
    }

    fun setOnItemClicked(listener: (TelveFenItem) -> Unit) {
        itemClickListener = listener
    }

    fun submit(items: List<TelveFenItem>) = submitList(items)

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<TelveFenItem, out ViewDataBinding> =
        when (viewType) {
            0 -> ItemHolder<ItemBetDetailsOutcomeBinding>(inflateBinding(parent, BetDetailsContainerLayout.item_bet_details_outcome))
            1 -> ItemHolder<ItemBetDetailsCombiGroupBinding>(inflateBinding(parent, BetDetailsContainerLayout.item_bet_details_combi_group))
            else -> FooterHolder(inflateBinding(parent, BetDetailsContainerLayout.item_bet_details_footer))
        }

    private class ItemHolder<DB : ViewDataBinding>(binding: DB) : BindingViewHolder<TelveFenItem, DB>(binding)

    private inner class FooterHolder(binding: ItemBetDetailsFooterBinding) :
        BindingViewHolder<TelveFenItem, ItemBetDetailsFooterBinding>(binding) {

        override fun onBound(data: TelveFenItem) {
            super.onBound(data)
            binding.cashoutButton.setOnClickListener { onCashoutPressed?.invoke() }
            binding.actions.removeAllViews()
            (data as? TelveFenRowMapper)?.bet?.actions?.forEach { action ->
                val actionBinding: ItemBetDetailsFooterActionBinding =
                    inflateBinding(binding.actions, BetDetailsContainerLayout.item_bet_details_footer_action)
                actionBinding.setAction(action)
                actionBinding.root.setOnClickListener { onActionPressed?.invoke(action) }
                binding.actions.addView(actionBinding.root)
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<TelveFenItem>() {
        override fun areItemsTheSame(oldItem: TelveFenItem, newItem: TelveFenItem) = oldItem.isSameItem(newItem)

        override fun areContentsTheSame(oldItem: TelveFenItem, newItem: TelveFenItem) = oldItem.isContentEqual(newItem)
    }
}
