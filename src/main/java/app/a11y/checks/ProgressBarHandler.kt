/*
 * Handles ProgressBar views in TRAVERSE mode, gives them a spinning-wheel or progress role, and
 * adds their drawables as background skeleton items. An indeterminate bar adds one node for its
 * indeterminate drawable. A determinate bar replays its progress drawable into a shared recording
 * canvas, clipped to the drawable's bounds and flipped horizontally for one layout direction.
 * Every recorded item is then moved by the view's left and top padding.
 */
package app.a11y.checks

import android.view.View
import android.widget.ProgressBar
import app.util.addIfNotNull
import app.a11y.model.ViewNode.DetectedItem
import app.a11y.model.ViewNode.ElementType
import ui.view.layoutDirectionValue
import view.ViewTreeWalker
import kotlin.reflect.KClass

open class ProgressBarHandler : ViewTreeWalker() {

    override val viewClass: KClass<*>? = ProgressBar::class

    override fun classifyView(view: View) = ViewTraversalMode.TRAVERSE

    /**
     * The view counts as transparent only if the base check agrees and each drawable that is
     * present is static. A missing drawable counts as static, and a view that isn't a ProgressBar
     * never counts as transparent.
     */
    final override fun isTransparent(view: View): Boolean {
        return super.isTransparent(view) &&
                (view as? ProgressBar)?.let {
                    (it.indeterminateDrawable?.isStatic() != false) &&
                            (it.progressDrawable?.isStatic() != false)
                } == true
    }

    private val recorder = RecordingCanvas()

    override fun addBackgroundSkeleton(view: View, result: MutableList<DetectedItem>) {
        super.addBackgroundSkeleton(view, result)

        if (view !is ProgressBar) return
        if (view.isIndeterminate) {
            view.indeterminateDrawable?.createRenderNode()?.also { indeterminateRect ->
                indeterminateRect.bounds.offset(view.paddingLeft, view.paddingTop)
                result.addIfNotNull(indeterminateRect)
            }
        } else {
            view.progressDrawable?.let { drawable ->
                val restoreCount = recorder.pushState()

                val needsMirroring = view.layoutDirectionValue == 2
                if (needsMirroring) {
                    recorder.scale(-1f, 1f)
                }

                drawable.bounds.also {
                    recorder.clipRect(it)
                    drawable.draw(recorder)
                }

                // Restoring to the saved count undoes the flip and the clip before the recorder is
                // used again.
                recorder.restoreStates(restoreCount)

                recorder.records.forEach {
                    it.bounds.offset(view.paddingLeft, view.paddingTop)
                    result.addIfNotNull(it)
                }
                // The shared recorder is emptied so that its items aren't added again for a later
                // view.
                recorder.records.clear()
            }
        }
    }

    override fun getSemanticsRole(view: View): ElementType? {
        if (view is ProgressBar && view.isIndeterminate) {
            return ElementType.SPINNING_WHEEL
        }
        return ElementType.PROGRESS
    }

}
