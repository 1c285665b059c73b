/*
 * Builds rating bar skeletons from the background and progress drawable only, without calling
 * super, so the seek bar thumb item is not added.
 */
package app.a11y.checks

import android.view.View
import android.widget.RatingBar
import app.a11y.model.ViewNode.DetectedItem
import app.util.addIfNotNull
import kotlin.reflect.KClass

open class RatingBarCheck : SeekBarCheck() {

  override val viewClass: KClass<*> = RatingBar::class

  override fun addBackgroundSkeleton(view: View, result: MutableList<DetectedItem>) {
    result.addIfNotNull(view.background?.createRenderNode())
    var skeleton: DetectedItem? = null

    if (view is RatingBar) {
      skeleton = view.progressDrawable?.createRenderNode()
    }

    if (skeleton != null) {
      // The progress drawable sits inside the padding; paddings 8 and 4 shift its bounds by (8,4).
      skeleton.bounds.offset(view.paddingLeft, view.paddingTop)
      result.addIfNotNull(skeleton)
    }
  }
}
