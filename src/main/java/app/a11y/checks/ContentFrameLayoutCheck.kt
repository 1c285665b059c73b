/*
 * Matches ContentFrameLayout, whose class is looked up by name and may be null, and classifies
 * every matching view as TRAVERSE.
 */
package app.a11y.checks

import android.view.View
import app.util.getKotlinClassOrNull
import view.GroupViewTreeWalker
import view.ViewTreeWalker.ViewTraversalMode.TRAVERSE

class ContentFrameLayoutCheck : GroupViewTreeWalker() {

  private val contentFrameLayoutClass = "androidx.appcompat.widget.ContentFrameLayout".getKotlinClassOrNull()

  override fun classifyView(view: View) = TRAVERSE

  override val viewClass get() = contentFrameLayoutClass
}
