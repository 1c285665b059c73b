/*
 * Matches TextureView directly without a name lookup, classifies each instance as TRAVERSE and
 * reports the SURFACE semantics role for it.
 */
package app.a11y.checks

import android.view.TextureView
import android.view.View
import app.a11y.model.ViewNode.ElementType.SURFACE
import view.ViewTreeWalker
import view.ViewTreeWalker.ViewTraversalMode.TRAVERSE

class TextureViewCheck : ViewTreeWalker() {

  override val viewClass = TextureView::class

  override fun classifyView(view: View) = TRAVERSE

  override fun getSemanticsRole(view: View) = SURFACE
}
