/*
 * Extends the button skeleton for compound buttons by appending a render node for the button
 * drawable after the inherited background items.
 */
package app.a11y.checks

import android.view.View
import android.widget.CompoundButton
import app.a11y.model.ViewNode.DetectedItem
import app.util.addIfNotNull
import kotlin.reflect.KClass

open class CompoundButtonCheck : ButtonHandler() {

  override val viewClass: KClass<*>? = CompoundButton::class

  override fun addBackgroundSkeleton(view: View, result: MutableList<DetectedItem>) {
    super.addBackgroundSkeleton(view, result)
    if (view !is CompoundButton) return
    // The compat helper falls back to the hidden field when the getter is unavailable or returns
    // null.
    val buttonDrawable = view.getButtonDrawableCompat()
    result.addIfNotNull(buttonDrawable?.createRenderNode())
  }
}
