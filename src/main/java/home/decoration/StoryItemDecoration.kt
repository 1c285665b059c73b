package home.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dimens.DividerSizeRes

/**
 * Spaces the story tiles of the horizontal strip: a gap before every tile, and after the last one.
 */
class StoryItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimensionPixelSize(DividerSizeRes.spacingSmall)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = spacing
        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.right = spacing
        }
    }
}
