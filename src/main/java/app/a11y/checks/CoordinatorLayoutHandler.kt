/*
 * Matches the coordinator layout class, looked up by name, and always classifies it with the
 * TRAVERSE mode, where the Compose host handler returns CANVAS.
 */
package app.a11y.checks

import android.view.View
import app.util.getKotlinClassOrNull
import kotlin.reflect.KClass
import view.GroupViewTreeWalker
import view.ViewTreeWalker

class CoordinatorLayoutHandler : GroupViewTreeWalker() {
    private val targetClass: KClass<*>? = "androidx.coordinatorlayout.widget.CoordinatorLayout".getKotlinClassOrNull()

    override val viewClass: KClass<*>?
        get() = targetClass

    override fun classifyView(view: View): ViewTreeWalker.ViewTraversalMode {
        return ViewTreeWalker.ViewTraversalMode.TRAVERSE
    }
}
