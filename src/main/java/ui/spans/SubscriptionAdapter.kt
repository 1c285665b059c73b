/*
 * A list adapter that shows scoreboard items in a single score-summary layout. Each item's header
 * and home and away values are bound through span factories that share the item's gravity. Diffing
 * treats items of the same class as the same item and compares their contents by equality.
 */
package ui.spans

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.ScoreSummaryBinding
import event2.ScoreboardItem
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter
import scoreboard.LayoutResources

open class SubscriptionAdapter : ListBindingAdapter<ScoreboardItem>(
    LayoutResources.scoreSummary,
    DiffCallback
) {
    /**
     * Returns the item's spanCount, not a view type, and onCreateViewHolder ignores viewType and
     * always builds the same holder.
     */
    fun getItemType(position: Int): Int {
        return getItem(position).spanCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ScoreboardItem, *> {
        return SubscriptionViewHolder(inflateBinding<ScoreSummaryBinding>(parent))
    }

    inner class SubscriptionViewHolder(
        binding: ScoreSummaryBinding
    ) : BindingViewHolder<ScoreboardItem, ScoreSummaryBinding>(binding) {

        override fun onBound(data: ScoreboardItem) {
            super.onBound(data)
            // New factories are created on every bind, so the binding never sees data from a
            // previously bound item.
            binding.setScore(HeaderSpanFactory(data.header, data.gravity))
            binding.setHomeTeam(ValueSpanFactory(data.home, data.gravity))
            binding.setAwayTeam(ValueSpanFactory(data.away, data.gravity))
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ScoreboardItem>() {

        override fun areItemsTheSame(oldItem: ScoreboardItem, newItem: ScoreboardItem): Boolean {
            // Identity is the runtime class only, so two items of one class count as the same
            // item. Differing contents then show as a change rather than as a removal and
            // insertion.
            return (oldItem::class.java) == (newItem::class.java)
        }

        override fun areContentsTheSame(oldItem: ScoreboardItem, newItem: ScoreboardItem): Boolean {
            return oldItem == newItem
        }
    }
}
