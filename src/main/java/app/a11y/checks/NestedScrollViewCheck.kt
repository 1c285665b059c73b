/*
 * Matches NestedScrollView by class name, classifies each matching view as TRAVERSE, and reports
 * its current scrollX and scrollY as the scroll offset.
 */
package app.a11y.checks

import android.graphics.Point
import android.view.View
import app.util.getKotlinClassOrNull
import view.GroupViewTreeWalker
import view.ViewTreeWalker.ViewTraversalMode.TRAVERSE

class NestedScrollViewCheck : GroupViewTreeWalker() {

  private val nestedScrollViewClass = "androidx.core.widget.NestedScrollView".getKotlinClassOrNull()

  override fun classifyView(view: View) = TRAVERSE

  override val viewClass get() = nestedScrollViewClass

  override fun getScrollOffset(view: View) = Point(view.scrollX, view.scrollY)
}
