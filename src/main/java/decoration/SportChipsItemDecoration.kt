package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dimens.DividerSizeRes

/**
 * Spaces the sport chips of a horizontal row: a gap before every chip, and after the last one.
 */
class SportChipsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimensionPixelSize(DividerSizeRes.spacingSmall)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.right = spacing
        }
    }
}
