/*
 * Draws a filled strip of the item divider color and height below each list item that has another
 * item after it. The color and height are read from resources once, when the decoration is built.
 * onDraw walks the attached child views and asks hasNextItem about each one. There is no
 * getItemOffsets override, so no extra space is reserved for the strip.
 */
package jalvedor.combi

import design.DividerColorRes
import design.DividerSizeRes
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat

class ItemSeparatorDecoration(context: Context): RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, DividerColorRes.ITEM_DIVIDER)
    }

    private val dividerHeight = context.resources.getDimension(DividerSizeRes.ITEM_DIVIDER)

    private fun hasNextItem(view: View, parent: RecyclerView): Boolean {
        val numberOfItems = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)

        // A position of -1 (RecyclerView.NO_POSITION) means the view has no adapter position, so
        // it gets no strip.
        if (position == -1) {
            return false
        }

        // With 5 items, positions 0 to 3 get a strip and position 4 does not; without an adapter
        // the count is 0, so no view qualifies.
        return position < numberOfItems - 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { view ->
            if (hasNextItem(view, parent)) {
                val left = view.left.toFloat()
                val top = view.bottom.toFloat()
                val right = view.right.toFloat()
                // Here dividerHeight is a Float, so the sum is a Float. For example, a bottom of
                // 120 and a height of 2 give a rect from 120 to 122.
                val bottom = view.bottom + dividerHeight
                c.drawRect(left, top, right, bottom, paint)
            }
        }
    }
}
