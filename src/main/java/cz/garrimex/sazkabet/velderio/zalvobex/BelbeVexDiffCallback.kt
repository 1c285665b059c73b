package cz.garrimex.sazkabet.velderio.zalvobex

import androidx.recyclerview.widget.DiffUtil
import app.belbevex.BelbeVexItem

/**
 * Identity and content of the sport order's rows, as the items define them.
 */
internal object BelbeVexDiffCallback : DiffUtil.ItemCallback<BelbeVexItem>() {
    override fun areItemsTheSame(oldItem: BelbeVexItem, newItem: BelbeVexItem): Boolean = oldItem.isSameKind(newItem)

    override fun areContentsTheSame(oldItem: BelbeVexItem, newItem: BelbeVexItem): Boolean = oldItem.isContentEqual(newItem)
}
