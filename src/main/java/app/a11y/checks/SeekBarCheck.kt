/*
 * Builds on the progress bar handler for seek bars: each is classified as TRAVERSE, the thumb
 * drawable follows the inherited skeleton items, and no semantics role is reported.
 */
package app.a11y.checks

import android.view.View
import android.widget.AbsSeekBar
import app.a11y.model.ViewNode.DetectedItem
import app.a11y.model.ViewNode.ElementType
import app.util.addIfNotNull
import view.ViewTreeWalker.ViewTraversalMode.TRAVERSE
import kotlin.reflect.KClass

open class SeekBarCheck : ProgressBarHandler() {

  override val viewClass: KClass<*> = AbsSeekBar::class

  override fun classifyView(view: View) = TRAVERSE

  override fun addBackgroundSkeleton(view: View, result: MutableList<DetectedItem>) {
    super.addBackgroundSkeleton(view, result)
    if (view !is AbsSeekBar) return
    // With paddingLeft 16 and thumbOffset 6, the thumb bounds move right by 10 and down by
    // paddingTop.
    val resultItem: DetectedItem? = view.thumb?.createRenderNode()
    // Thumb of the seekbar appears horizontally in the place
    // where the progress of the seekbar is set.
    resultItem?.bounds?.offset(view.paddingLeft - view.thumbOffset, view.paddingTop)
    result.addIfNotNull(resultItem)
  }

  override fun getSemanticsRole(view: View): ElementType? {
    return null
  }
}
