/*
 * Marks the end of a section in the list, where an item of view type 4 is directly followed by an
 * item of view type 5. For such an item, getItemOffsets reserves bottom space and onDraw paints a
 * strip of the section divider color into that space. Both overrides use isLastOfSection, so the
 * space and the strip always appear for the same items.
 */
package jalvedor.combi

import design.DividerColorRes
import design.DividerSizeRes
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat

class SectionSeparatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, DividerColorRes.SECTION_DIVIDER)
    }

    private val dividerHeight = context.resources.getDimension(DividerSizeRes.SECTION_DIVIDER)

    private fun isLastOfSection(view: View, parent: RecyclerView): Boolean {
        val numberOfItems = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)

        // hides decor in holder is being removed
        if (position == -1) {
            return false
        }

        val currentViewType = parent.adapter?.getItemViewType(position)
        // The last position has no following item, so nextViewType is null and can never equal 5.
        // For example, with view types [4, 5, 4], position 0 gets a divider and position 2 does
        // not.
        val nextViewType = if (position < numberOfItems - 1) parent.adapter?.getItemViewType(position + 1) else null
        // item of view type 4 directly followed by an item of view type 5
        return currentViewType == 4 && nextViewType == 5
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (isLastOfSection(view, parent)) {
            // The Float height is truncated for the offset while the strip keeps the full Float.
            // For example, a 2.5 px height reserves 2 px but paints 2.5 px.
            outRect.bottom = dividerHeight.toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { view ->
            if (isLastOfSection(view, parent)) {
                val left = view.left.toFloat()
                val top = view.bottom.toFloat()
                val right = view.right.toFloat()
                // The strip starts at the item's bottom edge, which puts it in the space reserved
                // by getItemOffsets.
                val bottom = view.bottom + dividerHeight
                c.drawRect(left, top, right, bottom, paint)
            }
        }
    }
}
