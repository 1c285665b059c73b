/*
 * Offset that centres the item at position within the padded width; an item not found counts as
 * zero width.
 */
package recyclerview.binding

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getCenterOffset(
    position: Int
): Int {
    val size = paddingStart + paddingEnd
    val center = (width - size) / 2
    return center - (findViewHolderForAdapterPosition(position)?.itemView?.width ?: 0) / 2
}
