/*
 * Shows unsettled bets in a paged list. Each row is bound to a BetFormatter that wraps the bet.
 * The diff callback keeps rows matched by ticket number. Taps on a row's action button go to
 * clickListener.
 */
package cz.garrimex.sazkabet.betting.evtavio.unsettled

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.bet2.BetFormatter
import app.bet2.UnsettledBet
import app.bindings.JalveDorItemBindingBase
import app.jalvedor.data.BetDetailsContainerLayout
import app.jalvedor.data.BindingTags
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.PagingBindingAdapter

class UnsettledBetsAdapter : PagingBindingAdapter<UnsettledBet>(
    BetDetailsContainerLayout.item_unsettled_bet,
    BetDiffCallback
) {

    /**
     * This is read when a tap happens, not when the row is bound, so setting or clearing it later
     * also affects rows already on screen; while it is null, taps do nothing.
     */
    var clickListener: ((UnsettledBet) -> Unit)? = null

    object BetDiffCallback : DiffUtil.ItemCallback<UnsettledBet>() {
        /**
         * Identity is the ticket number alone, so a bet whose other fields change keeps its row
         * and is rebound in place.
         */
        override fun areItemsTheSame(oldItem: UnsettledBet, newItem: UnsettledBet): Boolean =
            oldItem.ticketNumber == newItem.ticketNumber

        /**
         * Relies on UnsettledBet's equals; any difference it reports causes that row to be
         * rebound.
         */
        override fun areContentsTheSame(oldItem: UnsettledBet, newItem: UnsettledBet): Boolean =
            oldItem == newItem
    }

    /**
     * viewType is ignored, so every row gets the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<UnsettledBet, *> {
        val binding = inflateBinding<JalveDorItemBindingBase>(parent)
        return UnsettledBetViewHolder(binding)
    }

    inner class UnsettledBetViewHolder(binding: JalveDorItemBindingBase) : BindingViewHolder<UnsettledBet, JalveDorItemBindingBase>(binding) {

        // The row's binding takes the bet itself as its model; its item is the formatter set in onBound.
        override val layoutId = BindingTags.model

        override fun onBound(data: UnsettledBet) {
            binding.setItem(BetFormatter(data))

            // The listener is replaced on each bind, so a recycled row reports only the bet it now
            // shows.
            binding.actionButton.setOnClickListener { clickListener?.invoke(data) }
        }
    }
}
