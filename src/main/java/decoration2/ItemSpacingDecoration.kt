/*
 * Adds a right-side gap after every RecyclerView item except the last, so space falls only between
 * items and not after the final one.
 */
package decoration2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import res.DividerSizeRes

class ItemSpacingDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {
    /**
     * The dimension is converted to pixels and cut down to a whole number once, then reused for
     * each item.
     */
    private val spacing = context.resources.getDimension(DividerSizeRes.divider).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        when (hasNextItem(view, parent)) {
            true -> outRect.right = spacing
            false -> Unit
        }
    }

    private fun hasNextItem(
        view: View,
        parent: RecyclerView,
    ): Boolean {
        val itemCount = parent.adapter?.itemCount ?: 0
        val currentPosition = parent.getChildAdapterPosition(view)

        // The view has no adapter position
        if (currentPosition == RecyclerView.NO_POSITION) return false

        // With 4 items, positions 0 to 2 get the gap and position 3 does not, and with no adapter
        // the count is 0, so no item gets one.
        return currentPosition < itemCount - 1
    }
}
