/*
 * Spaces the account grid by giving every item except the last a right offset of one item_spacing
 * dimension, read once at construction and truncated to whole pixels.
 */
package cz.garrimex.sazkabet.user.myaccount

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import design.DividerSizeRes

class MyAccountItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimension(DividerSizeRes.item_spacing).toInt()

    // Adds spacing to the right of every item except the last one.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val currentPosition = parent.getChildAdapterPosition(view)

        // With three items, positions 0 and 1 get the spacing and position 2 gets none; a view
        // reporting NO_POSITION gets none, and with no adapter itemCount is 0, so no item gets
        // any.
        if (currentPosition != RecyclerView.NO_POSITION && currentPosition < itemCount - 1) {
            outRect.right = spacing
        }
    }
}
