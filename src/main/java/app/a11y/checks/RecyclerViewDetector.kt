/*
 * Adds what a RecyclerView's item decorations draw to the base group walk. Each decoration is
 * replayed onto one recording canvas. onDraw feeds the background pass and onDrawOver feeds the
 * drawable pass, and the recorded items are appended after the parent's items.
 */
package app.a11y.checks

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.a11y.model.ViewNode.DetectedItem
import app.util.getField
import app.util.getKotlinClassOrNull
import kotlin.reflect.KClass
import view.GroupViewTreeWalker

open class RecyclerViewDetector : GroupViewTreeWalker() {

    override val viewClass: KClass<*>? = "androidx.recyclerview.widget.RecyclerView".getKotlinClassOrNull()

    final override fun classifyView(view: View): ViewTraversalMode {
        return ViewTraversalMode.TRAVERSE
    }

    /**
     * One canvas is shared by every call, so its records must be empty on entry. They are cleared
     * after each decoration and again in finally.
     */
    val decorationCollector = RecordingCanvas()
    final override fun addDrawableSkeleton(view: View, result: MutableList<DetectedItem>) {
        super.addDrawableSkeleton(view, result)
        if (view !is RecyclerView) return
        collectDecorations(view, RecyclerView.ItemDecoration::onDrawOver, result)
    }

    final override fun addBackgroundSkeleton(view: View, result: MutableList<DetectedItem>) {
        super.addBackgroundSkeleton(view, result)
        if (view !is RecyclerView) return
        collectDecorations(view, RecyclerView.ItemDecoration::onDraw, result)
    }

    fun collectDecorations(
        view: RecyclerView,
        drawFunction: RecyclerView.ItemDecoration.(Canvas, RecyclerView, RecyclerView.State) -> Unit,
        list: MutableList<DetectedItem>
    ) {
        // The decoration list and state are read from private fields. If either is null, the
        // method returns. If anything throws, the error is logged, and items from decorations that
        // already finished stay in the list.
        try {
            val mItemDecorations =
                view.getField("mItemDecorations") as ArrayList<RecyclerView.ItemDecoration>?
            if (mItemDecorations == null) return
            val mState =
                view.getField("mState") as RecyclerView.State?
            if (mState == null) return
            mItemDecorations.forEach {
                it.drawFunction(decorationCollector, view, mState)
                list.addAll(decorationCollector.records)
                decorationCollector.records.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            decorationCollector.records.clear()
        }
    }
}
