/*
 * Adds a bottom gap under a list item only when that item and the next one in the adapter both
 * have view type 0. As a result, gaps appear inside runs of that type and never at the edge of a
 * run.
 */
package cz.garrimex.sazkabet.velderio.zalvobex

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dimens.DividerSizeRes

open class SpacingItemDecoration(
  context: Context
) : RecyclerView.ItemDecoration() {

  /**
   * toInt rounds the dimension toward zero.
   */
  private val spacing: Int = context.resources.getDimension(DividerSizeRes.itemSpacing).toInt()

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
    val currentPosition = parent.getChildAdapterPosition(view)

    // A view with no known adapter position, such as one being removed, gets no offset.
    if (currentPosition == RecyclerView.NO_POSITION) return

    val currentViewType = parent.adapter?.getItemViewType(currentPosition)
    // The last position has no next type, and null fails the type-0 check. For example, with 3
    // items, lastPosition is 2, so position 2 gets no gap.
    val nextViewType = if (currentPosition >= lastPosition) null else parent.adapter?.getItemViewType(currentPosition + 1)

    if (needsSpacingBetween(currentViewType, nextViewType)) {
      outRect.bottom = spacing
    }
  }

  // Spacing is added only between two consecutive items of view type 0
  private fun needsSpacingBetween(currentViewType: Int?, nextViewType: Int?): Boolean =
    listOf(currentViewType, nextViewType).all { it == 0 }

}
