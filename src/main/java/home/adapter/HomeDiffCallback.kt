package home.adapter

import androidx.recyclerview.widget.DiffUtil
import app.listitems.ListItem

/**
 * Home sections are the same row when they are of the same kind; their content is compared by the
 * items themselves.
 */
internal object HomeDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.isSameKind(newItem)

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.isContentEqual(newItem)
}
