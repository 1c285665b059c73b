/*
 * Extends child processing for CollapsingToolbarLayout so that a toolbar child shown while the
 * content scrim is visible also gets the scrim as an item. The base class builds the child's node
 * first. Reflection then asks the layout whether the child is a toolbar child and reads its
 * scrimAlpha. The scrim drawable's node is moved into the child's coordinates and clipped to the
 * view's clip rect. If anything is left, it is put first in a copy of the node's children.
 */
package app.a11y.checks

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.util.addAllIfNotNull
import app.util.addIfNotNull
import app.util.getField
import app.util.getKotlinClassOrNull
import app.util.invokeMethod
import app.a11y.model.ViewNode
import app.a11y.model.ViewNode.DetectedItem
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.jvm.functions.Function5 as ViewConsumer
import tuple.pairOf

internal class CollapsingToolbarHandler : ClockDetector() {
    override val viewClass = "com.google.android.material.appbar.CollapsingToolbarLayout".getKotlinClassOrNull()

    private val recorder = RecordingCanvas()

    override fun addDrawableSkeleton(view: View, result: MutableList<DetectedItem>) {
        super.addDrawableSkeleton(view, result)
        if (view is CollapsingToolbarLayout) {
        }
    }

    override fun processChildView(
        view: ViewGroup,
        childView: View,
        childRect: Rect,
        viewClipRect: Rect,
        sx: Float,
        sy: Float,
        viewConsumer: ViewConsumer<View, Rect, Rect, Float, Float, ViewNode?>
    ): ViewNode {
        val superNode = super.processChildView(view, childView, childRect, viewClipRect, sx, sy, viewConsumer)
        if (view !is CollapsingToolbarLayout) return superNode
        var contentUnderScrim: DetectedItem? = null
        try {
            // A null answer, like a null scrimAlpha below, skips the scrim and returns the base
            // node unchanged.
            val hasScrim = invokeMethod(view, "isToolbarChild", pairOf(childView, View::class)) as Boolean?
            if (hasScrim != null) {
                val scrimAlpha = view.getField("scrimAlpha") as Int?
                if (scrimAlpha != null) {
                    val drawable = view.contentScrim
                    // The scrim only covers toolbar children while it is visible.
                    if (drawable != null && scrimAlpha > 0 && hasScrim) {
                        createRenderNode(drawable)?.also { renderNode ->
                            renderNode.translateSkeleton(childRect.left, childRect.top, sx, sy)
                            // intersect trims the bounds to the clip rect in place, and a scrim
                            // lying wholly outside the clip rect is dropped.
                            if (renderNode.bounds.intersect(viewClipRect)) {
                                contentUnderScrim = renderNode
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A reflection failure is printed, and the base node is returned as it is.
            e.printStackTrace()
        }
        if (contentUnderScrim != null) {
            // The scrim goes first, ahead of the children the base node already had.
            val finalChildren = mutableListOf<DetectedItem>()
            finalChildren.addIfNotNull(contentUnderScrim)
            finalChildren.addAllIfNotNull(superNode.children)
            return superNode.copy(children = finalChildren)
        }
        return superNode
    }
}
