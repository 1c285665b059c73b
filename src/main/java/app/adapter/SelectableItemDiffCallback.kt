package app.adapter

import androidx.recyclerview.widget.DiffUtil
import eventitems.SportChip

/**
 * A chip is the same item while its sport is the same; any other change (selection, rank) rebinds
 * it.
 */
internal object SelectableItemDiffCallback : DiffUtil.ItemCallback<SportChip>() {
    override fun areItemsTheSame(oldItem: SportChip, newItem: SportChip): Boolean = oldItem.sportId == newItem.sportId

    override fun areContentsTheSame(oldItem: SportChip, newItem: SportChip): Boolean = oldItem == newItem
}
