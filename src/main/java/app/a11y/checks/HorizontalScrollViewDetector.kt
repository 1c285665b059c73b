/*
 * Walks HorizontalScrollView groups, taking each view's current scrollX and scrollY as its scroll
 * offset; subclasses cannot replace that offset.
 */
package app.a11y.checks

import android.graphics.Point
import android.view.View
import android.widget.HorizontalScrollView
import kotlin.reflect.KClass
import view.GroupViewTreeWalker

open class HorizontalScrollViewDetector : GroupViewTreeWalker() {
    override val viewClass: KClass<*>? = HorizontalScrollView::class
    final override fun getScrollOffset(view: View): Point {
        return Point(view.scrollX, view.scrollY)
    }
}
