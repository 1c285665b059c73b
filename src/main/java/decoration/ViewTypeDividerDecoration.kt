/*
 * Paints a filled divider strip under each visible child whose item and the following adapter item
 * both have one of the given view types. The colour and thickness come from shared divider
 * resources, resolved once at construction. onDraw then checks each child through shouldDecorate.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import design.DividerColorRes
import design.DividerSizeRes

open class ViewTypeDividerDecoration(context: Context, vararg viewTypeToDecorate: Int) :
    RecyclerView.ItemDecoration() {
    private val viewTypes = viewTypeToDecorate
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, DividerColorRes.color)
    }
    private val dividerHeight = context.resources.getDimension(DividerSizeRes.height)

    // A divider is drawn only when this item and the next one both have a decorated view type.
    private fun shouldDecorate(view: View, parent: RecyclerView): Boolean {
        val itemCount = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        val currentViewType = parent.adapter?.getItemViewType(position)
        val nextViewType = parent.adapter
            ?.takeIf { position < itemCount - 1 }
            ?.getItemViewType(position + 1)
        // Null stands for a missing item, such as one past the last position or when there is no
        // adapter. So the last item never gets a divider.
        return listOf(currentViewType, nextViewType).all { it != null && viewTypes.contains(it) }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { child ->
            val left = child.left.toFloat()
            // The strip starts at the child's bottom edge and extends dividerHeight below it. For
            // example, a bottom of 200 with a height of 2 fills from 200 to 202.
            val top = child.bottom.toFloat()
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat() + dividerHeight
            if (shouldDecorate(child, parent)) {
                c.drawRect(left, top, right, bottom, paint)
            }
        }
    }
}
