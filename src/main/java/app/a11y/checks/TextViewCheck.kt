package app.a11y.checks

import android.graphics.Point
import android.os.Build
import android.text.Layout
import android.view.View
import android.widget.TextView
import app.a11y.model.ViewNode.DetectedItem
import app.a11y.model.ViewNode.ElementType
import app.a11y.model.ViewNode.ElementType.BUTTON
import app.a11y.model.ViewNode.ElementType.TEXT
import app.util.addIfNotNull
import app.util.invokeMethod
import view.ViewTreeWalker
import view.ViewTreeWalker.ViewTraversalMode.TRAVERSE
import kotlin.reflect.KClass

/**
 * Compound drawables and text lines are added as separate skeleton items on top of the base
 * background.
 */
open class TextViewCheck : ViewTreeWalker() {

  override val viewClass: KClass<*>? = TextView::class

  override fun classifyView(view: View) = TRAVERSE

  /**
   * Holds only when the base check holds and at least one compound drawable is static.
   */
  override fun isTransparent(view: View) = super.isTransparent(view) && (
    view is TextView && view.compoundDrawables.any { it?.isStatic() ?: false }
  )

  override fun getSemanticsRole(view: View): ElementType? {
    // For clickable elements return button role, so 'text' role will be skipped for clickables.
    if (view.isClickable) return BUTTON
    return TEXT
  }

  /**
   * Scroll is reported only when the text is horizontally scrolled; a vertical scrollY alone gives
   * null.
   */
  override fun getScrollOffset(view: View): Point? {
    return when {
      view !is TextView -> null
      view.isHorizontallyScrolled() -> Point(view.scrollX, view.scrollY)
      else                         -> null
    }
  }

  override fun addBackgroundSkeleton(view: View, result: MutableList<DetectedItem>) {
    super.addBackgroundSkeleton(view, result)
    if (view !is TextView) return
    val drawables = view.compoundDrawables
    for (i in drawables.indices) {
      val drawable = drawables[i] ?: continue
      val node = drawable.createRenderNode() ?: continue
      val rect = node.bounds
      // Indices follow compoundDrawables order: left, top, right, bottom; each drawable is
      // centered on the other axis of the content area.
      when (i) {
        // Example: height 100, compound paddings 10 top and 30 bottom, drawable height 20 gives y
        // = 60/2 + 10 - 10 = 30, centered in the span from 10 to 70.
        0 -> rect.offset(
          view.paddingLeft,
          (view.height - view.compoundPaddingTop - view.compoundPaddingBottom) / 2 + view.compoundPaddingTop - rect.height() / 2
        )
        1 -> rect.offset(
          (view.width - view.compoundPaddingLeft - view.compoundPaddingRight) / 2 + view.compoundPaddingLeft - rect.width() / 2,
          view.paddingTop
        )
        2 -> rect.offset(
          view.width - view.paddingRight - rect.width(),
          (view.height - view.compoundPaddingTop - view.compoundPaddingBottom) / 2 + view.compoundPaddingTop - rect.height() / 2
        )
        3 -> rect.offset(
          (view.width - view.compoundPaddingLeft - view.compoundPaddingRight) / 2 + view.compoundPaddingLeft - rect.width() / 2,
          view.height - view.paddingBottom - rect.height()
        )
        else -> continue
      }
      result.addIfNotNull(node)
    }

    // The count is raised before the try, and the finally always adds the elapsed time, so count
    // and total stay paired even if collection throws.
    TIME_TEXT_VIEW_TEXT_MEASURE_COUNT++
    val startTime = System.nanoTime()
    try {
      // Empty text shows the hint, so the hint's layout is measured instead.
      if (view.text.isNotEmpty()) {
        view.layout?.let { collectLineBounds(view, it, result) }
      } else {
        // The hint layout is only reachable through a reflective call.
        try {
          (view.invokeMethod("getHintLayout") as Layout?)?.let { collectLineBounds(view, it, result) }
        } catch (e : Exception) {
          // A failed reflective call is logged and swallowed, so only the hint lines are lost.
          e.printStackTrace()
        }
      }
    } finally {
      val endTime = System.nanoTime()
      TIME_TEXT_VIEW_TEXT_MEASURE_TOTAL += (endTime - startTime)
    }
  }


  ////////////////  PRIVATE SECTION  ////////////////


  /**
   * Collect bounds of lines of the text that is displayed inside particular TextView.
   */
  private fun collectLineBounds(
    view: TextView,
    textLayout: Layout,
    result: MutableList<DetectedItem>
  ) {
    // The horizontal scroll is subtracted so line rects match where the text is drawn.
    val offsetX = if (view.isHorizontallyScrolled()) view.scrollX else 0
    val startX = view.compoundPaddingLeft - offsetX
    var startY = view.compoundPaddingTop
    // Vertical pull bits: none set means centered, 0x40 alone means pulled to the bottom.
    startY += when (view.gravity and 0x60) {
      // Example: height 100, compound paddings 10 and 10, layout height 40: centered adds 20,
      // bottom adds 40, top adds 0.
      0 -> (
        view.height - view.compoundPaddingTop
        - view.compoundPaddingBottom - textLayout.height
      ) / 2
      0x40 -> (
        view.height - view.compoundPaddingTop
        - view.compoundPaddingBottom - textLayout.height
      )
      else -> 0
    }
    // Line rects come in layout coordinates and are moved to view coordinates here.
    textLayout.collectLines(view.maxLines) {
      it.bounds.offset(startX, startY)
      result.addIfNotNull(it)
    }
  }

  /**
   * In Android Q horizontal scroll is determined by special flag, so easily detect it.
   * Before Android Q nothing is accessible so we have to use doubtful algorithm that just guesses
   * if the TextView is horizontally scrolled.
   */
  private fun TextView.isHorizontallyScrolled(): Boolean {
    return when {
      Build.VERSION.SDK_INT >= 29 -> isHorizontallyScrollable
      else                        -> layout?.width == 1048576
    }
  }
}
