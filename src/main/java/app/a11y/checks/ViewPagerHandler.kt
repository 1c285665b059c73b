/*
 * Matches the view class looked up by name and reports the view's current scrollX and scrollY as
 * its scroll offset, which subclasses cannot override.
 */
package app.a11y.checks

import android.graphics.Point
import android.view.View
import app.util.getKotlinClassOrNull
import kotlin.reflect.KClass
import view.GroupViewTreeWalker

open class ViewPagerHandler : GroupViewTreeWalker() {
    private val targetClass: KClass<*>? = "com.android.internal.widget.ViewPager".getKotlinClassOrNull()
    override val viewClass: KClass<*>?
        get() = targetClass

    final override fun getScrollOffset(view: View): Point {
        return Point(view.scrollX, view.scrollY)
    }
}
