/*
 * Reuses CardViewHandler for MaterialCardView, which is looked up by class name at runtime.
 * Drawable collection is overridden to add nothing.
 */
package app.a11y.checks

import android.view.View
import app.a11y.model.ViewNode.DetectedItem
import app.util.getKotlinClassOrNull
import kotlin.reflect.KClass

class MaterialCardViewDetector : CardViewHandler() {
    override val viewClass: KClass<*>? = "com.google.android.material.card.MaterialCardView".getKotlinClassOrNull()

    override fun addDrawableSkeleton(view: View, result: MutableList<DetectedItem>) {}
}
