/*
 * Matches ViewPager by class name, keeps the inherited classification, and reports scrollX and
 * scrollY as its scroll offset.
 */
package app.a11y.checks

import android.graphics.Point
import android.view.View
import app.util.getKotlinClassOrNull
import view.GroupViewTreeWalker

class ViewPagerCheck : GroupViewTreeWalker() {

  private val viewPagerClass = "androidx.viewpager.widget.ViewPager".getKotlinClassOrNull()

  override val viewClass get() = viewPagerClass

  override fun getScrollOffset(view: View) = Point(view.scrollX, view.scrollY)
}
