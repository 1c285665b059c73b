/*
 * Draws a footer layout under the RecyclerView's last item. The footer is inflated, measured and
 * cached on the first onDraw. getItemOffsets then reserves its measured height below the last
 * adapter item, and it reserves zero before the footer exists.
 */
package app.ui.decoration

import app.resources.LayoutResources
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterItemDecoration : RecyclerView.ItemDecoration() {
  private var footerView: View? = null
  @SuppressLint("InflateParams")
  private fun prepareFooterView(parent: RecyclerView) {
    val inflater = LayoutInflater.from(parent.context)
    val resource = LayoutResources.footer
    val footerView = inflater.inflate(resource, null)

    // The footer takes the list's exact width while its height is left free, so measuredHeight is
    // its natural height.
    val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
    val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    footerView.measure(width, height)
    // The view is never attached to a parent, so without this manual layout it would draw with
    // zero bounds.
    footerView.layout(0, 0, footerView.measuredWidth, footerView.measuredHeight)
    this.footerView = footerView
  }

  // Compares the view's position in the adapter with the last item index.
  private fun isLastItem(parent: RecyclerView, view: View, state: RecyclerView.State): Boolean {
    return parent.getChildAdapterPosition(view) == state.itemCount - 1
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    if (isLastItem(parent, view, state)) outRect.bottom = footerView?.measuredHeight ?: 0
  }

  // Draws the footer below the last visible child.
  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    parent.getChildAt(parent.childCount - 1)?.let { view ->
      val layerId = c.save()
      c.translate(0f, view.bottom.toFloat())
      try {
        if (footerView == null) prepareFooterView(parent)
        footerView?.draw(c)
      } finally {
        // Restoring inside finally undoes the translation even if drawing throws.
        c.restoreToCount(layerId)
      }
    }
  }
}
