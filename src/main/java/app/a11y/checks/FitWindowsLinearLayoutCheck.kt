/*
 * Matches FitWindowsLinearLayout by class name, keeping the inherited LinearLayoutType behaviour
 * but classifying every matching view as TRAVERSE.
 */
package app.a11y.checks

import android.view.View
import app.util.getKotlinClassOrNull
import view.ViewTreeWalker.ViewTraversalMode.TRAVERSE

class FitWindowsLinearLayoutCheck : LinearLayoutType() {

  private val fitWindowsLinearLayoutClass = "androidx.appcompat.widget.FitWindowsLinearLayout".getKotlinClassOrNull()

  override fun classifyView(view: View) = TRAVERSE

  override val viewClass get() = fitWindowsLinearLayoutClass
}
