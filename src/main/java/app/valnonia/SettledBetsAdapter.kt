/*
 * Shows settled bets in a paged list. Each row inflates the bet item binding and binds a formatter
 * that wraps the bet. The diff callback lets paging updates rebind only the rows that changed.
 */
package app.valnonia

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.bet2.BetFormatter
import app.bet2.SettledBet
import app.bindings.BetItemBindingBase
import app.jalvedor.data.BetDetailsContainerLayout
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.PagingBindingAdapter

class SettledBetsAdapter : PagingBindingAdapter<SettledBet>(BetDetailsContainerLayout.itemSettledBet, DiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<SettledBet, *> = BetViewHolder(inflateBinding<BetItemBindingBase>(parent))

    object DiffCallback : DiffUtil.ItemCallback<SettledBet>() {

        // Rows count as the same bet when their ticket numbers match, so a reloaded page keeps
        // each row's identity.
        override fun areItemsTheSame(oldItem: SettledBet, newItem: SettledBet): Boolean =
            oldItem.ticketNumber == newItem.ticketNumber

        // Relies on SettledBet's equals, so any difference it detects makes the row rebind.
        override fun areContentsTheSame(oldItem: SettledBet, newItem: SettledBet): Boolean =
            oldItem == newItem

    }

    inner class BetViewHolder(binding: BetItemBindingBase) :
            BindingViewHolder<SettledBet, BetItemBindingBase>(binding) {

        override fun bind(data: SettledBet) {
            binding.setItem(BetFormatter(data))
        }
    }
}
