/*
 * Handles ScrollingView implementers in TRAVERSE mode with shouldTraverse false, and takes their
 * scroll offset from the view's own horizontal and vertical offset methods.
 */
package app.a11y.checks

import android.graphics.Point
import android.view.View
import androidx.core.view.ScrollingView
import app.util.getKotlinClassOrNull
import view.GroupViewTreeWalker

internal class ScrollingViewHandler : GroupViewTreeWalker() {
    override val viewClass = "androidx.core.view.ScrollingView".getKotlinClassOrNull()

    override fun classifyView(view: View) = ViewTraversalMode.TRAVERSE

    override fun shouldTraverse(view: View) = false

    override fun getScrollOffset(view: View): Point? {
        if (view !is ScrollingView) return super.getScrollOffset(view)
        return try {
            Point(view.computeHorizontalScrollOffset(), view.computeVerticalScrollOffset())
        } catch (e: Exception) {
            super.getScrollOffset(view)
        }
    }
}
