/*
 * Looks up RadialTimePickerView by name when it can be loaded and handles matching views in CANVAS
 * traversal mode.
 */
package app.a11y.checks

import android.view.View
import app.util.getKotlinClassOrNull
import view.GroupViewTreeWalker

internal class RadialTimePickerHandler : GroupViewTreeWalker() {
    override val viewClass = "android.widget.RadialTimePickerView".getKotlinClassOrNull()

    override fun classifyView(view: View) = ViewTraversalMode.CANVAS
}
