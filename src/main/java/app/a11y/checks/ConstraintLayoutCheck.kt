/*
 * Matches ConstraintLayout, whose class is looked up by name and may be null, and classifies every
 * matching view as TRAVERSE.
 */
package app.a11y.checks

import android.view.View
import app.util.getKotlinClassOrNull
import view.GroupViewTreeWalker
import view.ViewTreeWalker.ViewTraversalMode.TRAVERSE

class ConstraintLayoutCheck : GroupViewTreeWalker() {

  private val constraintLayoutClass = "androidx.constraintlayout.widget.ConstraintLayout".getKotlinClassOrNull()

  override fun classifyView(view: View) = TRAVERSE

  override val viewClass get() = constraintLayoutClass

}
