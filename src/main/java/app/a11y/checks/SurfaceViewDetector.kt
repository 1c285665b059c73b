/*
 * Handles SurfaceView with the SURFACE role, always traversed and always opaque. Those two rules
 * are final, so subclasses such as VideoViewDetector keep them.
 */
package app.a11y.checks

import android.view.SurfaceView
import android.view.View
import app.a11y.model.ViewNode.ElementType
import kotlin.reflect.KClass
import view.ViewTreeWalker

open class SurfaceViewDetector : ViewTreeWalker() {
    final override fun classifyView(view: View): ViewTraversalMode {
        return ViewTraversalMode.TRAVERSE
    }

    override fun getSemanticsRole(view: View): ElementType {
        return ElementType.SURFACE
    }

    final override fun isTransparent(view: View): Boolean = false
    override val viewClass: KClass<*> = SurfaceView::class
}
