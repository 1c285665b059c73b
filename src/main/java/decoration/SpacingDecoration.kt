/*
 * Adds a bottom gap under items of the given item view types when the adapter's next item has a
 * header view type. The gap size is read once at construction, and getItemOffsets applies it one
 * child at a time.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import design.DividerSizeRes

class SpacingDecoration(
    context: Context,
    private val itemViewTypes: Set<Int>,
    private val headerViewTypes: Set<Int>,
    @DimenRes private val heightDimen: Int = DividerSizeRes.height,
) : RecyclerView.ItemDecoration() {
    /**
     * The dimension is truncated to whole pixels by toInt, so 8.75 becomes 8.
     */
    private val spacingPx = context.resources.getDimension(heightDimen).toInt()

    // Spacing goes below an item view type that is directly followed by a header view type.
    private fun shouldAddSpacing(currentViewType: Int?, nextViewType: Int?): Boolean {
        return itemViewTypes.contains(currentViewType) && headerViewTypes.any { it == nextViewType }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as those being removed, get no spacing.
        if (position != RecyclerView.NO_POSITION) {
            val currentViewType = parent.adapter?.getItemViewType(position)
            // This is null for the last item. Because headerViewTypes never holds null, the last
            // item never gets spacing.
            val nextViewType = parent.adapter
                ?.takeIf { position < itemCount - 1 }
                ?.getItemViewType(position + 1)
            if (shouldAddSpacing(currentViewType, nextViewType)) {
                outRect.bottom = spacingPx
            }
        }
    }

}
