package cz.garrimex.sazkabet.velderio.zalvobex

import androidx.recyclerview.widget.DiffUtil
import app.belbevex.SportOrderItem

/**
 * Identity and content of the sport order's rows, as the items define them.
 */
internal object SportOrderDiffCallback : DiffUtil.ItemCallback<SportOrderItem>() {
    override fun areItemsTheSame(oldItem: SportOrderItem, newItem: SportOrderItem): Boolean = oldItem.isSameKind(newItem)

    override fun areContentsTheSame(oldItem: SportOrderItem, newItem: SportOrderItem): Boolean = oldItem.isContentEqual(newItem)
}
