/*
 * Lists each BettingRatio as a grid cell whose bar height is the ratio's relativeRatio share of a
 * fixed cell height, faded by its weight. The title is the team's name, or a localized string for
 * a tie. One of two value labels is shown depending on the percentage. List updates are diffed by
 * DiffCallback, with title as item identity and full equality as content sameness.
 */
package cz.garrimex.sazkabet.velderio.events.detail.bettingratios

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import app.betting2.BettingRatio
import app.betting2.BettingTitle
import databinding.BitmapDrawables
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter
import res.Dimens
import res.EventTypes
import res.LayoutResources

internal class RatioAdapter : ListBindingAdapter<BettingRatio>(LayoutResources.item_ratio, DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatioViewHolder {
        return RatioViewHolder(inflateBinding<BitmapDrawables>(parent))
    }

    inner class RatioViewHolder(
        binding: BitmapDrawables
    ) : BindingViewHolder<BettingRatio, BitmapDrawables>(binding) {

        /**
         * Read once per holder in pixels and reused for every bind.
         */
        private val cellHeight = context.resources.getDimension(Dimens.ratioCellHeight)

        override fun onBound(data: BettingRatio) {
            super.onBound(data)

            binding.viewRatioValue.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // For example, a cellHeight of 100px and a relativeRatio of 0.45 give 45px; toInt
                // truncates any fraction.
                height = (cellHeight * data.relativeRatio).toInt()
            }
            binding.viewRatioValue.alpha = data.weight
            binding.textRatioTitle.text = when (data.title) {
                is BettingTitle.Team -> data.title.name
                is BettingTitle.Tie -> context.getString(EventTypes.betting_title_tie)
            }
            // Exactly one label is visible: 19 shows the top label, while 20 or more shows the
            // bottom one.
            binding.textRatioValueTop.visibility = if (data.percentage < 20) View.VISIBLE else View.GONE
            binding.textRatioValueBottom.visibility = if (data.percentage < 20) View.GONE else View.VISIBLE
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<BettingRatio>() {

        /**
         * Any differing field triggers a rebind of the cell.
         */
        override fun areContentsTheSame(oldItem: BettingRatio, newItem: BettingRatio): Boolean =
            oldItem == newItem

        /**
         * Two ratios with equal titles in one list are treated as the same item.
         */
        override fun areItemsTheSame(oldItem: BettingRatio, newItem: BettingRatio): Boolean =
            oldItem.title == newItem.title

    }

    private companion object
}
