/*
 * Reuses the image view detection for ImageButton but reports the BUTTON semantics role for every
 * matched view.
 */
package app.a11y.checks

import android.view.View
import android.widget.ImageButton
import app.a11y.model.ViewNode.ElementType
import kotlin.reflect.KClass

open class ImageButtonCheck : ImageViewDetector() {
  override val viewClass: KClass<*> = ImageButton::class

  override fun getSemanticsRole(view: View): ElementType? = ElementType.BUTTON
}
