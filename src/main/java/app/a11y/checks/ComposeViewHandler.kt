/*
 * Matches the view class looked up by the name below and gives it the CANVAS traversal mode, where
 * the coordinator layout handler returns TRAVERSE.
 */
package app.a11y.checks

import android.view.View
import app.util.getKotlinClassOrNull
import kotlin.reflect.KClass
import view.GroupViewTreeWalker
import view.ViewTreeWalker

class ComposeViewHandler : GroupViewTreeWalker() {
    /**
     * Resolved by name at construction into a nullable property, so viewClass may be null.
     */
    private val targetClass: KClass<*>? = "androidx.compose.ui.platform.AndroidComposeView".getKotlinClassOrNull()
    override val viewClass: KClass<*>?
        get() = targetClass

    override fun classifyView(view: View): ViewTreeWalker.ViewTraversalMode {
        return ViewTreeWalker.ViewTraversalMode.CANVAS
    }
}
