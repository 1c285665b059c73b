/*
 * Shows a vertical list of possible-win texts inside the footer row of JalveDorAdapter. Each
 * NumberOfErrorsWithPossibleWin becomes one text line, with amounts formatted as currency through
 * the view holder's context.
 */
package ui.jalvedor

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.R
import app.bindings.CounterBindingBase as JalveDorSummaryBinding
import app.jalvedor.data.BetDetailsContainerLayout
import jalvedor.errors.NumberOfErrorsWithPossibleWin
import money.format.formatCurrency
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

class JalveDorSummaryAdapter :
    ListBindingAdapter<NumberOfErrorsWithPossibleWin>(BetDetailsContainerLayout.item_possible_errors, SummaryDiffCallback) {

    /**
     * There is only one row type, so viewType is ignored and every row uses item_possible_errors.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder =
        SummaryViewHolder(inflateBinding(parent))

    inner class SummaryViewHolder(binding: JalveDorSummaryBinding) :
        BindingViewHolder<NumberOfErrorsWithPossibleWin, JalveDorSummaryBinding>(binding) {

        override fun onBound(data: NumberOfErrorsWithPossibleWin) {
            super.onBound(data)
            // A variable win is shown as a min-to-max range through the
            // bet_slip_possible_win_range string. Otherwise only maxPossibleWin is shown and
            // minPossibleWin is ignored.
            binding.textSummary.text = if (data.isVariableWin) {
                context.getString(
                    R.string.bet_slip_possible_win_range,
                    data.minPossibleWin.formatCurrency(context),
                    data.maxPossibleWin.formatCurrency(context)
                )
            } else {
                data.maxPossibleWin.formatCurrency(context)
            }
        }
    }

    /**
     * Identity is whole-object equality, and contents are compared only by numberOfErrors. Because
     * contents are checked only for pairs that are already equal, a row whose amounts change is
     * handled as a removal plus an insertion rather than an in-place update.
     */
    private object SummaryDiffCallback : DiffUtil.ItemCallback<NumberOfErrorsWithPossibleWin>() {
        override fun areItemsTheSame(
            oldItem: NumberOfErrorsWithPossibleWin,
            newItem: NumberOfErrorsWithPossibleWin
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: NumberOfErrorsWithPossibleWin,
            newItem: NumberOfErrorsWithPossibleWin
        ): Boolean =
            oldItem.numberOfErrors == newItem.numberOfErrors
    }
}
