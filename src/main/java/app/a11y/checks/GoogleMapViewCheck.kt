/*
 * Matches MapView, whose class is looked up by name and may be null, classifies each matching view
 * as TRAVERSE and reports the MAP semantics role for it.
 */
package app.a11y.checks

import android.view.View
import app.a11y.model.ViewNode.ElementType.MAP
import app.util.getKotlinClassOrNull
import view.ViewTreeWalker
import view.ViewTreeWalker.ViewTraversalMode.TRAVERSE

class GoogleMapViewCheck : ViewTreeWalker() {

  private val mapViewClass = "com.google.android.gms.maps.MapView".getKotlinClassOrNull()

  override fun classifyView(view: View) = TRAVERSE

  override val viewClass get() = mapViewClass

  override fun getSemanticsRole(view: View) = MAP
}
