/*
 * Adds a fixed gap to the right of every item in a RecyclerView. The gap's size comes from a
 * dimension resource read once, at construction.
 */
package cz.garrimex.sazkabet.velderio.search.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.design.DividerSizeRes

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spaceSize = context.resources.getDimension(DividerSizeRes.SPACING)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            // A view with no adapter position, such as one being removed, gets no offset.
            if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) return

            // getDimension returns pixels as a Float, and toInt truncates, so 7.5 becomes 7.
            right = spaceSize.toInt()
        }
    }
}
