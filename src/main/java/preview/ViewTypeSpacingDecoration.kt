/*
 * Adds bottom spacing under an item when its layout type is in the first set and the next adapter
 * item's type is in the second set. Because getItemOffsets reads view types from the adapter by
 * position, the spacing follows adapter order rather than which children are attached.
 */
package preview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import core.res.DividerSizeRes
import events.res.LayoutResources

class ViewTypeSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimension(DividerSizeRes.dividerSize)
    private val firstTypes = setOf(LayoutResources.leadingItemLayout, LayoutResources.leadingOrTrailingItemLayout)
    private val secondTypes = setOf(
        LayoutResources.trailingItemLayout,
        LayoutResources.leadingOrTrailingItemLayout,
        LayoutResources.otherTrailingItemLayout
    )

    private fun isSpacingPair(currentType: Int?, nextType: Int?): Boolean {
        return currentType in firstTypes && nextType in secondTypes
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val count = parent.adapter?.itemCount ?: 0
        val index = parent.getChildAdapterPosition(view)

        if (index == RecyclerView.NO_POSITION) return

        val currentViewType = parent.adapter?.getItemViewType(index)
        // The last item has no next type, and null is never in the second set, so the last item
        // never gets spacing.
        val nextViewType = if (index < count - 1) {
            parent.adapter?.getItemViewType(index + 1)
        } else null

        if (isSpacingPair(currentViewType, nextViewType)) {
            outRect.bottom = spacing.toInt()
        }
    }
}
