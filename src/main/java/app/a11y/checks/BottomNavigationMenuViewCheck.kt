/*
 * Matches the bottom navigation menu view, whose class is looked up by name and so may be null,
 * and classifies every matching view as TRAVERSE.
 */
package app.a11y.checks

import android.view.View
import app.util.getKotlinClassOrNull
import view.GroupViewTreeWalker
import view.ViewTreeWalker.ViewTraversalMode.TRAVERSE

class BottomNavigationMenuViewCheck : GroupViewTreeWalker() {

  private val bottomNavigationMenuViewClass = "com.google.android.material.bottomnavigation.BottomNavigationMenuView".getKotlinClassOrNull()

  override fun classifyView(view: View) = TRAVERSE

  override val viewClass get() = bottomNavigationMenuViewClass
}
