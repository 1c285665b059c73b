/*
 * Adds an AppBarLayout's status-bar foreground drawable as a skeleton item, after the items the
 * linear-layout base class adds.
 */
package app.a11y.checks

import android.view.View
import app.util.getField
import app.util.getKotlinClassOrNull
import app.a11y.model.ViewNode.DetectedItem
import com.google.android.material.appbar.AppBarLayout

internal class AppBarHandler : LinearLayoutType() {

    override val viewClass = "com.google.android.material.appbar.AppBarLayout".getKotlinClassOrNull()

    override fun addDrawableSkeleton(view: View, result: MutableList<DetectedItem>) {
        super.addDrawableSkeleton(view, result)
        if (view !is AppBarLayout) return
        // Any exception, including the error thrown when currentOffset can't be read, is printed
        // and leaves only the base items.
        try {
            view.statusBarForeground?.let { drawable ->
                val offset = view.getField("currentOffset") as Int?
                    ?: error("Property 'AppBarLayout.currentOffset' not found")
                drawable.createRenderNode()?.let { rect ->
                    rect.bounds.offset(0, -offset)
                    result.add(rect)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
